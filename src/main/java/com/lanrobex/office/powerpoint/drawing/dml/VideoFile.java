/*
 * Keeps the namespaced link attribute as a string and an optional extLst child as an
 * OfficeArtExtensionList; other child names make createChild throw.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class VideoFile extends ElementHandler {
	
	public String link;
	public OfficeArtExtensionList extensionList;
	
	public VideoFile() { }
	
	@Override
	public final void readAttributes(
			Attributes attrs) {
		
		String sValue;
		// Lookup is by the relationships namespace URI plus the local name link, not by qualified
		// name; if absent, getValue returns null and new String(null) throws NullPointerException.
		sValue = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
		this.link = new String(sValue);
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		if ("extLst".equals(name)) {
			result = this.extensionList = new OfficeArtExtensionList();
		}
		else {
			throw new RuntimeException(
					"Element 'CT_VideoFile' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
