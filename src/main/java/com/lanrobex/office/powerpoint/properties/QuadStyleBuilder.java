/*
 * Builder for PresetFill: it collects four ProportionValues and an EnumValue through chained
 * setters. buildTyped lets StyleBuilder.build create the PresetFill via newInstance and fill the
 * shared fields, then copies these five on top.
 */
package com.lanrobex.office.powerpoint.properties;

public final class QuadStyleBuilder extends StyleBuilder {
	private ProportionValue first;
	private ProportionValue second;
	private ProportionValue third;
	private ProportionValue fourth;
	private EnumValue value2;

	/**
	 * Overridden so that callers holding a plain StyleBuilder also get the extra fields copied.
	 */
	@Override
	public final ShapeFill build() {return buildTyped();}

	public QuadStyleBuilder() {}

	public final QuadStyleBuilder setFirst(ProportionValue first) {
		this.first = first;
		return this;
	}

	@Override
	protected final ShapeFill newInstance() {return new PresetFill();}

	public final QuadStyleBuilder setThird(ProportionValue third) {
		this.third = third;
		return this;
	}

	public final QuadStyleBuilder setValueRef(EnumValue value) {
		this.value2 = value;
		return this;
	}

	public final PresetFill buildTyped() {
		// The cast holds because newInstance here always returns a PresetFill.
		final PresetFill style = (PresetFill) super.build();
		style.value2 = this.value2;
		style.first = this.first;
		style.third = this.third;
		style.second = this.second;
		style.fourth = this.fourth;
		return style;
	}

	public final QuadStyleBuilder setSecond(ProportionValue second) {
		this.second = second;
		return this;
	}

	public final QuadStyleBuilder setFourth(ProportionValue fourth) {
		this.fourth = fourth;
		return this;
	}
}
