/*
 * Resolves a named preset, with or without an attribute map, into a Geometry once at construction
 * through PresetShapeFactory, and hands it out through getShape; shape stays null when the input
 * is null or no preset resolves.
 */
package com.lanrobex.office.powerpoint.geom;

import com.lanrobex.office.powerpoint.properties.NamedMapValue;

public final class ShapeHolder implements GeometryRef {
	private Geometry shape;

	public ShapeHolder(NamedMapValue namedValue) {
		if (namedValue != null) {
			// With no attributes the no-argument factory overload is used; otherwise the map goes
			// to the overload that tries a Map constructor first.
			if (namedValue.getAttributes() == null) {
				shape = PresetShapeFactory.createPreset(namedValue.getName());
			} else {
				shape = PresetShapeFactory.createPreset(
						namedValue.getName(), namedValue.getAttributes());
			}
		}
	}

	@Override
	public final Geometry getShape() {
		return shape;
	}
}
