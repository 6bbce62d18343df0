/*
 * Reads one fixed 10-byte item: kind, x and y as 16-bit values, then two more 16-bit values
 * wrapped into an IndentStyle.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.common.LittleEndian;

public final class SlideLayout {
	
	private short kind;
	private short x;
	private short y;
	private IndentStyle style;
	
	public SlideLayout() {
		
	}
	
	public SlideLayout(short kind, short x, short y, IndentStyle style) {
		this.kind = kind;
		this.x = x;
		this.y = y;
		this.style = style;
	}
	
	public final int readFrom(byte[] data, int offset) {
		this.kind = LittleEndian.getShort(data, offset);
		offset += 2;
		this.x = LittleEndian.getShort(data, offset);
		offset += 2;
		this.y = LittleEndian.getShort(data, offset);
		offset += 2;
		final short indent = LittleEndian.getShort(data, offset);
		offset += 2;
		final short level = LittleEndian.getShort(data, offset);
		this.style = new IndentStyle(indent, level);
		// Five shorts make 10 bytes; offset is not moved past the last one because nothing is read
		// after it.
		return 10;
	}

}
