/*
 * Reads rotation, flip flags and the position and size of a shape and its children from a
 * RecordRegistry, falling back through a chain of parent accessors when a property is missing.
 * Integer geometry values are WidthValue entries that must carry unit 2; flags are compared
 * against BoolProperty.TRUE.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.IndexValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.RecordRegistry;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.shared.lang.check.Checks;

public final class CharacterAccessor {

	private RecordRegistry base;
	private CharacterAccessor parent;
	
	
	public CharacterAccessor(RecordRegistry base) {
		this.base = base;
		this.parent = RecordRegistry.DEFAULT_VALUE;
	}


	private Property getProperty(int id) {
		Property value = base.getProperty(id);
		// The parent's own lookup recurses, so the chain is searched until an accessor has the id
		// or parent is null.
		if(value == null && parent != null) {
			value = parent.getProperty(id);
		}
		return value;
	}

	private int readInt(int id) {
		WidthValue value = (WidthValue) getProperty(id);
		// A property missing from the whole chain arrives as null, so value.getUnit() throws
		// NullPointerException.
		Checks.checkArgument(value.getUnit() == 2);
		return value.getAmount();
	}


	public final int getRotation() {
		return ((IndexValue) getProperty(2001)).getValue();
	}	

	public final void setParent(CharacterAccessor parent) {
		this.parent = parent;
	}

	
	public final boolean isFlipHorizontal() {
		return ((BoolProperty) getProperty(2002)).matches(BoolProperty.TRUE);
	}


	public final boolean isFlipVertical() {
		return ((BoolProperty) getProperty(2003)).matches(BoolProperty.TRUE);
	}


	public final int getX() {
		return readInt(2004);
	}


	public final int getY() {
		return readInt(2005);
	}


	public final int getWidth() {
		return readInt(2006);
	}


	public final int getHeight() {
		return readInt(2007);
	}


	public final int getChildX() {
		return readInt(2008);
	}


	public final int getChildY() {
		return readInt(2009);
	}


	public final int getChildWidth() {
		return readInt(2010);
	}


	public final int getChildHeight() {
		return readInt(2011);
	}
	
}
