/*
 * Adds nothing to UnknownRecord except the fixed type 313.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_RESIZEPALETTE, not drawn.
 */
public final class Record313 extends UnknownRecord {

	public Record313() {
		super(313);
	}
}
