/*
 * Binds type 564 to UnknownRecord, whose read and play do nothing.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_SELECTPALETTE, not drawn.
 */
public final class Record564 extends UnknownRecord {

	public Record564() {
		super(564);
	}
}
