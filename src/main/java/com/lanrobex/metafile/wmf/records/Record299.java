/*
 * Adds nothing to UnknownRecord except the fixed type 299.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_PAINTREGION, not drawn.
 */
public final class Record299 extends UnknownRecord {

	public Record299() {
		super(299);
	}
}
