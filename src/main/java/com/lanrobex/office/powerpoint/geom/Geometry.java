/*
 * Base for shape geometries that keeps a width and height. setSize stores both and then calls the
 * subclass hook onSizeChanged, so a subclass sees the new values when it recomputes; subclasses
 * also supply path bounds and a command list.
 */
package com.lanrobex.office.powerpoint.geom;

import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.List;

public abstract class Geometry {
	protected double width;
	protected double height;

	public final double getWidth() {
		return width;
	}

	public final void setSize(double width, double height) {
		this.width = width;
		this.height = height;
		onSizeChanged();
	}

	public final double getHeight() {
		return height;
	}

	protected abstract void onSizeChanged();

	public abstract Rect2 getPath();
	public abstract List getCommands();
}
