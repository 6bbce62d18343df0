/*
 * Reads paragraph formatting whose fields are present in the data only when their mask bits are
 * set, leaving absent fields at 0 or null. over() layers one set onto another, and hasFlag tells a
 * given value from that default.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.LittleEndian;

/**
 * TextPFException: paragraph formatting, each field present when its bit of the mask is set.
 */
public final class ParagraphPropsExt {
	private int masks;
	private short bulletFlags;
	private short bulletChar;
	private short bulletFont;
	private short bulletSize;
	private int bulletColor;
	private short alignment;
	private short lineSpacing;
	private short spaceBefore;
	private short spaceAfter;
	private short leftMargin;
	private short indent;
	private short defaultTabSize;
	private CharStyleEntry[] tabStops;
	private short fontAlignment;
	private short wrapFlags;
	private short textDirection;

	/**
	 * Returns 0 without reading when the bit is clear, so the offset must advance by size() for
	 * the same mask and no more.
	 */
	private short readShort(byte[] data, int offset, int mask) {
		return (this.masks & mask) != 0 ? LittleEndian.readShort(data, offset) : 0;
	}

	private static int size(int masks, int mask, int size) {
		return (masks & mask) != 0 ? size : 0;
	}

	/**
	 * Fields are read in the file's order, not bit order, and read returns the bytes consumed:
	 * mask 0x880 reads bulletChar and alignment and returns 4 + 2 + 2 = 8.
	 */
	public final int read(byte[] data, int offset) {
		int start = offset;
		this.masks = LittleEndian.readInt(data, offset);
		offset += 4;
		// Any of the four low bits means one 2-byte flags field follows.
		this.bulletFlags = readShort(data, offset, 0xF);
		offset += size(this.masks, 0xF, 2);
		this.bulletChar = readShort(data, offset, 0x80);
		offset += size(this.masks, 0x80, 2);
		this.bulletFont = readShort(data, offset, 0x10);
		offset += size(this.masks, 0x10, 2);
		this.bulletSize = readShort(data, offset, 0x40);
		offset += size(this.masks, 0x40, 2);
		// bulletColor is the only 4-byte field; it stays 0 unless bit 0x20 is set.
		if ((this.masks & 0x20) != 0) {
			this.bulletColor = LittleEndian.readInt(data, offset);
			offset += 4;
		}
		this.alignment = readShort(data, offset, 0x800);
		offset += size(this.masks, 0x800, 2);
		this.lineSpacing = readShort(data, offset, 0x1000);
		offset += size(this.masks, 0x1000, 2);
		this.spaceBefore = readShort(data, offset, 0x2000);
		offset += size(this.masks, 0x2000, 2);
		this.spaceAfter = readShort(data, offset, 0x4000);
		offset += size(this.masks, 0x4000, 2);
		this.leftMargin = readShort(data, offset, 0x100);
		offset += size(this.masks, 0x100, 2);
		this.indent = readShort(data, offset, 0x400);
		offset += size(this.masks, 0x400, 2);
		this.defaultTabSize = readShort(data, offset, 0x8000);
		offset += size(this.masks, 0x8000, 2);
		if ((this.masks & 0x100000) != 0) {
			// A count, then 4 bytes per stop, position before type: 2 stops take 2 + 8 = 10 bytes.
			short count = LittleEndian.readShort(data, offset);
			offset += 2;
			this.tabStops = new CharStyleEntry[count];
			for (int i = 0; i != count; ++i) {
				this.tabStops[i] = new CharStyleEntry(LittleEndian.readShort(data, offset), LittleEndian.readShort(data, offset + 2));
				offset += 4;
			}
		}
		this.fontAlignment = readShort(data, offset, 0x10000);
		offset += size(this.masks, 0x10000, 2);
		// Three mask bits share this one 2-byte field.
		this.wrapFlags = readShort(data, offset, 0xE0000);
		offset += size(this.masks, 0xE0000, 2);
		this.textDirection = readShort(data, offset, 0x200000);
		offset += size(this.masks, 0x200000, 2);
		return offset - start;
	}

	/** These properties over base: each field whose bit this mask leaves out is the base's. */
	public final ParagraphPropsExt over(ParagraphPropsExt base) {
		ParagraphPropsExt result = new ParagraphPropsExt();
		// The union of both masks marks a value as given when either side gave it.
		result.masks = this.masks | base.masks;
		// Bullet flags merge bit by bit, since mask bits 0x1 to 0x8 match the flag bits: this mask
		// 0x1 with flags 0 over base flags 0x3 gives 0x2.
		result.bulletFlags = (short) (this.bulletFlags & this.masks & 0xF | base.bulletFlags & ~this.masks & 0xF);
		result.bulletChar = hasFlag(0x80) ? this.bulletChar : base.bulletChar;
		result.bulletFont = hasFlag(0x10) ? this.bulletFont : base.bulletFont;
		result.bulletSize = hasFlag(0x40) ? this.bulletSize : base.bulletSize;
		result.bulletColor = hasFlag(0x20) ? this.bulletColor : base.bulletColor;
		result.alignment = hasFlag(0x800) ? this.alignment : base.alignment;
		result.lineSpacing = hasFlag(0x1000) ? this.lineSpacing : base.lineSpacing;
		result.spaceBefore = hasFlag(0x2000) ? this.spaceBefore : base.spaceBefore;
		result.spaceAfter = hasFlag(0x4000) ? this.spaceAfter : base.spaceAfter;
		result.leftMargin = hasFlag(0x100) ? this.leftMargin : base.leftMargin;
		result.indent = hasFlag(0x400) ? this.indent : base.indent;
		result.defaultTabSize = hasFlag(0x8000) ? this.defaultTabSize : base.defaultTabSize;
		// Takes the chosen array itself, so the result shares it with its source.
		result.tabStops = hasFlag(0x100000) ? this.tabStops : base.tabStops;
		result.fontAlignment = hasFlag(0x10000) ? this.fontAlignment : base.fontAlignment;
		result.wrapFlags = hasFlag(0xE0000) ? this.wrapFlags : base.wrapFlags;
		result.textDirection = hasFlag(0x200000) ? this.textDirection : base.textDirection;
		return result;
	}

	public final boolean hasFlag(int mask) {
		return (this.masks & mask) != 0;
	}

	/**
	 * Tests whether the bullet-on flag was given, not its value, which isBulletEnabled reads.
	 */
	public final boolean hasBullet() {
		return hasFlag(0x1);
	}

	public final boolean hasBulletFlags() {
		// True when any of the four bullet-flag bits was given.
		return hasFlag(0xF);
	}

	public final boolean hasBulletFont() {
		return hasFlag(0x10);
	}

	public final boolean hasBulletSize() {
		return hasFlag(0x40);
	}

	public final boolean hasBulletChar() {
		return hasFlag(0x80);
	}

	/** fHasBullet of the bullet flags: the paragraph shows a bullet. */
	public final boolean isBulletEnabled() {
		return (this.bulletFlags & 0x1) != 0;
	}

	public final short getBulletChar() {
		return this.bulletChar;
	}

	public final short getBulletFont() {
		return this.bulletFont;
	}

	public final short getBulletSize() {
		return this.bulletSize;
	}

	public final int getBulletColor() {
		return this.bulletColor;
	}

	public final short getAlignment() {
		return this.alignment;
	}

	public final short getLineSpacing() {
		return this.lineSpacing;
	}

	public final short getSpaceBefore() {
		return this.spaceBefore;
	}

	public final short getSpaceAfter() {
		return this.spaceAfter;
	}

	public final short getLeftMargin() {
		return this.leftMargin;
	}

	public final short getIndent() {
		return this.indent;
	}

	public final short getDefaultTabSize() {
		return this.defaultTabSize;
	}

	/**
	 * Same value as getDefaultTabSize.
	 */
	public final short getTabSize() {
		return this.defaultTabSize;
	}

	public final CharStyleEntry[] getTabStops() {
		return this.tabStops;
	}

	public final short getFontAlignment() {
		return this.fontAlignment;
	}

	/**
	 * Same value as getFontAlignment.
	 */
	public final short getVerticalAlign() {
		return this.fontAlignment;
	}

	/** The wrap flags, or null when the paragraph does not set them. */
	public final Short getWrapFlags() {
		return hasFlag(0xE0000) ? Short.valueOf(this.wrapFlags) : null;
	}

	/**
	 * Bit 0x1 of the wrap flags; like the next two tests it reads 0, and so false, when the
	 * paragraph gives no wrap flags.
	 */
	public final boolean isCharWrap() {
		return (this.wrapFlags & 0x1) != 0;
	}

	public final boolean isWordWrap() {
		return (this.wrapFlags & 0x2) != 0;
	}

	public final boolean isOverflow() {
		return (this.wrapFlags & 0x4) != 0;
	}

	public final short getTextDirection() {
		return this.textDirection;
	}

	/**
	 * Same value as getTextDirection.
	 */
	public final short getLayoutMode() {
		return this.textDirection;
	}
}
