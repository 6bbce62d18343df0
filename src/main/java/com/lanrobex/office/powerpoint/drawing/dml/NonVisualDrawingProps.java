/*
 * Parses non-visual drawing properties. id and name are required attributes, while descr and
 * hidden are optional. The children give separate click and hover hyperlinks plus an extension
 * list.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualDrawingProps extends ElementHandler {

	public long id;
	public String name;
	public String description;
	public boolean hidden = false;
	public Hyperlink clickLink;
	public Hyperlink hoverLink;
	public OfficeArtExtensionList extensionList;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("id");
			// Neither id nor name is null-checked, so a missing id makes Long.parseLong throw
			// NumberFormatException, and a missing name makes new String throw
			// NullPointerException.
			id = Long.parseLong(temp);
		}
		{
			String temp = attributes.getValue("name");
			name = new String(temp);
		}
		{
			String temp = attributes.getValue("descr");
			if (null != temp) {
				description = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("hidden");
			if (null != temp) {
				hidden = Boolean.parseBoolean(temp) || "1".equals(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("hlinkClick".equals(name)) {
			instance = new Hyperlink();
			// Both hyperlink children use the same Hyperlink type; hlinkClick fills clickLink and
			// hlinkHover fills hoverLink, and each keeps only its last occurrence.
			clickLink = (Hyperlink) instance;
		} else if ("hlinkHover".equals(name)) {
			instance = new Hyperlink();
			hoverLink = (Hyperlink) instance;
		} else if ("extLst".equals(name)) {
			instance = new OfficeArtExtensionList();
			extensionList = (OfficeArtExtensionList) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_NonVisualDrawingProps' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
