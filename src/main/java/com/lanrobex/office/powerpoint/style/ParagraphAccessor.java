/*
 * Reads bullet, indent and margin settings of a paragraph from a TextBoxPropertyTypes, trying the
 * base set first and then the parent accessor chain, which starts at TextBoxPropertyTypes.HANDLER.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TextBoxPropertyTypes;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.shared.lang.check.Checks;

public final class ParagraphAccessor {

	private TextBoxPropertyTypes base;
	
	private ParagraphAccessor parent;
	
	
	public ParagraphAccessor(TextBoxPropertyTypes base) {
		this.base = base;
		this.parent = TextBoxPropertyTypes.HANDLER;
	}


	private Property getProperty(int index) {
		Property value = base.getProperty(index);
		if(value == null && parent != null) {
			value = parent.getProperty(index);
		}
		return value;
	}
	

	/**
	 * setParent can replace the default chain; this restores it, while setParent(null) limits
	 * lookups to base.
	 */
	public final void resetParent() {
		this.parent = TextBoxPropertyTypes.HANDLER;
	}


	public final void setParent(ParagraphAccessor parent) {
		this.parent = parent;
	}
	
	
	public final boolean hasBullets() {
		return ((BoolProperty) getProperty(1902)).getValue();
	}


	public final boolean hasLevelIndent() {
		return ((BoolProperty) getProperty(1906)).getValue();
	}


	public final int getLeftMargin() {
		WidthValue value = (WidthValue)getProperty(1907);
		// Margins must be stored with unit 2 and are not converted otherwise; a property missing
		// from the chain throws NullPointerException here first.
		Checks.checkState(value.getUnit() == 2);
		return value.getAmount();
	}


	public final int getRightMargin() {
		WidthValue value = (WidthValue)getProperty(1909);
		Checks.checkState(value.getUnit() == 2);
		return value.getAmount();
	}
	
}
