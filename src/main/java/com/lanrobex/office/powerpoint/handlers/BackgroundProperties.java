/*
 * Holds the parsed content of a background-properties element. readAttributes sets the
 * shadeToTitle flag. For each recognised child, createChild builds a handler, stores it in the
 * matching public field and returns it so the caller can fill it from the child's own content.
 * Fields for children that never appear stay null.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.EffectContainer;
import com.lanrobex.office.powerpoint.drawing.dml.EffectList;
import com.lanrobex.office.powerpoint.drawing.dml.GradientFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.GroupFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.NoFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.PatternFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.SolidFill;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class BackgroundProperties extends ElementHandler {
	public boolean shadeToTitle = false;

	public NoFillProperties noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFillProperties grpFill;
	public EffectList effectLst;
	public EffectContainer effectDag;
	public ExtensionList extLst;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("shadeToTitle");
		if (value != null) {
			// Both boolean spellings are accepted: "true" in any letter case or "1" gives true,
			// while "false", "0" or any other text gives false.
			shadeToTitle = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		// The uri argument is compared with bare element names. A repeated child replaces the
		// earlier handler in its field, so only the last one is kept.
		if ("noFill".equals(uri)) {
			noFill = new NoFillProperties();
			handler = noFill;
		} else if ("solidFill".equals(uri)) {
			solidFill = new SolidFill();
			handler = solidFill;
		} else if ("gradFill".equals(uri)) {
			gradFill = new GradientFillProperties();
			handler = gradFill;
		} else if ("blipFill".equals(uri)) {
			blipFill = new BlipFillProperties();
			handler = blipFill;
		} else if ("pattFill".equals(uri)) {
			pattFill = new PatternFillProperties();
			handler = pattFill;
		} else if ("grpFill".equals(uri)) {
			grpFill = new GroupFillProperties();
			handler = grpFill;
		} else if ("effectLst".equals(uri)) {
			effectLst = new EffectList();
			handler = effectLst;
		} else if ("effectDag".equals(uri)) {
			effectDag = new EffectContainer();
			handler = effectDag;
		} else if ("extLst".equals(uri)) {
			extLst = new ExtensionList();
			handler = extLst;
		} else {
			// Any name outside the nine listed children stops parsing with an unchecked exception.
			throw new RuntimeException(
					"Element 'CT_BackgroundProperties' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
