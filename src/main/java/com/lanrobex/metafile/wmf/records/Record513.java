/*
 * Adds nothing to UnknownRecord except the fixed type 513.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_SETBKCOLOR, not drawn.
 */
public final class Record513 extends UnknownRecord {

	public Record513() {
		super(513);
	}
}
