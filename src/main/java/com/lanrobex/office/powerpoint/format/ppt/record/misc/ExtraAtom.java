/*
 * Copies the whole body, getLength bytes after the header, into an array of its own, which getData
 * returns as is.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.misc;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * SoundDataBlob: the bytes of a sound.
 */
public class ExtraAtom extends Record {
	private byte[] data;

	public ExtraAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		data = new byte[getLength()];
		System.arraycopy(source, start + 8, data, 0, data.length);
	}

	public final byte[] getData() {
		return data;
	}

	public static final int TYPE = 2023;
}
