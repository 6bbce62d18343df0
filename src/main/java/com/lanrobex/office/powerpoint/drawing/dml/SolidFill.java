/*
 * Holds the colour of a solid fill as a handler for one of six colour models, created when the
 * matching child element appears; no attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SolidFill extends ElementHandler {
	public ScRgbColor scRgbColor;
	public SRgbColor srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
	public PresetColor prstColor;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// Each colour model has its own field, so a caller must check which one is non-null. A
		// repeated child of one kind replaces the earlier one, and unknown names throw.
		if ("scrgbClr".equals(name)) {
			ret = scRgbColor = new ScRgbColor();
		} else if ("srgbClr".equals(name)) {
			ret = srgbColor = new SRgbColor();
		} else if ("hslClr".equals(name)) {
			ret = hslColor = new HslColor();
		} else if ("sysClr".equals(name)) {
			ret = sysColor = new SystemColor();
		} else if ("schemeClr".equals(name)) {
			ret = schemeColor = new SchemeColor();
		} else if ("prstClr".equals(name)) {
			ret = prstColor = new PresetColor();
		} else {
			throw new RuntimeException("Element 'CT_SolidColorFillProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
