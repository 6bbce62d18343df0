/*
 * Parses a sound collection container whose first child must be a SoundCollectionAtom. The
 * remaining SoundDataContainer children are gathered in order into the sounds array, and other
 * child types stay only in children.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.sound;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

import java.util.ArrayList;

/**
 * A sound collection Container
 * 
 */
public class SoundCollectionContainer extends ContainerRecord {

	private SoundCollectionAtom collectionAtom;

	private SoundDataContainer[] sounds;

	public SoundCollectionContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		this.children = RecordParser.parseRecords(source, start + 8, len - 8);
		// With no children at all, children[0] throws ArrayIndexOutOfBoundsException before this
		// type check runs.
		if (children[0] instanceof SoundCollectionAtom) {
			collectionAtom = (SoundCollectionAtom) children[0];
		} else {
			throw new IllegalStateException(
					"First child record wasn't a SoundCollectionAtom, was of type "
							+ (int) children[0].getRecordType());
		}

		ArrayList<SoundDataContainer> soundList = new ArrayList<SoundDataContainer>();
		// Starts at 1 because index 0 already holds the collection atom.
		for (int i = 1; i < this.children.length; i++) {
			if (this.children[i] instanceof SoundDataContainer) {
				soundList.add((SoundDataContainer) this.children[i]);
			}
		}
		sounds = soundList.toArray(new SoundDataContainer[soundList.size()]);
	}

	public final SoundCollectionAtom getCollectionAtom() {
		return collectionAtom;
	}

	public final SoundDataContainer[] getSounds() {
		return sounds;
	}

	public static final int TYPE = 2020;

}
