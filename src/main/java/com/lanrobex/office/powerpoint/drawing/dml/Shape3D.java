/*
 * Reads a 3D shape's depth, extrusion height, contour width and preset material from optional
 * attributes. Top and bottom bevels, extrusion and contour colours and an extension list are kept
 * as child handlers. Absent attributes leave the numeric fields at 0 and the material at
 * "warmMatte".
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Shape3D extends ElementHandler {
	public long z;
	public long extrusionHeight;
	public long contourWidth;
	public String presetMaterial = "warmMatte";
	public Bevel bevelTop;
	public Bevel bevelBottom;
	public Color2 extrusionColor;
	public Color2 contourColor;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Each attribute is parsed only if present, so z="0" and an omitted z give the same
		// result.
		String value = attrs.getValue("z");
		if (value != null) {
			z = Long.parseLong(value);
		}
		value = attrs.getValue("extrusionH");
		if (value != null) {
			extrusionHeight = Long.parseLong(value);
		}
		value = attrs.getValue("contourW");
		if (value != null) {
			contourWidth = Long.parseLong(value);
		}
		value = attrs.getValue("prstMaterial");
		if (value != null) {
			presetMaterial = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// bevelT and bevelB both build a Bevel but fill separate fields; unknown names throw.
		if ("bevelT".equals(name)) {
			ret = bevelTop = new Bevel();
		} else if ("bevelB".equals(name)) {
			ret = bevelBottom = new Bevel();
		} else if ("extrusionClr".equals(name)) {
			ret = extrusionColor = new Color2();
		} else if ("contourClr".equals(name)) {
			ret = contourColor = new Color2();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_Shape3D' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
