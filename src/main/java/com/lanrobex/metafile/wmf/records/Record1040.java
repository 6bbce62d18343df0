/*
 * Adds nothing to UnknownRecord except the fixed type 1040.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_SCALEWINDOWEXT, not drawn.
 */
public final class Record1040 extends UnknownRecord {

	public Record1040() {
		super(1040);
	}
}
