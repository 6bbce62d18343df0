package com.lanrobex.office.powerpoint.properties;

/**
 * Line dash pattern, ECMA-376 prstDash "sysDashDot": dash and space lengths in line widths.
 */
final class AdjustPreset10 extends AdjustProperty {

	@Override
	public final int[] getValues() {
		return new int[] {3, 1, 1, 1};
	}
}
