/*
 * Reads four optional integer edges, l, t, r and b, into left, top, right and bottom, and takes no
 * child elements.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class RelativeRect extends ElementHandler
{
	//	Attributes
	public int left;
	public int top;
	public int right;
	public int bottom;
	// End
	
	public RelativeRect(){
		//	Attributes
		this.left = 0;
		// Each edge is read independently, so an element carrying only r="20000" yields left, top
		// and bottom of 0 and right of 20000.
		this.top = 0;
		this.right = 0;
		this.bottom = 0;
	}
	
	@Override
	public final void readAttributes(Attributes atts){
		String l = atts.getValue("l");
		if(l != null){
			// Values are stored as parsed, including negatives such as "-5000"; nothing clamps
			// them or checks them against each other.
			this.left = Integer.parseInt(l);
		}
		
		String t = atts.getValue("t");
		if(t != null){
			this.top = Integer.parseInt(t);
		}
		
		String r = atts.getValue("r");
		if(r != null){
			this.right = Integer.parseInt(r);
		}
		
		String b = atts.getValue("b");
		if(b != null){
			this.bottom = Integer.parseInt(b);
		}
		
		
	}
	
	
	@Override
	public final ElementHandler createChild(String name){
		throw new RuntimeException("Element 'CT_RelativeRect' sholdn't have child element '" + name + "'!");
	}

}
