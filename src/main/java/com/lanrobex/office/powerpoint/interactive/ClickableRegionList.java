/*
 * Reads a count and then that many regions, each a BulletHeader and then a Spacing, read back to
 * back from the shared offset.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class ClickableRegionList extends Record {
	public final static int TYPE = 4013;

	public ClickableRegionList() {
	}

	public ClickableRegionList(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		offset += 8;
		// The count is a signed short, so a negative value makes the array allocation throw.
		this.count = LittleEndian.readShort(data, offset);
		offset += 2;
		this.items = new ClickableRegion[this.count];
		for (int i = 0; i != this.count; ++i) {
			BulletHeader header = new BulletHeader();
			int l = header.read(data, offset);
			offset += l;
			Spacing spacing = new Spacing();
			l = spacing.read(data, offset);
			offset += l;
			this.items[i] = new ClickableRegion(header, spacing);
		}
	}

	private short count;
	private ClickableRegion[] items;
}
