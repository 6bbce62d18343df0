/*
 * Reads the text look of a table style part. readAttributes keeps the bold and italic attributes
 * as text. createChild keeps the font, font reference, each of the six colour kinds and the
 * extension list in their own fields, and it throws for any other child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml.styles;

import com.lanrobex.office.powerpoint.drawing.dml.FontCollection;
import com.lanrobex.office.powerpoint.drawing.dml.FontReference;
import com.lanrobex.office.powerpoint.drawing.dml.HslColor;
import com.lanrobex.office.powerpoint.drawing.dml.OfficeArtExtensionList;
import com.lanrobex.office.powerpoint.drawing.dml.PresetColor;
import com.lanrobex.office.powerpoint.drawing.dml.SRgbColor;
import com.lanrobex.office.powerpoint.drawing.dml.ScRgbColor;
import com.lanrobex.office.powerpoint.drawing.dml.SchemeColor;
import com.lanrobex.office.powerpoint.drawing.dml.SystemColor;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TableTextStyle extends ElementHandler {
	/**
	 * Bold and italic stay null when their attribute is absent. Otherwise they hold the attribute
	 * text unparsed, so callers must read the value themselves.
	 */
	public String bold;
	public String italic;
	public FontCollection font;
	public FontReference fontReference;
	public ScRgbColor scrgbColor;
	public SRgbColor srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
	public PresetColor prstColor;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("b");
		if (value != null) {
			bold = new String(value);
		}
		value = attrs.getValue("i");
		if (value != null) {
			italic = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("font".equals(name)) {
			ret = font = new FontCollection();
		} else if ("fontRef".equals(name)) {
			ret = fontReference = new FontReference();
		} else if ("scrgbClr".equals(name)) {
			// Each colour kind has its own field and none clears another, so more than one colour
			// field can be set if the input holds several colour children.
			ret = scrgbColor = new ScRgbColor();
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
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_TableStyleTextStyle' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
