/*
 * Collects a text run's optional rPr properties, as TextCharacterProperties, and its t text, as a
 * StringType. The run has no attributes to read, and any other child throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.xml.parser.types.StringType;

import org.xml.sax.Attributes;

/**
 * The class is not final, but readAttributes and createChild are, so a subclass cannot change how
 * attributes or children are handled.
 */
public class RegularTextRun extends ElementHandler
{
	//	Child elements
	public TextCharacterProperties runProperties;
	public StringType text;
	// End
	
	public RegularTextRun(){
	}
	
	@Override
	public final void readAttributes(Attributes atts){
		
	}
	
	
	@Override
	public final ElementHandler createChild(String name){
		ElementHandler handler;
		if("rPr".equals(name)){
			this.runProperties = new TextCharacterProperties();
			handler = runProperties;
		}else if("t".equals(name)){
			this.text = new StringType();
			// A repeated rPr or t replaces the earlier object, and a missing one leaves its field
			// null.
			handler = this.text;
		}
		else{
			throw new RuntimeException("Element 'CT_RegularTextRun' sholdn't have child element '" + name + "'!");
		}
		
		return handler;
	}

}
