package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.BlipPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ContextValue;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ProtectionPropertyTypes;

/**
 * Reads shape properties, falling back to the shared ProtectionPropertyTypes.INSTANCE values.
 */
public final class ShapeAccessor {

	private ProtectionPropertyTypes properties;

	public ShapeAccessor(ProtectionPropertyTypes properties) {
		this.properties = properties;
	}

	/**
	 * Only one fallback level. Returns null if neither holds the id, and the boolean getters then
	 * throw NullPointerException.
	 */
	private Property getProperty(int id) {
		Property value = properties.getProperty(id);
		if (value == null) {
			value = ProtectionPropertyTypes.INSTANCE.getProperty(id);
		}
		return value;
	}

	/**
	 * Returns null when property 1010 is absent or resolves to null against context. Otherwise
	 * wraps the resolved style, together with resolver, for its border getters.
	 */
	public final BorderAccessor resolveOutline(PPTContext context, FontSchemeResolver resolver) {
		ContextValue outline = (ContextValue) this.getProperty(1010);
		BorderAccessor returnValue = null;
		if (outline != null) {
			final ObjectValue style = (ObjectValue) outline.resolve(context);
			if (style != null) {
				returnValue = new BorderAccessor((BlipPropertyTypes)style.getValue(), resolver);
			}
		}
		return returnValue;
	}

	/**
	 * Gets a value indicating whether a shape is enabled.
	 * @return <code>false</code> if the drawing element is not enabled; otherwise, <code>true</code>.
	 */
	public final boolean isEnabled() {
		return ((BoolProperty) getProperty(1001)).getValue();
	}

	/**
	 * Gets a value indicating whether a shape is visible.
	 * @return <code>false</code> if the drawing element is not visible; otherwise, <code>true</code>.
	 */
	public final boolean isVisible() {
		return ((BoolProperty) getProperty(1002)).getValue();
	}

	/**
	 * Gets a value indicating whether a shape is locked.
	 * @return <code>false</code> if the drawing element is not locked; otherwise, <code>true</code>.
	 */
	public final boolean isLocked() {
		return ((BoolProperty) getProperty(1003)).getValue();
	}
	
	/**
	 * Gets a value indicating whether an entire shape is selected.
	 * @return <code>false</code> if the drawing element is not selected; otherwise, <code>true</code>.
	 */
	public final boolean isSelected() {
		return ((BoolProperty) getProperty(1004)).getValue();
	}
	
	/**
	 * Gets a value indicating whether a shape is horizontal.
	 * @return <code>false</code> if the drawing element is not horizontal; otherwise, <code>true</code>.
	 */
	public final boolean isHorizontal() {
		return ((BoolProperty) getProperty(1005)).getValue();
	}
	
	/**
	 * Gets a value indicating whether a shape is vertical.
	 * @return <code>false</code> if the drawing element is not vertical; otherwise, <code>true</code>.
	 */
	public final boolean isVertical() {
		return ((BoolProperty) getProperty(1006)).getValue();
	}

}
