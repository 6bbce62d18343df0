package com.lanrobex.office.powerpoint.geom;

/**
 * A custom geometry built from a file's path list.
 */
public final class PathGeometry implements GeometryRef {
	private Geometry shape;

	public PathGeometry(Geometry shape) {
		this.shape = shape;
	}

	@Override
	public final Geometry getShape() {
		return shape;
	}
}
