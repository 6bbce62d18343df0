/*
 * Reads one path element: optional size, fill mode and two flags come from attributes, and a
 * sequence of drawing commands comes from children. createChild builds a handler for each
 * recognised command, appends it to commands and returns it, so commands keeps document order and
 * allows repeats. An unrecognised child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Path2D extends ElementHandler {
	// children
	public List commands;

	// attributes
	public long width;
	public long height;
	public String fill;
	public boolean stroke;
	public boolean extrusionOk;

	{
		// Defaults are zero width and height, fill "norm", and stroke and extrusionOk true;
		// readAttributes replaces only those whose attribute is present.
		this.commands = new ArrayList();
		this.width = 0L;
		this.height = 0L;
		this.fill = "norm";
		this.stroke = true;
		this.extrusionOk = true;
	}

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		value = attributes.getValue("w");
		// A non-numeric w or h makes parseLong throw, and the remaining attributes are then not
		// read.
		if (value != null)
			this.width = Long.parseLong(value);
		value = attributes.getValue("h");
		if (value != null)
			this.height = Long.parseLong(value);
		value = attributes.getValue("fill");
		if (value != null) {
			this.fill = new String(value);
		}
		value = attributes.getValue("stroke");
		// Only "true" in any case or "1" gives true; for example stroke="0" turns the default true
		// into false.
		if (value != null)
			this.stroke = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("extrusionOk");
		if (value != null)
			this.extrusionOk = (Boolean.parseBoolean(value) || "1".equals(value));
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler child = null;
		{
			{
				{
					{
						// *
						{
							// choice
							{
								if ("close".equals(name)) {
									Path2DClose path2DClose = new Path2DClose();
									{
										this.commands.add(path2DClose);
									}
									child = path2DClose;
								} else if ("moveTo".equals(name)) {
									Path2DMoveTo path2DMoveTo = new Path2DMoveTo();
									{
										this.commands.add(path2DMoveTo);
									}
									child = path2DMoveTo;
								} else if ("lnTo".equals(name)) {
									Path2DLineTo path2DLineTo = new Path2DLineTo();
									{
										this.commands.add(path2DLineTo);
									}
									child = path2DLineTo;
								} else if ("arcTo".equals(name)) {
									Path2DArcTo path2DArcTo = new Path2DArcTo();
									{
										this.commands.add(path2DArcTo);
									}
									child = path2DArcTo;
								} else if ("quadBezTo".equals(name)) {
									Path2DQuadBezierTo path2DQuadBezierTo = new Path2DQuadBezierTo();
									{
										this.commands.add(path2DQuadBezierTo);
									}
									child = path2DQuadBezierTo;
								} else if ("cubicBezTo".equals(name)) {
									Path2DCubicBezierTo path2DCubicBezierTo = new Path2DCubicBezierTo();
									{
										this.commands.add(path2DCubicBezierTo);
									}
									child = path2DCubicBezierTo;
								} else
									throw new RuntimeException("Element 'CT_Path2D' sholdn't have child element '" + name + "'!");

							}
						}
					}
				}
			}
		}
		return child;
	}
}
