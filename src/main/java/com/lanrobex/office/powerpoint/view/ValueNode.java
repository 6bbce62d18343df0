/*
 * Holds a value with an optional parent. resolveValue climbs the parent chain to the first
 * non-null value, or returns null when none is found.
 */
package com.lanrobex.office.powerpoint.view;

public final class ValueNode {
	private Object value;

	private ValueNode parent;

	public ValueNode(Object value) {
		this.value = value;
	}

	public final Object resolveValue() {
		ValueNode node = this;
		while (node.value == null) {
			if (node.parent == null) {
				return null;
			}
			node = node.parent;
		}
		return node.value;
	}

	public final void setParent(ValueNode parent) {
		this.parent = parent;
	}
}
