/*
 * Gathers tab children into a list in document order, making a TextTabStop for each and returning
 * it; other child names throw, and attributes are ignored.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TextTabStopList extends ElementHandler {
	
	/**
	 * Raw List holding only the TextTabStop objects added by createChild; it starts empty, so an
	 * element with no tab children leaves an empty list rather than null.
	 */
	public List tabs;
	
	public TextTabStopList() {
		this.tabs = new ArrayList();
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		if ("tab".equals(name)) {
			TextTabStop e = new TextTabStop();
			result = e;
			this.tabs.add(e);
		}
		else {
			throw new RuntimeException(
					"Element 'CT_TextTabStopList' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
