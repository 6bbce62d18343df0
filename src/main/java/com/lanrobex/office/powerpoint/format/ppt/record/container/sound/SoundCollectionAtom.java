/*
 * Reads the sound identifier seed as the little-endian int after the header.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.sound;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * SoundCollectionAtom: the seed of the sound identifiers.
 */
public class SoundCollectionAtom extends Record {
	private int soundIdSeed;

	public SoundCollectionAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		soundIdSeed = LittleEndian.getInt(source, start + 8);
	}

	/**
	 * Returns the seed read in the constructor, not a count of sound records.
	 */
	public final int getSoundCount() {
		return soundIdSeed;
	}

	public static final int TYPE = 2021;
}
