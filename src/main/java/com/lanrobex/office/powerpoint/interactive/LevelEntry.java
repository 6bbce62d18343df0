/*
 * Pairs an indent level with its paragraph and character formatting, all set once in the
 * constructor and read through getters; the objects passed in are kept as they are, not copied.
 */
package com.lanrobex.office.powerpoint.interactive;

/**
 * One level of a TextMasterStyleAtom: its paragraph and character formatting.
 */
public final class LevelEntry {
	private short level;
	private ParagraphPropsExt paragraphProps;
	private TextStyleProperties characterProps;

	public LevelEntry(short level, ParagraphPropsExt paragraphProps, TextStyleProperties characterProps) {
		this.level = level;
		this.paragraphProps = paragraphProps;
		this.characterProps = characterProps;
	}

	public final short getLevel() {
		return this.level;
	}

	public final ParagraphPropsExt getParagraphProps() {
		return this.paragraphProps;
	}

	public final TextStyleProperties getCharacterProps() {
		return this.characterProps;
	}
}
