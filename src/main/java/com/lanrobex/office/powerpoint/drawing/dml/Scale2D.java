/*
 * Holds the sx and sy children of a 2D scale, each parsed as a Ratio. The element has no
 * attributes to read, and any other child throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Scale2D extends ElementHandler
{
	//	Child elements
	public Ratio scaleX;
	public Ratio scaleY;
	// End
	
	@Override
	public final void readAttributes(Attributes atts){
		
	}
	
	
	@Override
	public final ElementHandler createChild(String name){
		ElementHandler handler;
		if("sx".equals(name)){
			this.scaleX = new Ratio();
			handler = this.scaleX;
		}else if("sy".equals(name)){
			// A repeated sx or sy replaces the earlier Ratio, and a missing one leaves its field
			// null.
			this.scaleY = new Ratio();
			handler = this.scaleY;
		}
		else{
			throw new RuntimeException("Element 'CT_Scale2D' sholdn't have child element '" + name + "'!");
		}
		
		return handler;
	}

}
