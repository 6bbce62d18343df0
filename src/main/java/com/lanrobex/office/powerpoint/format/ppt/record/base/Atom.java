package com.lanrobex.office.powerpoint.format.ppt.record.base;

/**
 * An atom that no record class reads: its header is kept, its body skipped.
 */
public class Atom extends Record {

	public Atom() {
	}

	public Atom(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
