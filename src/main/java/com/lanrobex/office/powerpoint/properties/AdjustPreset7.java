package com.lanrobex.office.powerpoint.properties;

/**
 * Line dash pattern, ECMA-376 prstDash "lgDashDotDot": dash and space lengths in line widths.
 */
final class AdjustPreset7 extends AdjustProperty {

	@Override
	public final int[] getValues() {
		return new int[] {8, 3, 1, 3, 1, 3};
	}
}
