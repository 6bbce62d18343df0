package com.lanrobex.metafile.wmf.records;

/**
 * META_BITBLT (a device-dependent bitmap), not drawn.
 */
public final class Record2338 extends UnknownRecord {

	public Record2338() {
		super(2338);
	}
}
