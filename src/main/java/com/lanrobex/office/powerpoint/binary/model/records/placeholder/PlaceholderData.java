/*
 * Reads a placeholder atom's body after its 8-byte header: a 4-byte little-endian index at body
 * offset 0, then one type byte and one size byte.
 */
package com.lanrobex.office.powerpoint.binary.model.records.placeholder;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * OEPlaceholderAtom: the placeholder a shape is, its position among the placeholders and its size.
 */
public class PlaceholderData extends Record {
	public static final int TYPE = 3011;

	private int index;
	private byte type;
	private byte size;

	public PlaceholderData(byte[] data, int offset, int len) {
		readHeader(data, offset);
		index = LittleEndian.getInt(data, offset + 8);
		type = data[offset + 12];
		size = data[offset + 13];
	}

	public final int getIndex() {
		return index;
	}

	/**
	 * The byte is widened with its sign, so a stored 0xFF returns -1 and not 255; getSize does the
	 * same.
	 */
	public final int getType() {
		return type;
	}

	public final int getSize() {
		return size;
	}
}
