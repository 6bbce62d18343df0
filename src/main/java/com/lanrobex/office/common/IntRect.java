/*
 * A mutable rectangle whose int position and size are public fields.
 */
package com.lanrobex.office.common;

public class IntRect {
	public int x, y, width, height;

	public IntRect() {
	}

	public IntRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
