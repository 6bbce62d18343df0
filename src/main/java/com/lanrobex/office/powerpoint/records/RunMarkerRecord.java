package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TimeAnimationValueAtom: starts one entry of an animation value list.
 */
public class RunMarkerRecord extends Record {
	public static final int TYPE = 0xF143;

	public RunMarkerRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
