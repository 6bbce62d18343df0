package com.lanrobex.office.powerpoint.properties;

/**
 * A linear gradient fill (ECMA-376 a:gradFill with a:lin).
 */
public final class GradientFill extends ShapeFill {
	IndexValue index;
	BoolProperty extra;

	GradientFill() {
	}

	/** The angle of the gradient, in 1/60000 degree. */
	public final IndexValue getAngle() {
		return index;
	}

	public final BoolProperty getRotateWithShape() {
		return extra;
	}
}
