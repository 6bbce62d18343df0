package com.lanrobex.office.powerpoint.geom;

/**
 * A shape's geometry, preset or custom.
 */
public interface GeometryRef {
	Geometry getShape();
}
