/*
 * Holds a list style made of a default paragraph-properties block, one block for each outline
 * level from 1 to 9, and an extension list. createChild builds each when its element appears and
 * keeps it in its own field. No attributes are read, and any child name outside this set throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextListStyle extends ElementHandler {
	/**
	 * All fields stay null until their element is seen, so a style naming only lvl1pPr leaves the
	 * other nine paragraph-property fields null.
	 */
	public TextParagraphProperties defaultParagraphProperties;
	public TextParagraphProperties level1ParagraphProperties;
	public TextParagraphProperties level2ParagraphProperties;
	public TextParagraphProperties level3ParagraphProperties;
	public TextParagraphProperties level4ParagraphProperties;
	public TextParagraphProperties level5ParagraphProperties;
	public TextParagraphProperties level6ParagraphProperties;
	public TextParagraphProperties level7ParagraphProperties;
	public TextParagraphProperties level8ParagraphProperties;
	public TextParagraphProperties level9ParagraphProperties;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {

	}

	@Override
	public final ElementHandler createChild(String qName) {
		// Names are matched exactly, so "lvl10pPr" or a different letter case such as "Lvl1pPr"
		// falls through to the throw. A repeated name replaces the earlier handler.
		if ("defPPr".equals(qName)) {
			defaultParagraphProperties = new TextParagraphProperties();
			return defaultParagraphProperties;
		} else if ("lvl1pPr".equals(qName)) {
			level1ParagraphProperties = new TextParagraphProperties();
			return level1ParagraphProperties;
		} else if ("lvl2pPr".equals(qName)) {
			level2ParagraphProperties = new TextParagraphProperties();
			return level2ParagraphProperties;
		} else if ("lvl3pPr".equals(qName)) {
			level3ParagraphProperties = new TextParagraphProperties();
			return level3ParagraphProperties;
		} else if ("lvl4pPr".equals(qName)) {
			level4ParagraphProperties = new TextParagraphProperties();
			return level4ParagraphProperties;
		} else if ("lvl5pPr".equals(qName)) {
			level5ParagraphProperties = new TextParagraphProperties();
			return level5ParagraphProperties;
		} else if ("lvl6pPr".equals(qName)) {
			level6ParagraphProperties = new TextParagraphProperties();
			return level6ParagraphProperties;
		} else if ("lvl7pPr".equals(qName)) {
			level7ParagraphProperties = new TextParagraphProperties();
			return level7ParagraphProperties;
		} else if ("lvl8pPr".equals(qName)) {
			level8ParagraphProperties = new TextParagraphProperties();
			return level8ParagraphProperties;
		} else if ("lvl9pPr".equals(qName)) {
			level9ParagraphProperties = new TextParagraphProperties();
			return level9ParagraphProperties;
		} else if ("extLst".equals(qName)) {
			extensionList = new OfficeArtExtensionList();
			return extensionList;
		}

		throw new RuntimeException("Element 'CT_TextListStyle' sholdn't have child element '" + qName + "'!");
	}
}
