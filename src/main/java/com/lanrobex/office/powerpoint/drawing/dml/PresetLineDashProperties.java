/*
 * Keeps the optional val attribute of a preset line dash and rejects every child element, because
 * createChild always throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PresetLineDashProperties extends ElementHandler
{
	//	Attributes
	public String value;
	// End
	
	@Override
	public final void readAttributes(Attributes atts){
		String val = atts.getValue("val");
		// Without val, value stays null.
		if(val != null){
			value = new String(val);
		}
	}

	@Override
	public final ElementHandler createChild(String name){
		throw new RuntimeException("Element 'CT_PresetLineDashProperties' sholdn't have child element '" + name + "'!");
	}

}
