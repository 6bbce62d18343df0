/*
 * Path command that starts a new subpath at the point (x, y), and toString shows both coordinates.
 */
package com.lanrobex.office.powerpoint.geom;

public final class MoveTo extends PathCommand {
	private double x;
	private double y;

	public MoveTo(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public final double getX() {
		return x;
	}

	public final double getY() {
		return y;
	}

	@Override
	public final String toString() {
		return "MoveTo [x=" + x + ", y=" + y + "]";
	}
}
