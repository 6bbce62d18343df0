/*
 * Adds nothing to UnknownRecord except the fixed type 1574.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_ESCAPE, not drawn.
 */
public final class Record1574 extends UnknownRecord {

	public Record1574() {
		super(1574);
	}
}
