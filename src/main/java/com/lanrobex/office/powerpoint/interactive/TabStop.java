package com.lanrobex.office.powerpoint.interactive;

/**
 * One level of a TextMasterStyle10Atom: its character formatting.
 */
public final class TabStop {
	private CharacterRun run;

	public TabStop(CharacterRun run) {
		this.run = run;
	}
}
