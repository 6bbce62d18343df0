/*
 * Width given as a unit code and an amount; toString names codes 1, 2 and 3 as promils, EMUs and
 * points, and any other as auto. create reuses AUTO for unit 4 and ZERO_EMUS for unit 2 with
 * amount 0, and otherwise builds a new instance.
 */
package com.lanrobex.office.powerpoint.properties;

import com.common.debug.check.Assert;

public class WidthValue implements Property {
	public static final WidthValue AUTO = new WidthValue(4, 0);
	public static final WidthValue ZERO_EMUS = new WidthValue(2, 0);
	/**
	 * Same unit and amount as ZERO_EMUS, so the two match though they are different objects.
	 */
	public static final WidthValue DEFAULT_WIDTH = new WidthValue(2, 0);
	public static final WidthValue ZERO_POINTS = new WidthValue(3, 0);
	private int amount;
	private int unit;

	private WidthValue(int u, int a) {
		this.unit = u;
		this.amount = a;
	}

	public static WidthValue create(int u, int a) {
		// Any amount with unit 4 collapses to AUTO, so create(4, 7) returns AUTO, whose amount is
		// 0.
		if (u == 4) {
			return AUTO;
		} else if (u == 2 && a == 0) {
			return ZERO_EMUS;
		}
		return new WidthValue(u, a);
	}

	@Override
	public final boolean matches(Property match) {
		if (match instanceof WidthValue) {
			WidthValue that = (WidthValue) match;
			return this.unit == that.unit && this.amount == that.amount;
		}
		return false;
	}

	public final int getAmount() {
		Assert.check(this.unit != 4);
		return this.amount;
	}

	public final int getUnit() {
		Assert.check(this.unit != 4);
		return this.unit;
	}

	@Override
	public String toString() {
		return this.unit == 1 ? "Width: PROMILS value " + this.amount : this.unit == 2 ? "Width: EMUS value " + this.amount :
				this.unit == 3 ? "Width: Point value " + this.amount : "Width: AUTO value " + this.amount;
	}

}
