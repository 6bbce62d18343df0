/*
 * Adds nothing to UnknownRecord except the fixed type 1042.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_SCALEVIEWPORTEXT, not drawn.
 */
public final class Record1042 extends UnknownRecord {

	public Record1042() {
		super(1042);
	}
}
