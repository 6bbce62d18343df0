package com.lanrobex.office.powerpoint.view;

/*
 * A color stop of a gradient: a color and the position where it applies.
 * The position ranges from 0 to 1.0f, representing 0%~100%.
 */
public final class GradientStop implements Comparable {
	int color;
	float position;

	public GradientStop(int c, float p) {
		color = c;
		position = p;
	}

	public float getPosition() {
		return position;
	}

	public int getColor() {
		return color;
	}

	@Override
	public int compareTo(Object o) {
		GradientStop s = (GradientStop) o;
		// Orders by position only. Equal positions compare as 0, so a stable sort keeps their
		// input order.
		return Float.compare(this.position, s.position);
	}
}
