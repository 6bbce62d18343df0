package com.lanrobex.office.drawing.escher.records;

/**
 * OfficeArtFBSE: an entry of the blip store: the type, size and place of a picture.
 */
public class BlipStoreEntry extends DrawingObject {
	public static final int TYPE = 0xF007;

	/** btWin32: the blip type for Windows (MSOBLIPTYPE), the first byte of the record. */
	public final int getBlipType() {
		return data[0];
	}
}
