/*
 * Binds type 527 to UnknownRecord, whose read and play do nothing.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_OFFSETWINDOWORG, not drawn.
 */
public final class Record527 extends UnknownRecord {

	public Record527() {
		super(527);
	}
}
