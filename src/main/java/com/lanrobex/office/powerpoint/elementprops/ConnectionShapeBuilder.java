/*
 * Builds connector shapes as GraphicFrame instances and records, for each end, the shape key and
 * site index it attaches to. Every build entry point leads into buildConnection, which runs the
 * styled and base builder steps before it copies the two connection sites. A fill reference passed
 * through setFillRef is refused with an IllegalStateException.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.RecordTypeChecker;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

public final class ConnectionShapeBuilder extends StyledShapeBuilder {

	private ConnectionSite endConnection;
	private ConnectionSite placeholder;

	public ConnectionShapeBuilder(UniqueKey key, String shapeName) {
		super(key, shapeName);
	}

	/**
	 * Only throws; its declared return type lets setFillRef use the call as its return expression.
	 */
	public static ConnectionShapeBuilder devNull() {
		throw new IllegalStateException("ConnetionShape is a placeholder?");
	}

	public final ConnectionShapeBuilder setEndConnection(UniqueKey leading, int index) {
		endConnection = new ConnectionSite(leading, index);
		return this;
	}

	public final ConnectionShapeBuilder setStartConnection(UniqueKey leading, int index) {
		// The start site is stored in the field named placeholder, and buildConnection copies it
		// to the GraphicFrame field of the same name.
		this.placeholder = new ConnectionSite(leading, index);
		return this;
	}

	public final GraphicFrame buildConnection(PPTContext context) {
		// Uses super.buildStyled because buildStyled in this class points back here and would
		// recurse; a site that was never set stays null on the frame.
		GraphicFrame graphicFrame = (GraphicFrame) super.buildStyled(context);
		graphicFrame.endConnection = endConnection;
		graphicFrame.placeholder = placeholder;
		return graphicFrame;
	}

	@Override
	protected final Shape createShape(PPTContext context, UniqueKey id, String name) {
		return new GraphicFrame(context, id, name);
	}

	@Override
	public final StyledShape buildStyled(PPTContext context) {
		return (StyledShape) buildConnection(context);
	}

	@Override
	public final Shape build(PPTContext context) {
		return buildConnection(context);
	}

	@Override
	public final ShapeBuilder setFillRef(RecordTypeChecker val) {
		return ConnectionShapeBuilder.devNull();
	}
}
