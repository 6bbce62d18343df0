package com.lanrobex.office.powerpoint.format.ppt.record.slide;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * SlideAtom: the layout of a slide, its master and notes, and what it takes from its master.
 */
public class SlideAtom extends Record {
	public static final int TYPE = 1007;

	private int layoutType;
	private int masterId;
	private short flags;

	public SlideAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		layoutType = LittleEndian.getInt(source, start + 8);
		masterId = LittleEndian.getInt(source, start + 20);
		flags = LittleEndian.getShort(source, start + 28);
	}

	public final int getLayoutType() {
		return layoutType;
	}

	public final int getMasterId() {
		return masterId;
	}

	/** fMasterObjects: the slide shows the shapes of its master. */
	public final boolean isFilled() {
		return (flags & 0x1) != 0;
	}

	public final boolean followsMasterScheme() {
		return (flags & 0x2) != 0;
	}

	public final boolean followsMasterBackground() {
		return (flags & 0x4) != 0;
	}
}
