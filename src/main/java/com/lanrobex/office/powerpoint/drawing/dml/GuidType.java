/*
 * Receives element text through TextContent.setText and keeps it unchanged in value; it reads no
 * attributes and rejects child elements.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.TextContent;

import org.xml.sax.Attributes;

public final class GuidType extends ElementHandler implements TextContent {
	
	public String value;
	
	public GuidType() { }
	
	@Override
	public final void setText(String value) {
		// No format check: whatever text arrives is stored, and a later call replaces the earlier
		// value.
		this.value = value;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'ST_GuidType' sholdn't have child element '"
				+ name + "'!");
	}
	
}
