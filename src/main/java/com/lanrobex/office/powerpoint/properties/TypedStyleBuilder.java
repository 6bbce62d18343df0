/*
 * Builder for GradientFill: buildTyped runs StyleBuilder.build, which makes the GradientFill
 * through newInstance and fills the shared fields, then adds the IndexValue and BoolProperty set
 * here.
 */
package com.lanrobex.office.powerpoint.properties;

public final class TypedStyleBuilder extends StyleBuilder {
	private IndexValue index;
	private BoolProperty extra;

	/**
	 * Routes plain build calls through buildTyped so the extra fields are copied too.
	 */
	@Override
	public final ShapeFill build() {return buildTyped();}

	public TypedStyleBuilder() {}

	public final TypedStyleBuilder setExtra(BoolProperty extra) {
		this.extra = extra;
		return this;
	}

	public final TypedStyleBuilder setIndex(IndexValue index) {
		this.index = index;
		return this;
	}

	@Override
	protected final ShapeFill newInstance() {return new GradientFill();}

	public final GradientFill buildTyped() {
		final GradientFill style = (GradientFill) super.build();
		style.index = this.index;
		style.extra = this.extra;
		return style;
	}
}
