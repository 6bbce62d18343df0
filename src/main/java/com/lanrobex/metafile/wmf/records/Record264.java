/*
 * Adds nothing to UnknownRecord except the fixed type 264.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_SETTEXTCHAREXTRA, not drawn.
 */
public final class Record264 extends UnknownRecord {

	public Record264() {
		super(264);
	}
}
