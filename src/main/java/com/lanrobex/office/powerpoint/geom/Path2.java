/*
 * Mutable holder for one path: an ordered list of commands plus an optional width and height, a
 * fill mode that defaults to FillMode.Norm, a stroke flag that defaults to true, and an extrusion
 * flag that defaults to false.
 */
package com.lanrobex.office.powerpoint.geom;

import java.util.ArrayList;
import java.util.List;

public final class Path2 {
	/**
	 * Boxed Double, so an unset size stays null; getWidth and getHeight return null until a setter
	 * stores a value, and callers must handle that.
	 */
	private Double width;
	private Double height;
	private FillMode fill = FillMode.Norm;
	private boolean stroke = true;
	private boolean extrusionOk = false;
	private List commands = new ArrayList();

	/**
	 * Returns the live list, not a copy, so changes made through it show up in this path and in
	 * toString. addCommand appends, so the list order is the order of the calls.
	 */
	public final List getCommands() {
		return commands;
	}

	public final void addCommand(PathCommand command) {
		commands.add(command);
	}

	public final void setFill(FillMode fill) {
		this.fill = fill;
	}

	public final void setWidth(Double width) {
		this.width = width;
	}

	public final void setStroke(boolean stroke) {
		this.stroke = stroke;
	}

	public final Double getWidth() {
		return width;
	}

	public final void setHeight(Double height) {
		this.height = height;
	}

	public final void setExtrusionOk(boolean extrusionOk) {
		this.extrusionOk = extrusionOk;
	}

	public final Double getHeight() {
		return height;
	}

	public final FillMode getFill() {
		return fill;
	}

	public final boolean isStroke() {
		return stroke;
	}

	@Override
	public final String toString() {
		return "Path [width=" + width + ", height=" + height + ", fill="
				+ fill + ", stroke=" + stroke + ", extrusionOk="
				+ extrusionOk + ", cmds=" + commands + "]";
	}
}
