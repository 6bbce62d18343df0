/*
 * Reads a preset shadow's prst name, plus optional dist and dir attributes parsed as numbers. It
 * stores colour children in six fields, one per colour element kind. createChild fills the field
 * for the given name and returns that same object. A later child of the same kind therefore
 * replaces the earlier one, and fields for other kinds keep whatever they already held.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PresetShadowEffect extends ElementHandler
{
	//	Attributes
	public String preset;
	/**
	 * distance and direction are set to 0 in the constructor and keep that value when their
	 * attribute is absent.
	 */
	public long distance;
	public int direction;

	//	Child elements
	public ScRgbColor scrgbColor;
	public SRgbColor srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
	public PresetColor presetColor;
	// End

	public PresetShadowEffect(){
		//	Attributes
		this.distance = 0L;
		this.direction = 0;
	}

	@Override
	public final void readAttributes(Attributes atts){
		String prst = atts.getValue("prst");
		// prst has no null check: an absent attribute reaches new String as null and throws
		// NullPointerException.
		preset = new String(prst);

		String dist = atts.getValue("dist");
		if(dist != null){
			// parseLong and parseInt throw NumberFormatException on text such as "12.5" or an
			// empty string, and that exception leaves this method.
			this.distance = Long.parseLong(dist);
		}

		String dir = atts.getValue("dir");
		if(dir != null){
			this.direction = Integer.parseInt(dir);
		}

	}


	@Override
	public final ElementHandler createChild(String name){
		ElementHandler handler;
		if("scrgbClr".equals(name)){
			scrgbColor = new ScRgbColor();
			handler = scrgbColor;
		}else if("srgbClr".equals(name)){
			srgbColor = new SRgbColor();
			handler = srgbColor;
		}else if("hslClr".equals(name)){
			hslColor = new HslColor();
			handler = hslColor;
		}else if("sysClr".equals(name)){
			sysColor = new SystemColor();
			handler = sysColor;
		}else if("schemeClr".equals(name)){
			schemeColor = new SchemeColor();
			handler = schemeColor;
		}else if("prstClr".equals(name)){
			presetColor = new PresetColor();
			handler = presetColor;
		}
		else{
			throw new RuntimeException("Element 'CT_PresetShadowEffect' sholdn't have child element '" + name + "'!");
		}
		
		return handler;
	}

}
