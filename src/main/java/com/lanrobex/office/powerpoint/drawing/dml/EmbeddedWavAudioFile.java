/*
 * Reads an embedded audio reference from its attributes: a relationship id, an optional name and a
 * builtIn flag. It has no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EmbeddedWavAudioFile extends ElementHandler {
	public String embedRelId;
	public String name;
	public boolean builtIn = false;

	@Override
	public final void readAttributes(Attributes attrs) {
		// The id is looked up by namespace URI and local name and is required: if absent, v is
		// null and new String(v) throws NullPointerException.
		String v = attrs.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				"embed");
		this.embedRelId = new String(v);
		v = attrs.getValue("name");
		if (v != null) {
			this.name = new String(v);
		}
		v = attrs.getValue("builtIn");
		if (v != null) {
			// Accepts "true" in any letter case, or "1"; "0" or "false" yield false, and an absent
			// attribute keeps the default false.
			this.builtIn = Boolean.parseBoolean(v) || "1".equals(v);
		}
	}

	@Override
	public final ElementHandler createChild(String ns) {
		throw new RuntimeException(
				"Element 'CT_EmbeddedWAVAudioFile' sholdn't have child element '"
						+ ns + "'!");
	}
}
