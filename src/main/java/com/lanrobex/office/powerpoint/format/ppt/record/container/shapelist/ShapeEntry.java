/*
 * Holds one ShapeHeader together with the records that followed it in a ShapeListContainer. On
 * request it splits those records into groups, each led by a LevelInfo record and holding the
 * records up to the next LevelInfo.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist;

import com.lanrobex.office.powerpoint.interactive.LevelInfo;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

import java.util.ArrayList;

/**
 * A shape entry under ShapeListContainer
 * 
 */
public final class ShapeEntry {

	/**
	 * Passed on to every ShapeRecordGroup that getRecords builds.
	 */
	final ShapeListContainer owner;

	private ShapeHeader header;

	private RecordParser[] records;

	public ShapeEntry(ShapeListContainer owner, ShapeHeader header,
			RecordParser[] records) {
		this.owner = owner;
		this.header = header;
		this.records = records;
	}

	public final ShapeHeader getHeader() {
		return header;
	}

	/**
	 * @return the records grouped, each group starting at a LevelInfo
	 */
	public final ShapeRecordGroup[] getRecords() {
		// Records before the first LevelInfo belong to no group and are dropped. For example, [A,
		// L1, B, C, L2, D] gives L1 with [B, C] and L2 with [D], and A is skipped. The groups are
		// rebuilt on each call.
		int len = records.length;
		ArrayList<ShapeRecordGroup> list = new ArrayList<ShapeRecordGroup>();
		for (int i = 0; i != len; i++) {
			if (records[i] instanceof LevelInfo) {

				int offset;
				for (offset = i + 1; offset < records.length
						&& !(records[offset] instanceof LevelInfo); offset++) {
				}

				// This local shadows the field, so the field is reached as this.owner below.
				LevelInfo owner = (LevelInfo) records[i];
				RecordParser[] recs = new RecordParser[offset - i - 1];
				System.arraycopy(records, i + 1, recs, 0, offset - i - 1);
				list.add(new ShapeRecordGroup(this.owner, owner, recs));

				// Skip the records of this group
				i += recs.length;
			}
		}
		return list.toArray(new ShapeRecordGroup[list.size()]);
	}
}
