/*
 * Reads per-level text style entries, each a ParagraphPropsExt followed by a TextStyleProperties.
 * The record instance picks a placeholder name and decides whether each entry stores its own
 * level. setBase later merges such a list into a full-level copy of another atom's list.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class PlaceholderAtom extends Record {
	public final static int TYPE = 4003;

	public PlaceholderAtom(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		// Instance 3 and values outside 0 to 8 leave placeholderName null.
		switch (this.getInstance()) {
		case 0:
			this.placeholderName = "Title";
			break;
		case 1:
			this.placeholderName = "Body";
			break;
		case 2:
			this.placeholderName = "Notes";
			break;
		case 4:
			this.placeholderName = "Other";
			break;
		case 5:
			this.placeholderName = "CenterBody";
			break;
		case 6:
			this.placeholderName = "CenterTitle";
			break;
		case 7:
			this.placeholderName = "HalfBody";
			break;
		case 8:
			this.placeholderName = "QuarterBody";
			break;
		default:
			break;
		}
		offset += 8;
		this.count = LittleEndian.readShort(data, offset);
		this.items = new LevelEntry[this.count];
		short elevel = this.getInstance();
		offset += 2;
		for (int i = 0; i != this.count; ++i) {
			// Instances 5 and above carry a level value before each entry
			short depth;
			if (elevel >= 5) {
				depth = LittleEndian.readShort(data, offset);
				offset += 2;
			} else {
				// Without a stored level, the entry gets level 0.
				depth = 0;
			}
			ParagraphPropsExt props = new ParagraphPropsExt();
			int l = props.read(data, offset);
			offset += l;
			TextStyleProperties style = new TextStyleProperties();
			l = style.read(data, offset);
			offset += l;
			this.items[i] = new LevelEntry(depth, props, style);
		}
	}

	/**
	 * Makes the levels of text types 5 to 8, which give only what differs from their base style (the title
	 * style for a centre title, the body style for the others), the base's levels with those differences.
	 */
	public final void setBase(PlaceholderAtom base) {
		// The result always has base.count levels. Entries of this atom whose level is negative or
		// not below base.count are dropped, and base.items must hold at least base.count entries.
		LevelEntry[] levels = new LevelEntry[base.count];
		for (int i = 0; i != base.count; i++) {
			ParagraphPropsExt paragraph = base.items[i].getParagraphProps();
			TextStyleProperties character = base.items[i].getCharacterProps();
			// Matching entries are applied over the running result in list order, so a later entry
			// with the same level overrides the fields an earlier one set. If the base has five
			// levels and this atom has entries at 0 and 2, levels 1, 3 and 4 come from the base
			// alone.
			for (int j = 0; j != this.count; j++) {
				if (this.items[j].getLevel() == i) {
					paragraph = this.items[j].getParagraphProps().over(paragraph);
					character = this.items[j].getCharacterProps().over(character);
				}
			}
			levels[i] = new LevelEntry((short) i, paragraph, character);
		}
		this.items = levels;
		this.count = base.count;
	}

	public final short getCount() {
		return this.count;
	}

	public final LevelEntry[] getItems() {
		return this.items;
	}

	public final int getType() {
		return this.getInstance();
	}

	private short count;
	private LevelEntry[] items;
	private String placeholderName;
}
