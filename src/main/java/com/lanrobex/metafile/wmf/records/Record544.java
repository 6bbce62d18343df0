/*
 * Binds type 544 to UnknownRecord, whose read and play do nothing.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_OFFSETCLIPRGN, not drawn.
 */
public final class Record544 extends UnknownRecord {

	public Record544() {
		super(544);
	}
}
