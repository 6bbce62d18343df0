package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.binary.file.record.header.RecordHeader;
import com.lanrobex.office.common.LittleEndian;

public final class TextStyleProperties {
	private int flags;

	private short leftInset;

	private short topInset;

	private short rightInset;

	private short bottomInset;

	private short wrapMode;

	private short anchor;

	private RecordHeader colorRef;

	private short extra;

	public TextStyleProperties() {
	}

	public TextStyleProperties(byte[] data, int offset, int size) {
		this.flags = LittleEndian.readInt(data, offset);
		offset += 4;
		final boolean hl = this.hasFlag(0x0001);
		final boolean vn = this.hasFlag(0x0002);
		final boolean ve = this.hasFlag(0x0004);
		final boolean vi = this.hasFlag(0x0010);
		final boolean vm = this.hasFlag(0x0020);
		final boolean heb = this.hasFlag(0x0080);
		final boolean vs = this.hasFlag(0x0200);
		final boolean vt = this.hasFlag(0x3C00);
		if (hl || vn || ve || vi || vm || heb || vs || vt) {
			this.leftInset = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00010000)) {
			this.topInset = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00200000)) {
			this.rightInset = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00400000)) {
			this.bottomInset = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00800000)) {
			this.wrapMode = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00020000)) {
			this.anchor = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00040000)) {
			final byte[] colorref = new byte[4];
			System.arraycopy(data, offset, colorref, 0, 4);
			offset += 4;
			this.colorRef = new RecordHeader(colorref);
		}
		if (this.hasFlag(0x00080000)) {
			this.extra = LittleEndian.readShort(data, offset);
		}
	}

	private boolean testFlag(int i) {
		return (this.leftInset & i) != 0;
	}

	public final int read(byte[] data, int offset) {
		int r = 0;
		this.flags = LittleEndian.readInt(data, offset);
		offset += 4;
		r = 4;
		final boolean hl = this.hasFlag(0x0001);
		final boolean vn = this.hasFlag(0x0002);
		final boolean ve = this.hasFlag(0x0004);
		final boolean vi = this.hasFlag(0x0010);
		final boolean vm = this.hasFlag(0x0020);
		final boolean heb = this.hasFlag(0x0080);
		final boolean vs = this.hasFlag(0x0200);
		final boolean vt = this.hasFlag(0x3C00);
		if (hl || vn || ve || vi || vm || heb || vs || vt) {
			this.leftInset = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00010000)) {
			this.topInset = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00200000)) {
			this.rightInset = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00400000)) {
			this.bottomInset = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00800000)) {
			this.wrapMode = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00020000)) {
			this.anchor = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00040000)) {
			final byte[] colorref = new byte[4];
			System.arraycopy(data, offset, colorref, 0, 4);
			offset += 4;
			r += 4;
			this.colorRef = new RecordHeader(colorref);
		}
		if (this.hasFlag(0x00080000)) {
			this.extra = LittleEndian.readShort(data, offset);
			r += 2;
		}
		return r;
	}

	/** These properties over base: each field whose bit these flags leave out is the base's. */
	public final TextStyleProperties over(TextStyleProperties base) {
		TextStyleProperties result = new TextStyleProperties();
		result.flags = this.flags | base.flags;
		result.leftInset = (short) (this.leftInset & this.flags | base.leftInset & ~this.flags);
		result.topInset = this.hasFlag(0x00010000) ? this.topInset : base.topInset;
		result.rightInset = this.hasFlag(0x00200000) ? this.rightInset : base.rightInset;
		result.bottomInset = this.hasFlag(0x00400000) ? this.bottomInset : base.bottomInset;
		result.wrapMode = this.hasFlag(0x00800000) ? this.wrapMode : base.wrapMode;
		result.anchor = this.hasFlag(0x00020000) ? this.anchor : base.anchor;
		result.colorRef = this.hasFlag(0x00040000) ? this.colorRef : base.colorRef;
		result.extra = this.hasFlag(0x00080000) ? this.extra : base.extra;
		return result;
	}

	public final boolean isVisible() {
		return this.testFlag(1);
	}

	public final boolean hasFlag(int i) {
		return (this.flags & i) != 0;
	}

	public final boolean isLocked() {
		return this.testFlag(2);
	}

	public final boolean isRotated() {
		return this.testFlag(4);
	}

	public final boolean isHidden() {
		return this.testFlag(128);
	}

	public final short getTopInset() {
		return this.topInset;
	}

	public final short getRightInset() {
		return this.rightInset;
	}

	public final short getBottomInset() {
		return this.bottomInset;
	}

	public final short getWrapMode() {
		return this.wrapMode;
	}

	public final short getAnchor() {
		return this.anchor;
	}

	public final RecordHeader getColorRef() {
		return this.colorRef;
	}

	public final short getExtra() {
		return this.extra;
	}
}
