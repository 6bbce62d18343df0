package com.lanrobex.office.powerpoint.c.a.b.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class DataRecord extends Record {
	
	public static final int TYPE = 0x0FF6;
	
	private int size;
	private int magic;
	private int shapeCount;
	private short stringLength;
	private short extraLength;
	private byte mode;
	private byte kind;
	private short padding;
	private byte[] text;
	private int checksum;
	private byte[] trailer;
	
	public DataRecord() {
		
	}

	public DataRecord(byte[] data, int start, int len) {
		this.readHeader(data, start);
		int offset = start + 8;
		this.size = LittleEndian.getInt(data, offset);
		offset += 4;
		this.magic = LittleEndian.getInt(data, offset);
		offset += 4;
		switch(this.magic) {
			case 0xE391C05F:
			case 0xF3D1C4DF:
				this.shapeCount =  LittleEndian.getInt(data, offset);
				offset += 4;
				this.stringLength =  LittleEndian.getShort(data, offset);
				offset += 2;
				this.extraLength =  LittleEndian.getShort(data, offset);
				offset += 2;
				this.mode = data[offset++];
				this.kind = data[offset++];
				this.padding = LittleEndian.getShort(data, offset);
				offset += 2;
				this.text = new byte[this.stringLength];
				System.arraycopy(data, offset, this.text, 0, this.text.length);
				offset += this.text.length;
				this.checksum = LittleEndian.getInt(data, offset);
				offset += 4;
				// two bytes per character; the Unicode name is optional (MS-PPT CurrentUserAtom)
				this.trailer = new byte[Math.min(this.stringLength * 2, data.length - offset)];
				System.arraycopy(data, offset, this.trailer, 0, this.trailer.length);
				break;
			default:
				throw new IllegalStateException(String.format("File doesn't seem to be a PPT file. Magic Bytes = %d", this.magic));
		}
	}
	
	public final int getShapeCount() {
		return this.shapeCount;
	}

}
