/*
 * Reads shape-level settings by id from a TextProperties set and asks a parent ShapeStyle for any
 * id the set lacks. The parent starts as TextProperties.BASE_REFERENCE, and setParent replaces it.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.properties.AdjustProperty;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CapType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.JoinType;

public final class ShapeStyle {
	public ShapeStyle(TextProperties properties) {
		this.properties = properties;
		this.parent = TextProperties.BASE_REFERENCE;
	}

	private Property lookup(int id) {
		Property value = properties.getProperty(id);
		// The fallback recurses up the parent links. It returns null only when no link has the id
		// and the last parent is null.
		return value == null && parent != null ? parent.lookup(id) : value;
	}

	public final ShapeStyle root() {
		// This goes one step only: it returns the direct parent, not the top of a longer chain, or
		// this style when there is no parent.
		return parent != null ? parent : this;
	}

	public final void setParent(ShapeStyle parent) {
		this.parent = parent;
	}

	public final int getLevel() {
		WidthValue level = (WidthValue) lookup(1801);
		com.common.util.debug.Debug.assertTrue(level.getUnit() == 2);
		return level.getAmount();
	}

	public final AdjustProperty getTextFrame() {
		return (AdjustProperty) lookup(1803);
	}

	public final BaseValue getGeometry() {
		return (BaseValue) lookup(1804);
	}

	public final JoinType getLineFormat() {
		// Like most getters here, this casts and dereferences without a null check, so the id must
		// resolve somewhere in the chain.
		return (JoinType) ((EnumValue) lookup(1811)).getValue();
	}

	public final int getAlignment() {
		return ((ProportionValue) lookup(1812)).getValue();
	}

	public final CapType getTextDirection() {
		return (CapType) ((EnumValue) lookup(1813)).getValue();
	}

	private TextProperties properties;
	private ShapeStyle parent;
}
