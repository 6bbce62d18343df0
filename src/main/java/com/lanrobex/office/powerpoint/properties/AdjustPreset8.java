package com.lanrobex.office.powerpoint.properties;

/**
 * Line dash pattern, ECMA-376 prstDash "solid": dash and space lengths in line widths.
 */
final class AdjustPreset8 extends AdjustProperty {

	@Override
	public final int[] getValues() {
		return new int[] {};
	}
}
