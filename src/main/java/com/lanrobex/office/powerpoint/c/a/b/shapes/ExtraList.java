/*
 * Reads a count, then an ExtraRunTable, then count fixed-size SlideLayout items. The table must be
 * read first, because where the items start is known only from the size its readFrom returns.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.common.LittleEndian;

public class ExtraList extends ContainerRecord {

	public static final int TYPE = 0x36B3;
	
	private int count;
	private ExtraRunTable header;
	private SlideLayout[] items;
	
	public ExtraList() {
		
	}
	
	public ExtraList(byte[] data, int offset, int len) {
		readHeader(data, offset);
		offset += 8;
		this.count = LittleEndian.getInt(data, offset);
		offset += 4;
		this.header = new ExtraRunTable();
		offset += this.header.readFrom(data, offset);
		this.items = new SlideLayout[this.count];
		for(int i = 0; i != this.count; ++i) {
			this.items[i] = new SlideLayout();
			this.items[i].readFrom(data, offset);
			// Each SlideLayout takes 10 bytes, the same value its readFrom returns.
			offset += 10;
		}
	}

}
