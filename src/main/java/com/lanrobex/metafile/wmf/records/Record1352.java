/*
 * Adds nothing to UnknownRecord except the fixed type 1352.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_EXTFLOODFILL, not drawn.
 */
public final class Record1352 extends UnknownRecord {

	public Record1352() {
		super(1352);
	}
}
