package com.lanrobex.office.powerpoint.properties;

/**
 * Line dash pattern, ECMA-376 prstDash "lgDash": dash and space lengths in line widths.
 */
final class AdjustPreset5 extends AdjustProperty {

	@Override
	public final int[] getValues() {
		return new int[] {8, 3};
	}
}
