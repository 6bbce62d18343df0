/*
 * Collects the child sections of a presentation-properties element. It reads no attributes, so
 * readAttributes does nothing. createChild creates a handler for each known child name, stores it
 * in its field and returns it for the caller to fill. Any other name throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.ColorMru;

import org.xml.sax.Attributes;

public final class PresentationProperties extends ElementHandler {
	public HtmlPublishProperties htmlPublishProperties;
	public WebProperties webProperties;
	public PrintProperties printProperties;
	public ShowProperties showProperties;
	public ColorMru colorMru;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	/**
	 * A second element with the same name replaces the stored handler, so only the last one stays
	 * reachable through its field.
	 */
	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler result;
		if ("htmlPubPr".equals(string)) {
			result = htmlPublishProperties = new HtmlPublishProperties();
		} else if ("webPr".equals(string)) {
			result = webProperties = new WebProperties();
		} else if ("prnPr".equals(string)) {
			result = printProperties = new PrintProperties();
		} else if ("showPr".equals(string)) {
			result = showProperties = new ShowProperties();
		} else if ("clrMru".equals(string)) {
			result = colorMru = new ColorMru();
		} else if ("extLst".equals(string)) {
			result = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_PresentationProperties' sholdn't have child element '" + string + "'!");
		}
		return result;
	}

}
