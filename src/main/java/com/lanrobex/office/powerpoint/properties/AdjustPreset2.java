package com.lanrobex.office.powerpoint.properties;

/**
 * Line dash pattern, ECMA-376 prstDash "dash": dash and space lengths in line widths.
 */
final class AdjustPreset2 extends AdjustProperty {

	@Override
	public final int[] getValues() {
		return new int[] {4, 3};
	}
}
