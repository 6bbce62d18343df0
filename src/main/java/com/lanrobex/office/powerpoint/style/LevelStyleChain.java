/*
 * Resolves paragraph and bullet properties for an outline level by loading that level's entry from
 * a master property set. When that entry lacks an id, it asks a parent chain for the same level
 * and id. Each getter first calls selectLevel, which fills the paragraphProperties and
 * bulletProperties fields, and then reads from those fields. The parent starts as
 * LineProperties.REFERENCE and setParent can replace it; a null parent ends the fallback, so a
 * lookup can return null.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;

public class LevelStyleChain {
	public LevelStyleChain(LineProperties master) {
		// Integer.MAX_VALUE means no level is loaded yet, so the first selectLevel call always
		// reads from master.
		this.currentLevel = Integer.MAX_VALUE;
		this.master = master;
		this.parent = LineProperties.REFERENCE;
	}

	// levels 0-8 are stored under ids 805-813, anything else uses 804
	private void selectLevel(int level) {
		if (currentLevel == Integer.MAX_VALUE || currentLevel != level) {
			ObjectValue levelValue;
			switch (level) {
			case 0:
				levelValue = (ObjectValue) master.lookup(805);
				break;
			case 1:
				levelValue = (ObjectValue) master.lookup(806);
				break;
			case 2:
				levelValue = (ObjectValue) master.lookup(807);
				break;
			case 3:
				levelValue = (ObjectValue) master.lookup(808);
				break;
			case 4:
				levelValue = (ObjectValue) master.lookup(809);
				break;
			case 5:
				levelValue = (ObjectValue) master.lookup(810);
				break;
			case 6:
				levelValue = (ObjectValue) master.lookup(811);
				break;
			case 7:
				levelValue = (ObjectValue) master.lookup(812);
				break;
			case 8:
				levelValue = (ObjectValue) master.lookup(813);
				break;
			default:
				levelValue = (ObjectValue) master.lookup(804);
			}
			// A missing level entry clears both fields, so properties loaded for an earlier level
			// are not read.
			if (levelValue == null) {
				paragraphProperties = null;
				bulletProperties = null;
			} else {
				paragraphProperties = (ParagraphProperties) levelValue
						.getValue();
				// The bullet properties sit inside the level's paragraph properties under id 220.
				ObjectValue bulletValue = (ObjectValue) paragraphProperties
						.lookup(220);
				if (bulletValue == null) {
					bulletProperties = null;
				} else {
					bulletProperties = (BasicPropertyTypes) bulletValue
							.getValue();
				}
			}
		}
	}

	public final Property getParagraphProperty(int level, int id) {
		selectLevel(level);
		Property value = null;
		if (paragraphProperties != null) {
			value = paragraphProperties.lookup(id);
		}
		// For example, if level 2 has no entry for this id, the same (2, id) lookup repeats on
		// each parent in turn until one returns a value or a null parent ends it.
		return value == null && parent != null ? parent
				.getParagraphProperty(level, id) : value;
	}

	public final void setParent(LevelStyleChain parent) {
		this.parent = parent;
	}

	public final Property getLevelProperty(int level, int id) {
		selectLevel(level);
		Property value = null;
		if (bulletProperties != null) {
			value = bulletProperties.lookup(id);
		}
		return value == null && parent != null ? parent.getLevelProperty(level,
				id) : value;
	}

	private LevelStyleChain parent;
	private LineProperties master;
	private int currentLevel;
	private ParagraphProperties paragraphProperties;
	private BasicPropertyTypes bulletProperties;
}
