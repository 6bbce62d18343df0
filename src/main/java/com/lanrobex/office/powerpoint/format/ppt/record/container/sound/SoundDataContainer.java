/*
 * Parses the container for one sound, sorting Container children by instance value 0 to 3 into
 * four slots and keeping an ExtraAtom child. Slots with no matching child stay null, and the
 * getters return them as stored.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.sound;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Container;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.format.ppt.record.misc.ExtraAtom;

/**
 * A sound data container
 * 
 */
public class SoundDataContainer extends ContainerRecord {

	private Container typeAtom;

	private Container dataAtom;

	private Container pathAtom;

	private Container thirdAtom;

	private ExtraAtom extraAtom;

	public SoundDataContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		this.children = RecordParser.parseRecords(source, start + 8, len - 8);

		for (int i = 0; i != this.children.length; i++) {
			// Container is tested first, so a child matching both types fills a slot; with
			// duplicates the last child seen wins.
			if (this.children[i] instanceof Container) {
				Container atom = (Container) this.children[i];
				// Instance values above 3 are kept only in children.
				switch (atom.getInstance()) {
				case 0:
					typeAtom = atom;
					break;
				case 1:
					dataAtom = atom;
					break;
				case 2:
					pathAtom = atom;
					break;
				case 3:
					thirdAtom = atom;
					break;
				}
			} else if (this.children[i] instanceof ExtraAtom) {
				extraAtom = (ExtraAtom) this.children[i];
			}
		}
	}

	public final Container getTypeAtom() {
		return typeAtom;
	}

	public final Container getDataAtom() {
		return dataAtom;
	}

	public final Container getPathAtom() {
		return pathAtom;
	}

	public final ExtraAtom getExtraAtom() {
		return extraAtom;
	}

	public static final int TYPE = 2022;

}
