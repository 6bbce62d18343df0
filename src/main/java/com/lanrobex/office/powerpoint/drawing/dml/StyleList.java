/*
 * Gathers a style matrix's optional name and its four style lists (fill, line, effect and
 * background fill), each built as a child handler.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class StyleList extends ElementHandler {
	public String name;
	public FillStyleList fillStyles;
	public LineStyleList lineStyles;
	public EffectStyleList effectStyles;
	public FillStyleList backgroundFillStyles;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("name");
		if (value != null) {
			name = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// The createChild parameter shadows the name field, so these comparisons use the child's
		// element name. fillStyleLst and bgFillStyleLst both build a FillStyleList but land in
		// separate fields.
		if ("fillStyleLst".equals(name)) {
			ret = fillStyles = new FillStyleList();
		} else if ("lnStyleLst".equals(name)) {
			ret = lineStyles = new LineStyleList();
		} else if ("effectStyleLst".equals(name)) {
			ret = effectStyles = new EffectStyleList();
		} else if ("bgFillStyleLst".equals(name)) {
			ret = backgroundFillStyles = new FillStyleList();
		} else {
			throw new RuntimeException("Element 'CT_StyleMatrix' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
