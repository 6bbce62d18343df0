/*
 * Reads a type byte and a subtype byte, then copies the remaining length - 2 payload bytes. It
 * parses those bytes as a drawing object when the short at payload offset 2 falls in the accepted
 * set.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.drawing.escher.records.DrawingObject;
import com.lanrobex.office.drawing.escher.records.DrawingReader;
import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class TextSpecialInfo extends Record {
	public final static int TYPE = 0x07F9;

	public TextSpecialInfo(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		int n = offset + 8;
		this.type = data[n];
		this.subtype = data[n + 1];
		this.data = new byte[this.getLength() - 2];
		System.arraycopy(data, n + 2, this.data, 0, this.data.length);
		// The check needs at least four copied bytes; when it fails, document stays null.
		final short recType = LittleEndian.readShort(this.data, 2);

		// Only payloads starting with a drawing record type in this range are parsed
		if (-4089 == recType
				|| (-4072 <= recType && recType <= -3817)) {
			final DrawingReader reader = new DrawingReader();
			// The reader creates the object from the bytes, and that object then reads the same
			// bytes from 0 using the reader.
			this.document = reader.read(this.data, 0);
			this.document.read(this.data, 0, reader);
		}
	}

	private byte type;

	private byte subtype;

	private byte[] data;

	private DrawingObject document;

}
