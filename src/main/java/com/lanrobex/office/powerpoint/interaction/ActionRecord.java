package com.lanrobex.office.powerpoint.interaction;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * InteractiveInfoAtom: what happens on a click or a mouse over.
 */
public class ActionRecord extends Record {
	public final static int TYPE = 4083;

	public ActionRecord(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
	}
}
