/*
 * Reads a list of table styles and the id of its default style. createChild appends one TableStyle
 * per tblStyle child in document order and throws for any other child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.drawing.dml.styles.TableStyle;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TableStyleList extends ElementHandler {
	public String defaultStyleId;
	public List styles = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
		// The def attribute must be present, because new String(null) throws NullPointerException.
		defaultStyleId = new String(attrs.getValue("def"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("tblStyle".equals(name)) {
			ret = new TableStyle();
			styles.add(ret);
		} else {
			throw new RuntimeException("Element 'CT_TableStyleList' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
