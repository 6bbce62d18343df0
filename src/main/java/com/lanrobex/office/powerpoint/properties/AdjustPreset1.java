package com.lanrobex.office.powerpoint.properties;

/**
 * Line dash pattern, the default: a solid line: dash and space lengths in line widths.
 */
final class AdjustPreset1 extends AdjustProperty {

	@Override
	public final int[] getValues() {
		return new int[] {};
	}
}
