/*
 * Parses a record body of six 32-bit integers followed by a chain of strings: one name, height tag
 * strings, a title and notes. Each string is a 2-byte flag, a 2-byte length n and n + 1 bytes, so
 * each string's position depends on the lengths of all earlier ones and the reads must stay in
 * this order. The bytes after the notes go into extra.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class TextHeaderAtom extends Record {

	public static final int TYPE = 0x406;
	
	private int id;
	private int width;
	private int height;
	private int depth;
	private int flags;
	private int offset;
	private PrefixedString name;
	private PrefixedString[] tags;
	private PrefixedString title;
	private PrefixedString notes;
	private byte[] extra;
	
	public TextHeaderAtom(byte[] data, int offset, int len) {
		readHeader(data, offset);
		this.id = LittleEndian.getInt(data, offset + 8 + 0);
		this.width = LittleEndian.getInt(data, offset + 8 + 4);
		this.height = LittleEndian.getInt(data, offset + 8 + 8);
		this.depth = LittleEndian.getInt(data, offset + 8 + 12);
		this.flags = LittleEndian.getInt(data, offset + 8 + 16);
		// this.offset is the sixth integer field; the bare offset is the constructor parameter,
		// which is later reused as the read cursor.
		this.offset = LittleEndian.getInt(data, offset + 8 + 20);
		this.name = new PrefixedString();
		this.name.setFlag(LittleEndian.getShort(data, offset + 8 + 24));
		short stringLength = LittleEndian.getShort(data, offset + 8 + 26);
		this.name.setLength(stringLength);
		byte[] byteMap = new byte[stringLength + 1];
		System.arraycopy(data, offset + 8 + 28, byteMap, 0, stringLength + 1);
		// From here on offset is the read position just past the name; e.g. a record at 0 with
		// name length 3 puts the first tag at 8 + 28 + 4 = 40.
		offset = offset + 8 + 28 + stringLength + 1;
		this.name.setBytes(byteMap);
		// The integer stored in height sets how many tag strings follow, and zero leaves an empty
		// array.
		this.tags = new PrefixedString[this.height];
		for(int i = 0; i != this.height; ++i) {
			this.tags[i] = new PrefixedString();
			this.tags[i].setFlag(LittleEndian.getShort(data, offset));
			offset += 2;
			stringLength = LittleEndian.getShort(data, offset);
			offset += 2;
			this.tags[i].setLength(stringLength);
			byteMap = new byte[stringLength + 1];
			System.arraycopy(data, offset, byteMap, 0, stringLength + 1);
			offset += stringLength + 1;
			this.tags[i].setBytes(byteMap);
		}
		this.title = new PrefixedString();
		this.title.setFlag(LittleEndian.getShort(data, offset));
		offset += 2;
		stringLength = LittleEndian.getShort(data, offset);
		offset += 2;
		this.title.setLength(stringLength);
		byteMap = new byte[stringLength + 1];
		System.arraycopy(data, offset, byteMap, 0, stringLength + 1);
		offset += stringLength + 1;
		this.title.setBytes(byteMap);
		this.notes = new PrefixedString();
		this.notes.setFlag(LittleEndian.getShort(data, offset));
		offset += 2;
		stringLength = LittleEndian.getShort(data, offset);
		offset += 2;
		this.notes.setLength(stringLength);
		byteMap = new byte[stringLength + 1];
		System.arraycopy(data, offset, byteMap, 0, stringLength + 1);
		offset += stringLength + 1;
		this.notes.setBytes(byteMap);
		// The size of extra is 8 plus the header body length minus id, copied from the current
		// position; e.g. body 100 and id 60 give 48 bytes.
		this.extra = new byte[8 + this.getLength() - this.id];
		System.arraycopy(data, offset, this.extra, 0, this.extra.length);
	}
	
}
