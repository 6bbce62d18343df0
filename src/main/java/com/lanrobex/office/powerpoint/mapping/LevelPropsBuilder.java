/*
 * Builds the per-level text styles for a placeholder. Each level entry's character props go
 * through CharacterStyleConverter, the result and the entry's paragraph props go through
 * ParagraphPropsBuilder, and the wrapped result is stored in one LineProperties under a level tag.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.powerpoint.interactive.LevelEntry;
import com.lanrobex.office.powerpoint.interactive.PlaceholderAtom;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ObjectValue;

import java.util.Map;

public final class LevelPropsBuilder {
	/**
	 * Shared map handed to both helper builders; ParagraphPropsBuilder looks bullet pictures up in
	 * it by font number.
	 */
	private Map styleMap;

	public LevelPropsBuilder(Map styleMap) {
		this.styleMap = styleMap;
	}

	public final LineProperties buildLevels(int context, PlaceholderAtom placeholder) {
		LineProperties lineLevels = new LineProperties();

		ParagraphPropsBuilder paragraphBuilder = new ParagraphPropsBuilder(styleMap);
		CharacterStyleConverter styleConverter = new CharacterStyleConverter(styleMap);

		short numLevels = placeholder.getCount();
		LevelEntry[] entries = placeholder.getItems();

		// Stops at the smaller of the declared count and the array length; for example, count 7
		// with 5 items handles levels 0 to 4.
		for (int i = 0; i < numLevels && i < entries.length; ++i) {
			int levelTag = -1;
			switch (i) {
			case 0:
				levelTag = 805;
				break;

			case 1:
				levelTag = 806;
				break;

			case 2:
				levelTag = 807;
				break;

			case 3:
				levelTag = 808;
				break;

			case 4:
				levelTag = 809;
				break;

			// Levels from index 5 on keep tag -1, so all of them are set under the same key -1.
			default:
				break;
			}

			ObjectValue lineProp = new ObjectValue(
					paragraphBuilder.buildParagraphProps(i, context,
							entries[i].getParagraphProps(),
							styleConverter.convertStyle(entries[i].getCharacterProps())));
			lineLevels.setProperty(levelTag, lineProp);
		}

		return lineLevels;
	}
}
