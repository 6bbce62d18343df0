/*
 * Integer proportion in thousandths of a percent: HUNDRED_PERCENT is 100 * 1000 = 100000, so 50000
 * means half.
 */
package com.lanrobex.office.powerpoint.properties;

public class ProportionValue implements Property {

	public static final ProportionValue ZERO = new ProportionValue(0);
	public static final ProportionValue HUNDRED_PERCENT = new ProportionValue(100*1000);

	/**
	 * Zero always returns the shared ZERO instance, and every other value gets a new object.
	 */
	public static ProportionValue of(int value) {
		if (value==0) {
			return ZERO;
		}
		else {
			return new ProportionValue(value);
		}
	}

	private int value;

	public ProportionValue(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

	@Override
	public final boolean matches(Property property) {
		return false;
	}

}
