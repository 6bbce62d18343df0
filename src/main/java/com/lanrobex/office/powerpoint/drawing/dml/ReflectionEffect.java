/*
 * Reads a reflection effect's attributes into typed fields and accepts no child elements. The
 * constructor gives every field a starting value, and readAttributes overwrites only the fields
 * whose attribute is present. An element with no attributes therefore keeps every starting value.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ReflectionEffect extends ElementHandler
{
	//	Attributes
	public long blurRadius;
	public int stAlpha;
	public int stPos;
	public int endAlpha;
	public int endPos;
	public long distance;
	public int direction;
	public int fadeDirection;
	public int scaleX;
	public int scaleY;
	public int skewX;
	public int skewY;
	public String alignment;
	public boolean rotateWithShape;
	// End
	
	public ReflectionEffect(){
		//	Attributes
		this.blurRadius = 0L;
		// Readers see these starting values for any attribute the element omits, so changing one
		// changes the result for every element that leaves that attribute out.
		this.stAlpha = 100000;
		this.stPos = 0;
		this.endAlpha = 0;
		this.endPos = 100000;
		this.distance = 0L;
		this.direction = 0;
		this.fadeDirection = 5400000;
		this.scaleX = 100000;
		this.scaleY = 100000;
		this.skewX = 0;
		this.skewY = 0;
		this.alignment = "b";
		this.rotateWithShape = true;
	}
	
	@Override
	public final void readAttributes(Attributes atts){
		// Each numeric attribute goes through parseLong or parseInt, so a non-integer value throws
		// NumberFormatException. The attributes after it are then not read, while fields already
		// set keep their new values.
		String br = atts.getValue("blurRad");
		if(br != null){
			this.blurRadius = Long.parseLong(br);
		}
		
		String sta = atts.getValue("stA");
		if(sta != null){
			this.stAlpha = Integer.parseInt(sta);
		}
		
		String stp = atts.getValue("stPos");
		if(stp != null){
			this.stPos=Integer.parseInt(stp);
		}
		
		String ea = atts.getValue("endA");
		if(ea != null){
			this.endAlpha =Integer.parseInt(ea);
		}
		
		String ep = atts.getValue("endPos");
		if(ep != null){
			this.endPos=Integer.parseInt(ep);
		}
		
		String dist = atts.getValue("dist");
		if(dist != null){
			this.distance=Long.parseLong(dist);
		}
		
		String dir = atts.getValue("dir");
		if(dir != null){
			this.direction=Integer.parseInt(dir);
		}
		
		String fdir = atts.getValue("fadeDir");
		if(fdir != null){
			this.fadeDirection=Integer.parseInt(fdir);
		}
		
		String sx = atts.getValue("sx");
		if(sx != null){
			this.scaleX =Integer.parseInt(sx);
		}
		
		String sy = atts.getValue("sy");
		if(sy != null){
			this.scaleY=Integer.parseInt(sy);
		}
		
		String kx = atts.getValue("kx");
		if(kx != null){
			this.skewX=Integer.parseInt(kx);
		}
		
		String ky = atts.getValue("ky");
		if(ky != null){
			this.skewY=Integer.parseInt(ky);
		}
		
		String algn = atts.getValue("algn");
		if(algn != null){
			// algn is stored as text without being checked against any set of allowed values.
			this.alignment=new String(algn);
		}
		
		String rws = atts.getValue("rotWithShape");
		if(rws != null){
			// "1" or "true" in any letter case gives true; anything else, such as "0", "false" or
			// "yes", gives false.
			this.rotateWithShape = Boolean.parseBoolean(rws) || "1".equals(rws);
		}
		
		
	}
	
	
	@Override
	public final ElementHandler createChild(String name){
		// Every child name is rejected, so this element must be empty.
		throw new RuntimeException("Element 'CT_ReflectionEffect' sholdn't have child element '" + name + "'!");	
	}

}
