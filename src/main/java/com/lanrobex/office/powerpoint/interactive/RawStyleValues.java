/*
 * Gives per-level getters over two arrays, index 0 serving level 1 through index 4 for level 5;
 * the arrays are kept, not copied, so later writes to them show through.
 */
package com.lanrobex.office.powerpoint.interactive;

/**
 * The left margins and indents of the five levels of a TextRuler.
 */
public final class RawStyleValues {
	private final short[] leftMargins;
	private final short[] indents;

	/**
	 * Each array needs at least five entries, or the higher getters throw
	 * ArrayIndexOutOfBoundsException.
	 */
	RawStyleValues(short[] leftMargins, short[] indents) {
		this.leftMargins = leftMargins;
		this.indents = indents;
	}

	public final short getLeftMargin1() {
		return this.leftMargins[0];
	}

	public final short getLeftMargin2() {
		return this.leftMargins[1];
	}

	public final short getLeftMargin3() {
		return this.leftMargins[2];
	}

	public final short getLeftMargin4() {
		return this.leftMargins[3];
	}

	public final short getLeftMargin5() {
		return this.leftMargins[4];
	}

	public final short getIndent1() {
		return this.indents[0];
	}

	public final short getIndent2() {
		return this.indents[1];
	}

	public final short getIndent3() {
		return this.indents[2];
	}

	public final short getIndent4() {
		return this.indents[3];
	}

	public final short getIndent5() {
		return this.indents[4];
	}
}
