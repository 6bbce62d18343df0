package com.lanrobex.office.powerpoint.interaction;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * InteractiveInfoAtom: what happens on a click or a mouse over.
 */
public class ActionRecord extends Record {
	public final static int TYPE = 4083;

	public ActionRecord(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		this.soundIdRef = LittleEndian.readInt(data, offset + 8);
		this.exHyperlinkIdRef = LittleEndian.readInt(data, offset + 12);
		this.action = data[offset + 16];
		this.oleVerb = data[offset + 17];
		this.jump = data[offset + 18];
		this.flags = data[offset + 19];
		this.hyperlinkType = data[offset + 20];
	}

	private int soundIdRef;
	private int exHyperlinkIdRef;
	private byte action;
	private byte oleVerb;
	private byte jump;
	private byte flags;
	private byte hyperlinkType;
}
