package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.common.LittleEndian;

/**
 * OfficeArtFBSE: an entry of the blip store: the type, size and place of a picture.
 */
public class BlipStoreEntry extends DrawingObject {
	public static final int TYPE = 0xF007;

	private byte blipTypeWin32;
	private byte blipTypeMacOS;
	private int size;
	private int refCount;
	private int delayOffset;

	@Override
	public int read(byte[] data, int offset, DrawingReader reader) {
		int len = readHeader(data, offset);
		int pos = offset + 8;
		blipTypeWin32 = data[pos];
		blipTypeMacOS = data[pos + 1];
		size = LittleEndian.getInt(data, pos + 20);
		refCount = LittleEndian.getInt(data, pos + 24);
		delayOffset = LittleEndian.getInt(data, pos + 28);
		this.data = new byte[len];
		System.arraycopy(data, pos, this.data, 0, len);
		return 8 + len;
	}

	public final int getBlipType() {
		return blipTypeWin32;
	}

	public final int getSize() {
		return size;
	}

	public final int getRefCount() {
		return refCount;
	}

	/** foDelay: the offset of the picture in the "Pictures" stream. */
	public final int getOffset() {
		return delayOffset;
	}
}
