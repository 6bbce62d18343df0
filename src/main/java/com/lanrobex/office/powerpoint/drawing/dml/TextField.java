/*
 * Handles a text-field run. readAttributes keeps the required id and the optional type.
 * createChild builds run properties, paragraph properties or a StringType for the text, storing
 * each in its own field.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.xml.parser.types.StringType;

import org.xml.sax.Attributes;

/**
 * Unlike most sibling handlers the class is not final, but both overrides are final, so a subclass
 * cannot change how attributes or children are parsed.
 */
public class TextField extends ElementHandler {
	public String fieldId;
	public String fieldType;

	public TextCharacterProperties runProperties;

	public TextParagraphProperties paragraphProperties;

	public StringType text;

	@Override
	public final void readAttributes(Attributes attributes) {
		String stringValue;

		stringValue = attributes.getValue("id");
		// id is required: without a null check, an absent attribute passes null to new String,
		// which throws NullPointerException.
		fieldId = new String(stringValue);

		stringValue = attributes.getValue("type");
		if (stringValue != null) {
			fieldType = new String(stringValue);
		}
	}

	@Override
	public final ElementHandler createChild(String qName) {
		if ("rPr".equals(qName)) {
			runProperties = new TextCharacterProperties();
			return runProperties;
		} else if ("pPr".equals(qName)) {
			paragraphProperties = new TextParagraphProperties();
			return paragraphProperties;
		} else if ("t".equals(qName)) {
			text = new StringType();
			return text;
		}

		throw new RuntimeException("Element 'CT_TextField' sholdn't have child element '" + qName + "'!");
	}
}
