package com.lanrobex.office.powerpoint.properties;

/**
 * An entry of the theme's effect styles; the viewer draws no effects, so all are alike.
 */
public final class EffectStyle implements Property {

	@Override
	public final boolean matches(Property property) {
		return property instanceof EffectStyle;
	}
}
