package com.lanrobex.office.powerpoint.properties;

/**
 * Line dash pattern, ECMA-376 prstDash "sysDashDotDot": dash and space lengths in line widths.
 */
final class AdjustPreset11 extends AdjustProperty {

	@Override
	public final int[] getValues() {
		return new int[] {3, 1, 1, 1, 1, 1};
	}
}
