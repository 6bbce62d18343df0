/*
 * Reads a table style's background. createChild keeps the fill, fill reference, effect and effect
 * reference in their own fields and throws for any other child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml.styles;

import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.drawing.dml.EffectProperties;
import com.lanrobex.office.powerpoint.drawing.dml.EffectReference;
import com.lanrobex.office.powerpoint.drawing.dml.FillProperties;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TableBackgroundStyle extends ElementHandler {
	public FillProperties fill;
	public ConnectionSite2 fillReference;
	public EffectProperties effect;
	public EffectReference effectReference;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("fill".equals(name)) {
			ret = fill = new FillProperties();
		} else if ("fillRef".equals(name)) {
			// The fillRef child is read by a ConnectionSite2 handler, the same type TableCellStyle
			// uses for its fillRef.
			ret = fillReference = new ConnectionSite2();
		} else if ("effect".equals(name)) {
			ret = effect = new EffectProperties();
		} else if ("effectRef".equals(name)) {
			ret = effectReference = new EffectReference();
		} else {
			throw new RuntimeException("Element 'CT_TableBackgroundStyle' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
