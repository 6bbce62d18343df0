package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.common.LittleEndian;

/**
 * Creates the record object for the Office Drawing record at an offset, by its type;
 * the object then reads itself.
 */
public final class DrawingReader {

	public final DrawingObject read(byte[] data, int offset) {
		int options = LittleEndian.getUShort(data, offset);
		int type = LittleEndian.getUShort(data, offset + 2);
		switch (type) {
		case TagList.TYPE:
			return new TagList();
		case BlipStoreEntry.TYPE:
			return new BlipStoreEntry();
		case ShapeAtom.TYPE:
			return new ShapeAtom();
		case ShapeOptions.TYPE:
			return new ShapeOptions();
		case SecondaryOptions.TYPE:
			return new SecondaryOptions();
		case ClientData.TYPE:
			return new ClientData();
		case ConnectorRule.TYPE:
			return new ConnectorRule();
		case 0xF00D:
			// OfficeArtClientTextbox: records of the host, kept as bytes
			return new DrawingObject();
		default:
			return (options & 0xF) == 0xF ? new EscherContainer() : new DrawingObject();
		}
	}
}
