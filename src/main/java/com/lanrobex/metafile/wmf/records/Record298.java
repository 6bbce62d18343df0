/*
 * Adds nothing to UnknownRecord except the fixed type 298.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_INVERTREGION, not drawn.
 */
public final class Record298 extends UnknownRecord {

	public Record298() {
		super(298);
	}
}
