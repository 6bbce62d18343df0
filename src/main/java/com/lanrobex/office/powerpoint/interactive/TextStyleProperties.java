/*
 * Decodes a variable-length character style block: a 4-byte flags word, then only the fields whose
 * bits are set. It can also combine two blocks so that unset fields inherit from a base. The
 * constructor and read parse the same way, but only read returns the bytes used, which callers add
 * to their offsets. Bold, italic, underline and hidden come from bits of fontStyle, not of flags.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.binary.file.record.header.RecordHeader;
import com.lanrobex.office.common.LittleEndian;

public final class TextStyleProperties {
	private int flags;

	private short fontStyle;

	private short fontRef;

	private short oldEastAsianFontRef;

	private short ansiFontRef;

	private short symbolFontRef;

	private short fontSize;

	private RecordHeader colorRef;

	private short position;

	public TextStyleProperties() {
	}

	/**
	 * Kept in step with read, so any change to the layout must be made in both.
	 */
	public TextStyleProperties(byte[] data, int offset, int size) {
		this.flags = LittleEndian.readInt(data, offset);
		offset += 4;
		// If any of these low flag bits, masks 0x0001 to 0x3C00, is set, a 2-byte fontStyle word
		// follows the flags.
		final boolean hl = this.hasFlag(0x0001);
		final boolean vn = this.hasFlag(0x0002);
		final boolean ve = this.hasFlag(0x0004);
		final boolean vi = this.hasFlag(0x0010);
		final boolean vm = this.hasFlag(0x0020);
		final boolean heb = this.hasFlag(0x0080);
		final boolean vs = this.hasFlag(0x0200);
		final boolean vt = this.hasFlag(0x3C00);
		if (hl || vn || ve || vi || vm || heb || vs || vt) {
			this.fontStyle = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		// Fields appear in this order, not in bit order: fontRef, the three other font refs, then
		// size, color and position.
		if (this.hasFlag(0x00010000)) {
			this.fontRef = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00200000)) {
			this.oldEastAsianFontRef = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00400000)) {
			this.ansiFontRef = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00800000)) {
			this.symbolFontRef = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00020000)) {
			this.fontSize = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x00040000)) {
			final byte[] colorref = new byte[4];
			System.arraycopy(data, offset, colorref, 0, 4);
			offset += 4;
			this.colorRef = new RecordHeader(colorref);
		}
		if (this.hasFlag(0x00080000)) {
			this.position = LittleEndian.readShort(data, offset);
		}
	}

	/**
	 * Tests bits of fontStyle; isBold, isItalic, isUnderline and isHidden pass 1, 2, 4 and 128.
	 */
	private boolean testFlag(int i) {
		return (this.fontStyle & i) != 0;
	}

	/**
	 * Returns the block size: 4 for flags, plus 2 for each short and 4 for the color. Example:
	 * flags 0x00030001 read fontStyle, fontRef and fontSize, giving 4 + 6 = 10.
	 */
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
			this.fontStyle = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00010000)) {
			this.fontRef = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00200000)) {
			this.oldEastAsianFontRef = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00400000)) {
			this.ansiFontRef = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00800000)) {
			this.symbolFontRef = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x00020000)) {
			this.fontSize = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		// The color is four raw bytes wrapped in a RecordHeader rather than read as an int.
		if (this.hasFlag(0x00040000)) {
			final byte[] colorref = new byte[4];
			System.arraycopy(data, offset, colorref, 0, 4);
			offset += 4;
			r += 4;
			this.colorRef = new RecordHeader(colorref);
		}
		if (this.hasFlag(0x00080000)) {
			this.position = LittleEndian.readShort(data, offset);
			r += 2;
		}
		return r;
	}

	/** These properties over base: each field whose bit these flags leave out is the base's. */
	public final TextStyleProperties over(TextStyleProperties base) {
		TextStyleProperties result = new TextStyleProperties();
		// The result marks a field present if either side has it.
		result.flags = this.flags | base.flags;
		// The flags word also masks fontStyle bit by bit. Example: this with flags 0x0001 and
		// fontStyle 0x0001 over a base with fontStyle 0x0002 gives (1 & 1) | (2 & ~1) = 3, bold
		// from this and italic from the base.
		result.fontStyle = (short) (this.fontStyle & this.flags | base.fontStyle & ~this.flags);
		// Each remaining field comes from this when its bit is set here, and otherwise from base,
		// whatever base's own flags say.
		result.fontRef = this.hasFlag(0x00010000) ? this.fontRef : base.fontRef;
		result.oldEastAsianFontRef = this.hasFlag(0x00200000) ? this.oldEastAsianFontRef : base.oldEastAsianFontRef;
		result.ansiFontRef = this.hasFlag(0x00400000) ? this.ansiFontRef : base.ansiFontRef;
		result.symbolFontRef = this.hasFlag(0x00800000) ? this.symbolFontRef : base.symbolFontRef;
		result.fontSize = this.hasFlag(0x00020000) ? this.fontSize : base.fontSize;
		result.colorRef = this.hasFlag(0x00040000) ? this.colorRef : base.colorRef;
		result.position = this.hasFlag(0x00080000) ? this.position : base.position;
		return result;
	}

	public final boolean isBold() {
		return this.testFlag(1);
	}

	/**
	 * True if any bit of the mask is set in flags, meaning the matching field was read or
	 * inherited.
	 */
	public final boolean hasFlag(int i) {
		return (this.flags & i) != 0;
	}

	public final boolean isItalic() {
		return this.testFlag(2);
	}

	public final boolean isUnderline() {
		return this.testFlag(4);
	}

	public final boolean isHidden() {
		return this.testFlag(128);
	}

	public final short getFontRef() {
		return this.fontRef;
	}

	public final short getOldEastAsianFontRef() {
		return this.oldEastAsianFontRef;
	}

	public final short getAnsiFontRef() {
		return this.ansiFontRef;
	}

	public final short getSymbolFontRef() {
		return this.symbolFontRef;
	}

	public final short getFontSize() {
		return this.fontSize;
	}

	public final RecordHeader getColorRef() {
		return this.colorRef;
	}

	public final short getPosition() {
		return this.position;
	}
}
