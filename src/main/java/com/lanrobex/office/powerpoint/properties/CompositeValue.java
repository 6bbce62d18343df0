/*
 * Groups a UniqueKey target with two RectProperty values, plus an optional ProportionValue ref and
 * a flag that default to null and false. Two composites match when their targets are equal and
 * each rect matches its counterpart.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.util2.UniqueKey;

public final class CompositeValue extends BaseValue {
	private UniqueKey target;
	private RectProperty first;
	private RectProperty second;
	private boolean flag = false;

	public CompositeValue(UniqueKey target, RectProperty first, RectProperty second) {
		this.target = target;
		this.first = first;
		this.second = second;
	}

	@Override
	public final boolean matches(Property match) {
		boolean eq = false;
		if (match instanceof CompositeValue) {
			CompositeValue that = (CompositeValue) match;
			// The ref and flag take no part in matching, so composites that differ only in those
			// still match; a null target on this side throws NullPointerException here.
			eq = this.target.equals(that.target)
					&& this.first.matches(that.first) && this.second.matches(that.second);
		}
		return eq;
	}

	public CompositeValue(UniqueKey target, RectProperty first, RectProperty second, ProportionValue ref) {
		this.target = target;
		this.first = first;
		this.second = second;
		this.ref = ref;
	}

	public CompositeValue(UniqueKey target, RectProperty first, RectProperty second, ProportionValue ref, boolean flag) {
		this.target = target;
		this.first = first;
		this.second = second;
		this.ref = ref;
		this.flag = flag;
	}

	public final UniqueKey getTarget() {return this.target;}

	public final boolean isFlag() {return this.flag;}
}
