/*
 * Turns a record body into an array of SlotEntry objects read back to back, moving the offset by
 * each entry's returned size. An empty body yields an empty array, and len is not consulted.
 */
package com.lanrobex.office.powerpoint.c.a.b.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

import java.util.ArrayList;

public class SlotList extends Record {
	
	public static final int TYPE = 0x1772;
	
	private SlotEntry[] entries;

	public SlotList(byte[] data, int offset, int len) {
		readHeader(data, offset);
		offset += 8;
		int dataRead = 0;
		ArrayList<SlotEntry> slotEntries = new ArrayList<>();
		// The loop stops once dataRead reaches or passes getLength(); an entry that runs past the
		// body is still kept.
		while(dataRead < getLength()) {
			final SlotEntry entry = new SlotEntry();
			final int size = entry.readFrom(data, offset);
			offset += size;
			dataRead += size;
			slotEntries.add(entry);
		}
		this.entries = slotEntries.toArray(new SlotEntry[slotEntries.size()]);
	}
	
	public final SlotEntry[] getEntries() {
		return this.entries;
	}

}
