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
		if(value == null && parent != null) {
			value = parent.getProperty(id);
		}
		return value;
	}

	private int readInt(int id) {
		WidthValue value = (WidthValue) getProperty(id);
		Checks.checkArgument(value.getUnit() == 2);
		return value.getAmount();
	}


	public final int getAlignment() {
		return ((IndexValue) getProperty(2001)).getValue();
	}	

	public final void setParent(CharacterAccessor parent) {
		this.parent = parent;
	}

	
	public final boolean isItalic() {
		return ((BoolProperty) getProperty(2002)).matches(BoolProperty.TRUE);
	}


	public final boolean isUnderline() {
		return ((BoolProperty) getProperty(2003)).matches(BoolProperty.TRUE);
	}


	public final int getSpaceBefore() {
		return readInt(2004);
	}


	public final int getSpaceAfter() {
		return readInt(2005);
	}


	public final int getLineSpacing() {
		return readInt(2006);
	}


	public final int getFirstLineIndent() {
		return readInt(2007);
	}


	public final int getLeftIndent() {
		return readInt(2008);
	}


	public final int getRightIndent() {
		return readInt(2009);
	}


	public final int getIndentLevel() {
		return readInt(2010);
	}


	public final int getDefaultTabSize() {
		return readInt(2011);
	}
	
}
