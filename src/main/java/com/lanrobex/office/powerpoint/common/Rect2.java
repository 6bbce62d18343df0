package com.lanrobex.office.powerpoint.common;

/**
 * A rectangle in integer coordinates: a shape's text rectangle or bounds.
 */
public final class Rect2 {
	private final int left;
	private final int top;
	private final int right;

	public Rect2(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
	}

	public final int getLeft() {
		return left;
	}

	public final int getTop() {
		return top;
	}

	public final int getWidth() {
		return right - left;
	}
}
