package com.lanrobex.office.powerpoint.properties;

/**
 * Line dash pattern, ECMA-376 prstDash "dashDot": dash and space lengths in line widths.
 */
final class AdjustPreset3 extends AdjustProperty {

	@Override
	public final int[] getValues() {
		return new int[] {4, 3, 1, 3};
	}
}
