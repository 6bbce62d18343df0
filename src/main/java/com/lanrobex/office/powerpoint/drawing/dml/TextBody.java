/*
 * Reads a text body. createChild keeps the body properties and the list style in single fields,
 * appends each paragraph in document order, and throws for any other child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TextBody extends ElementHandler {
	public TextBodyProperties bodyProperties;
	public TextListStyle listStyle;
	public List paragraphs = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("bodyPr".equals(name)) {
			ret = bodyProperties = new TextBodyProperties();
		} else if ("lstStyle".equals(name)) {
			ret = listStyle = new TextListStyle();
		} else if ("p".equals(name)) {
			// Paragraphs are only appended, so their order in the list is their order in the
			// document.
			ret = new TextParagraph();
			paragraphs.add(ret);
		} else {
			throw new RuntimeException("Element 'CT_TextBody' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
