/*
 * Builds picture shapes as LineShape instances that carry an image blip, adding locked (default
 * false) and visible (default true) to the styled builder's settings. Building fails unless
 * setBlip was first given a non-null value, and setHasLine throws UnsupportedOperationException.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

/**
 * 用于建立图片形状
 * 
 */
public final class PictureShapeBuilder extends StyledShapeBuilder {

	private boolean locked;
	private boolean visible;
	private CompositeValue blip;

	public PictureShapeBuilder(UniqueKey id, String shapeName) {
		super(id, shapeName);
		locked = false;
		visible = true;
	}

	public final PictureShapeBuilder setBlip(CompositeValue blip) {
		this.blip = blip;
		return this;
	}

	public final PictureShapeBuilder setLocked(boolean b) {
		locked = b;
		return this;
	}

	@Override
	protected final Shape createShape(PPTContext context, UniqueKey id, String name) {
		// Checked at build time rather than in setBlip, so the blip may be set at any point before
		// building.
		if (blip == null) {
			throw new RuntimeException("Must have picture blip");
		}
		return new LineShape(context, id, name, blip);
	}

	public final PictureShapeBuilder setVisible(boolean b) {
		visible = b;
		return this;
	}

	public final LineShape buildPicture(PPTContext context) {
		// Calls super.buildStyled because buildStyled in this class routes back here and would
		// recurse.
		LineShape shape = (LineShape) super.buildStyled(context);
		shape.locked = locked;
		shape.visible = visible;
		return shape;
	}

	@Override
	public final StyledShape buildStyled(PPTContext context) {
		return buildPicture(context);
	}

	@Override
	public final Shape build(PPTContext context) {
		return buildPicture(context);
	}
	
	/**
	 * 这里不支持设置是否有线
	 */
	@Override
	public final StyledShapeBuilder setHasLine(boolean hasLine) {
		throw new UnsupportedOperationException();
	}
}
