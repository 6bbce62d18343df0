/*
 * Reads a signed short count, then that many CharacterRun entries from consecutive positions, and
 * wraps each one in a TabStop.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class TabStopList extends Record {
	public final static int TYPE = 0x0FB2;

	public TabStopList(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		offset += 8;
		this.count = LittleEndian.readShort(data, offset);
		offset += 2;
		this.items = new TabStop[this.count];
		for (int i = 0; i != this.count; ++i) {
			CharacterRun run = new CharacterRun();
			// Each run's returned length advances offset, so the run's flags decide where the next
			// one starts.
			int l = run.read(data, offset);
			offset += l;
			this.items[i] = new TabStop(run);
		}
	}

	private short count;
	private TabStop[] items;
}
