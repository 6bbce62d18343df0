/*
 * Color naming a StubKind; toRgb ignores the kind and returns whatever ColorValue.TRANSPARENT
 * yields, and two SystemColors match only on the same kind.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.StubKind;
import com.lanrobex.office.powerpoint.common.PptContext;

class SystemColor extends ColorValue {
	public SystemColor(StubKind color) {
		this.sysColor = color;
	}

	@Override
	public final int toRgb(PptContext context) {return ColorValue.TRANSPARENT.toRgb(context);}

	@Override
	public final boolean matches(Property match) {
		boolean eq = false;
		if (SystemColor.class.isInstance(match)) {
			// Kinds are compared with ==, so equal but distinct objects do not match.
			eq = ((SystemColor) match).sysColor == this.sysColor;
		}
		return eq;
	}

	public String toString() {
		return "SysColor(" + this.sysColor + ")";
	}

	private StubKind sysColor;
}
