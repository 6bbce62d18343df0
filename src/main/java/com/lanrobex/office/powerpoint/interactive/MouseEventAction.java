/*
 * Names the mouse event from the record instance, 0 click and 1 over, and reads two payload ints:
 * an action and an action index.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class MouseEventAction extends Record {
	public final static int TYPE = 4063;

	public MouseEventAction(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		// Any other instance leaves eventName null.
		if (this.getInstance() == 0) {
			this.eventName = "MouseClick";
		} else if (1 == this.getInstance()) {
			this.eventName = "MouseOver";
		}

		this.action = LittleEndian.readInt(data, offset + 0 + 8);
		this.actionIndex = LittleEndian.readInt(data, offset + 4 + 8);
	}

	private String eventName;

	private int action;

	private int actionIndex;
}
