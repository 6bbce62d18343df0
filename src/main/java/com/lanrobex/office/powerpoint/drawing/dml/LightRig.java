/*
 * Parses a light rig element: the rig and dir attributes are copied as strings, and an optional
 * rot child is stored as its LightRotation.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class LightRig extends ElementHandler {

	public String rigPreset;
	public String lightDirection;
	public LightRotation rotation;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("rig");
			// There is no null check here, and new String(null) throws NullPointerException, so
			// both rig and dir must be present.
			rigPreset = new String(temp);
		}
		{
			String temp = attributes.getValue("dir");
			lightDirection = new String(temp);
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("rot".equals(name)) {
			instance = new LightRotation();
			rotation = (LightRotation) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_LightRig' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
