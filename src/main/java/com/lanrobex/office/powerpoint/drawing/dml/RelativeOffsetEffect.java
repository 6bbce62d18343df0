/*
 * Reads optional tx and ty integer offsets, each defaulting to 0 when absent, and accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class RelativeOffsetEffect extends ElementHandler
{
	//	Attributes
	public int offsetX;
	public int offsetY;
	// End
	
	public RelativeOffsetEffect(){
		//	Attributes
		this.offsetX = 0;
		this.offsetY = 0;
	}
	
	@Override
	public final void readAttributes(Attributes atts){
		String tx = atts.getValue("tx");
		if(tx != null){
			// parseInt throws NumberFormatException on non-integer text such as "1.5" and on
			// values above 2147483647.
			this.offsetX = Integer.parseInt(tx);
		}
		
		String ty = atts.getValue("ty");
		if(ty != null){
			this.offsetY = Integer.parseInt(ty);
		}
	}
	
	
	@Override
	public final ElementHandler createChild(String name){
		throw new RuntimeException("Element 'CT_RelativeOffsetEffect' sholdn't have child element '" + name + "'!");
	}

}
