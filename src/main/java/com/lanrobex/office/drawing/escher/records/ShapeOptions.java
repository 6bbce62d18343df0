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
				byte[] bytes = new byte[value];
				System.arraycopy(data, complex, bytes, 0, value);
				complex += value;
				properties.add(new ArrayProperty(id, bytes));
			} else {
				properties.add(new SimpleProperty(id, value, (opid & 0x4000) != 0));
			}
		}
		return 8 + len;
	}

	public final ArrayList getProperties() {
		return properties;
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
