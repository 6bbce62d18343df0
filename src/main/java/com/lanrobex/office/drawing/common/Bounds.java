package com.lanrobex.office.drawing.common;

/**
 * A rectangle in drawing units: its left, top, width and height.
 */
public final class Bounds {
	public int x;
	public int y;
	public int width;
	public int height;

	public Bounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
