/*
 * Parses a notes container, picking out up to two Container children by instance value 0 and 1 and
 * a NotesShape child from the records parsed after the 8-byte header.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.notes;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Container;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class NotesContainer extends ContainerRecord {

	private Container firstAtom;

	private Container secondAtom;

	private NotesShape notesShape;

	public NotesContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		this.children = RecordParser.parseRecords(source, start + 8, len - 8);
		for (int i = 0; i != children.length; i++) {
			// Container is tested before NotesShape, so a child matching both goes to a Container
			// slot; with duplicates the last child seen wins.
			if (children[i] instanceof Container) {
				Container atom = (Container) children[i];
				// Instances other than 0 or 1 are not stored in either slot.
				switch (atom.getInstance()) {
				case 0:
					firstAtom = atom;
					break;
				case 1:
					secondAtom = atom;
					break;
				}
			} else if (children[i] instanceof NotesShape) {
				notesShape = (NotesShape) children[i];
			}
		}
	}

	public static final int TYPE = 6013;

}
