/*
 * Records a preset geometry's prst name and, if present, its avLst child as a GeomGuideList; any
 * other child name throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PresetGeometry2D extends ElementHandler
{
	//	Attributes
	public String preset;
	
	//	Child elements
	public GeomGuideList avList;
	// End
	
	@Override
	public final void readAttributes(Attributes atts){
		String prst = atts.getValue("prst");
		
		// prst is read without a null check. If the attribute is missing, getValue returns null
		// and new String throws NullPointerException.
		preset = new String(prst);
	}
	
	
	@Override
	public final ElementHandler createChild(String name){
		ElementHandler handler;
		if("avLst".equals(name)){
			handler = new GeomGuideList();
			// A second avLst replaces the first rather than adding to it.
			avList = (GeomGuideList)handler;
		}
		else{
			throw new RuntimeException("Element 'CT_PresetGeometry2D' sholdn't have child element '" + name + "'!");
		}		
		return handler;
	}

}
