package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.common.LittleEndian;

/**
 * OfficeArtFSP: the identifier, type and flags of a shape.
 */
public class ShapeAtom extends DrawingObject {
	public static final int TYPE = 0xF00A;
	public static final short TYPE_ID = (short) TYPE;

	private int shapeId;
	private int flags;

	@Override
	public int read(byte[] data, int offset, DrawingReader reader) {
		readHeader(data, offset);
		shapeId = LittleEndian.getInt(data, offset + 8);
		flags = LittleEndian.getInt(data, offset + 12);
		return 8 + getLength();
	}

	/** The shape type (MSOSPT), kept in the instance of the record. */
	public final int getShapeType() {
		return getInstance();
	}

	public final int getShapeId() {
		return shapeId;
	}

	public final boolean isFlipHorizontal() {
		return (flags & 0x40) != 0;
	}

	public final boolean isFlipVertical() {
		return (flags & 0x80) != 0;
	}
}
