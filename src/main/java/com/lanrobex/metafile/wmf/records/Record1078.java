/*
 * Adds nothing to UnknownRecord except the fixed type 1078.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_ANIMATEPALETTE, not drawn.
 */
public final class Record1078 extends UnknownRecord {

	public Record1078() {
		super(1078);
	}
}
