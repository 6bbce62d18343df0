package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.common.LittleEndian;

/**
 * OfficeArtFBSE: an entry of the blip store: the type, size and place of a picture.
 */
public class BlipStoreEntry extends DrawingObject {
	public static final int TYPE = 0xF007;

	/** rgbUid: the MD4 digest that identifies the picture (the preset pattern bitmaps are known by it). */
	public final byte[] getBlipType() {
		byte[] uid = new byte[16];
		System.arraycopy(data, 2, uid, 0, 16);
		return uid;
	}

	/** foDelay: the offset of the picture's record in the Pictures stream. */
	public final int getId() {
		return LittleEndian.getInt(data, 28);
	}
}
