package com.lanrobex.office.powerpoint.interactive;

/**
 * A tab stop: its position and its alignment.
 */
public final class TabStop {
	private short position;
	private short alignment;
	private CharacterRun run;

	public TabStop(short position, short alignment) {
		this.position = position;
		this.alignment = alignment;
	}

	public TabStop(CharacterRun run) {
		this.run = run;
	}

	public final short getPosition() {
		return this.position;
	}

	public final short getAlignment() {
		return this.alignment;
	}
}
