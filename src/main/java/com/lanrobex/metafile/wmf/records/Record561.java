/*
 * Binds type 561 to UnknownRecord, whose read and play do nothing.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_SETMAPPERFLAGS, not drawn.
 */
public final class Record561 extends UnknownRecord {

	public Record561() {
		super(561);
	}
}
