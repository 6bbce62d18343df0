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

	/**
	 * The scale from the whole part of a 16.16 crop fraction to thousandths of a percent
	 * of the picture's width: 1/100.
	 */
	public final float getHorizontalScale() {
		return 0.01f;
	}

	/** As {@link #getHorizontalScale()}, for the picture's height. */
	public final float getVerticalScale() {
		return 0.01f;
	}
}
