/*
 * Builds one paragraph. createChild stores the single pPr and endParaRPr handlers in fields, while
 * r, br and fld handlers are appended to runs as they arrive. The list therefore mirrors the
 * document order of the inline content.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * DrawingML 文本段落
 */
public final class TextParagraph extends ElementHandler {
	public TextParagraphProperties paragraphProperties;
	/**
	 * The list is created up front, so it is empty rather than null for a paragraph with no runs.
	 */
	public List<ElementHandler> runs = new ArrayList<ElementHandler>();
	public TextCharacterProperties endParagraphProperties;

	@Override
	public final void readAttributes(Attributes attributes) {

	}

	@Override
	public final ElementHandler createChild(String qName) {
		ElementHandler child;
		if ("pPr".equals(qName)) {
			paragraphProperties = new TextParagraphProperties();
			return paragraphProperties;
		} else if ("r".equals(qName)) {
			child = new RegularTextRun();
			runs.add(child);
		} else if ("br".equals(qName)) {
			child = new TextLineBreak();
			runs.add(child);
		} else if ("fld".equals(qName)) {
			child = new TextField();
			runs.add(child);
		} else if ("endParaRPr".equals(qName)) {
			endParagraphProperties = new TextCharacterProperties();
			return endParagraphProperties;
		} else {
			throw new RuntimeException("Element 'CT_TextParagraph' sholdn't have child element '" + qName + "'!");
		}
		return child;
	}
}
