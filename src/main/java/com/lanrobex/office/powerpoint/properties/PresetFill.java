package com.lanrobex.office.powerpoint.properties;

/**
 * A path gradient fill (ECMA-376 a:gradFill with a:path): the path's shape and the rectangle
 * it fills to, as proportions of the shape.
 */
public final class PresetFill extends ShapeFill {
	EnumValue value2;
	ProportionValue first;
	ProportionValue second;
	ProportionValue third;
	ProportionValue fourth;

	PresetFill() {
	}

	public final EnumValue getPathType() {
		return value2;
	}

	public final ProportionValue getFillLeft() {
		return first;
	}

	public final ProportionValue getFillTop() {
		return second;
	}

	public final ProportionValue getFillRight() {
		return third;
	}

	public final ProportionValue getFillBottom() {
		return fourth;
	}
}
