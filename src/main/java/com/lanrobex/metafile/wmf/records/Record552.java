/*
 * Binds type 552 to UnknownRecord, whose read and play do nothing.
 */
package com.lanrobex.metafile.wmf.records;

/**
 * META_FILLREGION, not drawn.
 */
public final class Record552 extends UnknownRecord {

	public Record552() {
		super(552);
	}
}
