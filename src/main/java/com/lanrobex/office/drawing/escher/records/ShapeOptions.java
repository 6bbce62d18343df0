package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.drawing.escher.properties.ArrayProperty;
import com.lanrobex.office.drawing.escher.properties.SimpleProperty;

import java.util.ArrayList;

/**
 * OfficeArtFOPT: a shape property table. The instance counts the 6-byte entries (OfficeArtFOPTE);
 * the data of complex properties follows the entries, in their order.
 */
public class ShapeOptions extends DrawingObject {
	public static final int TYPE = 0xF00B;
	public static final short TYPE_ID = (short) TYPE;

	private final ArrayList properties = new ArrayList();

	@Override
	public int read(byte[] data, int offset, DrawingReader reader) {
		int len = readHeader(data, offset);
		int count = getInstance();
		int pos = offset + 8;
		int complex = pos + count * 6;
		for (int i = 0; i != count; i++) {
			int opid = LittleEndian.getUShort(data, pos);
			int value = LittleEndian.getInt(data, pos + 2);
			pos += 6;
			int id = opid & 0x3FFF;
			if ((opid & 0x8000) != 0) {
				if (isArray(id) && value >= 0 && elementsSize(data, complex) == value) {
					// the size of an IMsoArray may leave out its 6-byte header
					value += 6;
				}
				byte[] bytes = new byte[value];
				System.arraycopy(data, complex, bytes, 0, value);
				complex += value;
				properties.add(new ArrayProperty(id, bytes));
			} else {
				properties.add(new SimpleProperty(id, value));
			}
		}
		return 8 + len;
	}

	/** The IMsoArray properties: vertices, segments, connection sites and directions, handles, guides, inscribed rectangles, shade colors, wrap polygon. */
	private static boolean isArray(int id) {
		switch (id) {
			case 0x145: case 0x146: case 0x151: case 0x152: case 0x155: case 0x156: case 0x157: case 0x197: case 0x383:
				return true;
			default:
				return false;
		}
	}

	/** nElems times cbElem (0xFFF0 standing for 4) of the IMsoArray at offset. */
	private static int elementsSize(byte[] data, int offset) {
		int size = LittleEndian.getUShort(data, offset + 4);
		return LittleEndian.getUShort(data, offset) * (size == 0xFFF0 ? 4 : size);
	}

	/** pVertices: the points of a custom shape's path, as an IMsoArray, or null. */
	public final byte[] getVertices() {
		ArrayProperty p = (ArrayProperty) getProperty(0x145);
		return p == null ? null : p.getData();
	}

	/** pSegmentInfo: the segments of a custom shape's path, as an IMsoArray, or null. */
	public final byte[] getSegmentInfo() {
		ArrayProperty p = (ArrayProperty) getProperty(0x146);
		return p == null ? null : p.getData();
	}

	public final SimpleProperty getProperty(int id) {
		for (int i = 0; i != properties.size(); i++) {
			SimpleProperty p = (SimpleProperty) properties.get(i);
			if (p.getId() == id) {
				return p;
			}
		}
		return null;
	}
}
