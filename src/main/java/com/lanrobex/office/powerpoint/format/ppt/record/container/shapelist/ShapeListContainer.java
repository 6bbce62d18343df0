/*
 * Parses a shape list container and splits its children into ShapeEntry objects, each a
 * ShapeHeader with the records that follow it up to the next ShapeHeader. getEntriesByType then
 * finds an entry by header type and returns that entry's records grouped by LevelInfo.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

import java.util.Vector;

/**
 * This class contains the shape entries, each a ShapeHeader followed by its
 * records
 * 
 */
public class ShapeListContainer extends ContainerRecord {

	private ShapeEntry[] entries;

	public ShapeListContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		this.children = RecordParser.parseRecords(source, start + 8, len - 8);
		Vector<ShapeEntry> list = new Vector<ShapeEntry>();
		for (int i = 0; i != this.children.length; i++) {
			// Children before the first ShapeHeader go into no entry. After an entry is built, i
			// skips past its records so the loop increment lands on the next header.
			if (this.children[i] instanceof ShapeHeader) {
				int offset;
				for (offset = i + 1; offset < this.children.length
						&& !(this.children[offset] instanceof ShapeHeader); offset++) {
				}
				ShapeHeader owner = (ShapeHeader) this.children[i];
				RecordParser[] list2 = new RecordParser[offset - i - 1];
				System.arraycopy(this.children, i + 1, list2, 0, offset - i - 1);
				list.add(new ShapeEntry(this, owner, list2));
				i += list2.length;
			}
		}
		entries = list.toArray(new ShapeEntry[list.size()]);
	}

	public final ShapeEntry[] getEntries() {
		return entries;
	}

	/**
	 * Returns the groups of the first entry whose header type matches, or null when none matches;
	 * the groups are built fresh on each call.
	 */
	public final ShapeRecordGroup[] getEntriesByType(int type) {
		int len = entries.length;

		for (int i = 0; i != len; i++) {
			if (entries[i].getHeader().getType() == type) {
				return entries[i].getRecords();
			}
		}
		return null;
	}

	public static final int TYPE = 4080;

}
