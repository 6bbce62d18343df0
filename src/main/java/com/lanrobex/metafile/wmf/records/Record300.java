/*
 * Adds nothing to UnknownRecord except the fixed type 300.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_SELECTCLIPREGION, not drawn.
 */
public final class Record300 extends UnknownRecord {

	public Record300() {
		super(300);
	}
}
