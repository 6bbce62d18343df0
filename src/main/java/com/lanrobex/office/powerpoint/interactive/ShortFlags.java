/*
 * Wraps a 16-bit style word whose low three bits report bold, italic and underline to code in the
 * same package.
 */
package com.lanrobex.office.powerpoint.interactive;

public final class ShortFlags {
	private short flags;

	public ShortFlags(short flags) {
		this.flags = flags;
	}

	final boolean isBold() {
		return (this.flags & 0x0001) != 0;
	}

	final boolean isItalic() {
		return (this.flags & 0x0002) != 0;
	}

	final boolean isUnderlined() {
		return (this.flags & 0x0004) != 0;
	}
}
