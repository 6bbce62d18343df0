/*
 * Parses an inner shadow element. The optional blurRad, dist and dir attributes become numbers,
 * and createChild accepts one child per color kind, storing it in the field for that kind. Nothing
 * stops several color fields from being set when several color children appear.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class InnerShadowEffect extends ElementHandler {

	/**
	 * These stay 0 when their attribute is absent; blur and distance are parsed as long, and
	 * direction as int.
	 */
	public long blurRadius = 0;
	public long distance = 0;
	public int direction = 0;

	public ScRgbColor scrgbColor;
	public SRgbColor srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
	public PresetColor prstColor;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("blurRad");
			if (null != temp) {
				blurRadius = Long.parseLong(temp);
			}
		}
		{
			String temp = attributes.getValue("dist");
			if (null != temp) {
				distance = Long.parseLong(temp);
			}
		}
		{
			String temp = attributes.getValue("dir");
			if (null != temp) {
				direction = Integer.parseInt(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("scrgbClr".equals(name)) {
			instance = new ScRgbColor();
			// A repeated child of the same kind replaces the earlier handler in its field, so only
			// the last one is kept.
			scrgbColor = (ScRgbColor) instance;
		} else if ("srgbClr".equals(name)) {
			instance = new SRgbColor();
			srgbColor = (SRgbColor) instance;
		} else if ("hslClr".equals(name)) {
			instance = new HslColor();
			hslColor = (HslColor) instance;
		} else if ("sysClr".equals(name)) {
			instance = new SystemColor();
			sysColor = (SystemColor) instance;
		} else if ("schemeClr".equals(name)) {
			instance = new SchemeColor();
			schemeColor = (SchemeColor) instance;
		} else if ("prstClr".equals(name)) {
			instance = new PresetColor();
			prstColor = (PresetColor) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_InnerShadowEffect' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
