/*
 * Parses object style defaults. The element has no attributes, and createChild creates a
 * DefaultShapeDefinition for each of the spDef, lnDef and txDef children, plus an extension list
 * for extLst.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ObjectStyleDefaults extends ElementHandler {

	public DefaultShapeDefinition shapeDefault;
	public DefaultShapeDefinition lineDefault;
	public DefaultShapeDefinition textDefault;
	public OfficeArtExtensionList extensionList;

	@Override
	public void readAttributes(Attributes attributes) {

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("spDef".equals(name)) {
			instance = new DefaultShapeDefinition();
			// All three defaults share one handler type, so the child name alone decides which
			// field a definition lands in, and any absent child leaves its field null.
			shapeDefault = (DefaultShapeDefinition) instance;
		} else if ("lnDef".equals(name)) {
			instance = new DefaultShapeDefinition();
			lineDefault = (DefaultShapeDefinition) instance;
		} else if ("txDef".equals(name)) {
			instance = new DefaultShapeDefinition();
			textDefault = (DefaultShapeDefinition) instance;
		} else if ("extLst".equals(name)) {
			instance = new OfficeArtExtensionList();
			extensionList = (OfficeArtExtensionList) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_ObjectStyleDefaults' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
