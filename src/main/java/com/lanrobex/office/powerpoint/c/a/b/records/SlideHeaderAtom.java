/*
 * Reads a slide header atom as a fixed run of little-endian fields after its 8-byte header and
 * exposes only width and height. Each read advances offset by the field's size, so the order of
 * reads follows the byte layout and cannot be reshuffled.
 */
package com.lanrobex.office.powerpoint.c.a.b.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Atom;
import com.lanrobex.office.common.LittleEndian;

public class SlideHeaderAtom extends Atom {
	
	public static final int TYPE = 0x0FF5;
	
	private int id;
	private short flags;
	private byte layoutType;
	private byte layoutFlags;
	private int width;
	private int height;
	private int masterId;
	private int notesId;
	private short slideNumber;
	private short reserved;
	private int extraValue;
	
	/**
	 * offset is the header start; len is not read, because the body length comes from the header
	 * itself.
	 */
	public SlideHeaderAtom(byte[] data, int offset, int len) {
		this.readHeader(data, offset);
		offset += 8;
		this.id = LittleEndian.getInt(data, offset);
		offset += 4;
		this.flags = LittleEndian.getShort(data, offset);
		offset += 2;
		this.layoutType = data[offset++];
		this.layoutFlags = data[offset++];
		this.width = LittleEndian.getInt(data, offset);
		offset += 4;
		this.height = LittleEndian.getInt(data, offset);
		offset += 4;
		this.masterId = LittleEndian.getInt(data, offset);
		offset += 4;
		this.notesId = LittleEndian.getInt(data, offset);
		offset += 4;
		this.slideNumber = LittleEndian.getShort(data, offset);
		offset += 2;
		this.reserved = LittleEndian.getShort(data, offset);
		offset += 2;
		// the last field is only present in longer records
		if(this.getLength() > 28) {
			this.extraValue = LittleEndian.getInt(data, offset);
		}
	}
	
	public final int getWidth() {
		return this.width;
	}

	public final int getHeight() {
		return this.height;
	}
	
}
