/*
 * Adds nothing to UnknownRecord except the fixed type 1065.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_FRAMEREGION, not drawn.
 */
public final class Record1065 extends UnknownRecord {

	public Record1065() {
		super(1065);
	}
}
