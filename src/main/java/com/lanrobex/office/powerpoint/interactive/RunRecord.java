package com.lanrobex.office.powerpoint.interactive;

/**
 * MasterTextPropRun: a run of characters and the master level it takes its style from.
 */
public final class RunRecord {
	private int count;
	private short level;

	public RunRecord(int count, short level) {
		this.count = count;
		this.level = level;
	}

	public final int getLength() {
		return this.count;
	}

	public final short getLevel() {
		return this.level;
	}
}
