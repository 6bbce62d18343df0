package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

/**
 * CT_TextFont (Specifies a Text Font)
 */
public final class TextFont extends ElementHandler {
	public String typeface;
	public byte[] panose;
	public int pitchFamily = 0;
	public int charset = 1;

	@Override
	public final void readAttributes(Attributes attributes) {
		String stringValue;

		stringValue = attributes.getValue("typeface");
		if (stringValue != null) {
			typeface = new String(stringValue);
		}

		stringValue = attributes.getValue("panose");
		if (stringValue != null) {
			panose = new byte[stringValue.length() / 2];
			for (int i = 0; i < panose.length; i++)
				panose[i] = (byte) Integer.parseInt(stringValue.substring(2 * i, 2 * i + 2), 16);
		}

		stringValue = attributes.getValue("pitchFamily");
		if (stringValue != null) {
			pitchFamily = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("charset");
		if (stringValue != null) {
			charset = Integer.parseInt(stringValue);
		}
	}

	@Override
	public final ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'CT_TextFont' sholdn't have child element '" + qName + "'!");
	}
}
