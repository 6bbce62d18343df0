package com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * SlidePersistAtom: starts the entry of one slide in a slide list; the text groups of the slide follow it.
 */
public class ShapeHeader extends Record {
	private int reference;
	private int slideId;

	public ShapeHeader(byte[] source, int start, int len) {
		readHeader(source, start);
		reference = LittleEndian.getInt(source, start + 8);
		slideId = LittleEndian.getInt(source, start + 20);
	}

	public final int getType() {
		return reference;
	}

	public final int getReference() {
		return reference;
	}

	public final int getSlideId() {
		return slideId;
	}

	public static final int TYPE = 1011;
}
