/*
 * Binds type 529 to UnknownRecord, whose read and play do nothing.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_OFFSETVIEWPORTORG, not drawn.
 */
public final class Record529 extends UnknownRecord {

	public Record529() {
		super(529);
	}
}
