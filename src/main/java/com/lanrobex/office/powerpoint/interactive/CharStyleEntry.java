package com.lanrobex.office.powerpoint.interactive;

/**
 * TabStop: the position of a tab stop and its type (left, center, right, decimal).
 */
public final class CharStyleEntry {
	private short position;
	private short type;

	public CharStyleEntry(short position, short type) {
		this.position = position;
		this.type = type;
	}

	public final short getPosition() {
		return this.position;
	}

	public final short getType() {
		return this.type;
	}
}
