package com.lanrobex.office.powerpoint.properties;

import java.util.List;

/**
 * A gradient fill: its colours, their positions (in 1/1000 percent) and the tile mode.
 */
public abstract class ShapeFill extends BaseValue {
	List entries;
	List indexes;
	EnumValue value;

	public final List getColors() {
		return entries;
	}

	public final List getPositions() {
		return indexes;
	}

	public final EnumValue getTileMode() {
		return value;
	}
}
