/*
 * Binds type 522 to UnknownRecord, whose read and play do nothing.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_SETTEXTJUSTIFICATION, not drawn.
 */
public final class Record522 extends UnknownRecord {

	public Record522() {
		super(522);
	}
}
