/*
 * Parses a container record whose instance picks the event name and whose children RecordParser
 * parses, keeping an action child and a nested container child.
 */
package com.lanrobex.office.powerpoint.interaction;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Container;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class InteractionAction extends ContainerRecord {
	public final static int TYPE = 4082;

	private ActionRecord action;

	private Container container;

	private String eventName;

	public InteractionAction(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		// Only instances 0 and 1 name an event; any other instance leaves eventName null.
		if (this.getInstance() == 0) {
			this.eventName = "MouseClick";
		} else if (1 == this.getInstance()) {
			this.eventName = "MouseOver";
		}

		this.records = RecordParser.parse(data, offset + 8,
				size - 8);
		// If several children match, the later one wins, because each match overwrites the field.
		for (int i = 0; i != this.records.length; ++i) {
			if (this.records[i] instanceof ActionRecord) {
				this.action = (ActionRecord) this.records[i];
			} else if (this.records[i] instanceof Container) {
				this.container = (Container) this.records[i];
			}
		}

	}

}
