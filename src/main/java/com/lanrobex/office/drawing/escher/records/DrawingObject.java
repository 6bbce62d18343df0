package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.common.LittleEndian;

import java.util.ArrayList;

/**
 * An Office Drawing record (MS-ODRAW OfficeArtRecordHeader and its body). Records without
 * a class of their own keep their body as bytes.
 */
public class DrawingObject {
	private short options;
	private short recordType;
	private int length;
	protected byte[] data;
	private EscherContainer parent;

	protected final int readHeader(byte[] data, int offset) {
		options = LittleEndian.getShort(data, offset);
		recordType = LittleEndian.getShort(data, offset + 2);
		length = LittleEndian.getInt(data, offset + 4);
		if (length < 0 || offset + 8 + length > data.length) {
			throw new IllegalStateException("Drawing record " + (recordType & 0xFFFF) + " at " + offset + " runs past the data");
		}
		return length;
	}

	/**
	 * Reads the record at offset; returns the number of bytes read, header included.
	 */
	public int read(byte[] data, int offset, DrawingReader reader) {
		readHeader(data, offset);
		this.data = new byte[length];
		System.arraycopy(data, offset + 8, this.data, 0, length);
		return 8 + length;
	}

	public final short getRecordType() {
		return recordType;
	}

	public final int getInstance() {
		return (options & 0xFFFF) >> 4;
	}

	public final int getLength() {
		return length;
	}

	public final byte[] getData() {
		return data;
	}

	public ArrayList getChildren() {
		return new ArrayList();
	}

	public final DrawingObject getChild(int index) {
		ArrayList children = getChildren();
		return index < children.size() ? (DrawingObject) children.get(index) : null;
	}

	/** Sets the group container that holds this record. */
	public final void setParent(EscherContainer parent) {
		this.parent = parent;
	}
}
