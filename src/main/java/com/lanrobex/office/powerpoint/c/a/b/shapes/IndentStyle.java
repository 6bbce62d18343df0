/*
 * Holds an indent and a level, each set once by the constructor.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

public final class IndentStyle {
	private short indent;
	private short level;

	public IndentStyle(short indent, short level) {
		this.indent = indent;
		this.level = level;
	}
}
