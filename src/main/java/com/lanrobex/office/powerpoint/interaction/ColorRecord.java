/*
 * Decodes one fixed-layout record. After the header it reads a 4-byte value wrapped as a
 * RecordHeader, then attributes, width, height, a 64-byte name block turned into text, and an
 * options word whose bits back the lock and hidden queries.
 */
package com.lanrobex.office.powerpoint.interaction;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.powerpoint.binary.file.record.header.RecordHeader;
import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.powerpoint.binary.format.util.TextReader;

public class ColorRecord extends Record {
	public final static int TYPE = 0x0401;

	/**
	 * Payload offsets are relative to offset + 8: 0 color, 4 attributes, 8 width, 10 height, 12
	 * name, 76 options, so at least 80 payload bytes must be present.
	 */
	public ColorRecord(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		byte[] rh = new byte[4];
		System.arraycopy(data, offset + 0 + 8, rh, 0, rh.length);
		this.color = new RecordHeader(rh);
		this.attributes = LittleEndian.readInt(data, offset + 4 + 8);
		this.width = LittleEndian.readShort(data, offset + 8 + 8);
		this.height = LittleEndian.readShort(data, offset + 10 + 8);
		this.nameBytes = new byte[64];
		System.arraycopy(data, offset + 12 + 8, nameBytes, 0,
				nameBytes.length);
		this.name = (nameBytes != null ? TextReader.read(nameBytes) : null);
		this.options = LittleEndian.readInt(
				data,
				offset + 12 + 64 + 8);
	}

	/**
	 * True if any bit of the mask is set in options; isLocked tests 0x10 and isHidden 0x20.
	 */
	private boolean hasOption(int option) {
		return (this.options & option) != 0;
	}

	public final RecordHeader getColor() {
		return this.color;
	}

	public final boolean isLocked() {
		return this.hasOption(0x10);
	}

	public final boolean isHidden() {
		return this.hasOption(0x20);
	}

	private RecordHeader color;

	private int attributes;

	private short width;

	private short height;

	private byte[] nameBytes;

	private int options;

	private String name;
}
