package com.lanrobex.office.powerpoint.properties;

/**
 * Line dash pattern, ECMA-376 prstDash "sysDot": dash and space lengths in line widths.
 */
final class AdjustPreset12 extends AdjustProperty {

	@Override
	public final int[] getValues() {
		return new int[] {1, 1};
	}
}
