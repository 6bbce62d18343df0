/*
 * Builder layer for auto shapes. Subclasses supply createShape, and building runs the shared
 * ShapeBuilder steps and then copies the locked flag, which starts false, onto the result.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

public abstract class AutoShapeBuilder extends ShapeBuilder {
	private boolean locked;

	public AutoShapeBuilder(UniqueKey id, String name) {
		super(id, name);
		this.locked = false;
	}

	/**
	 * 设置自动形状是否锁定
	 * 
	 * @param val
	 *            是否锁定
	 * @return this对象
	 */
	public final AutoShapeBuilder setLocked(boolean val) {
		locked = val;
		return this;
	}

	public AutoShape buildAutoShape(PPTContext context) {
		// Calls ShapeBuilder.build directly, because build here routes back to this method;
		// createShape must return an AutoShape or this cast throws ClassCastException.
		AutoShape shape = (AutoShape) super.build(context);
		shape.locked = locked;
		return shape;
	}

	@Override
	public Shape build(PPTContext context) {
		return buildAutoShape(context);
	}
}
