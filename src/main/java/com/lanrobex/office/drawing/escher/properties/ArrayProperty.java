package com.lanrobex.office.drawing.escher.properties;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.drawing.path.SegmentTypes;

/**
 * A complex shape property: its value is the size of data stored after the property table.
 * For arrays (IMsoArray) the data starts with nElems, nElemsAlloc and cbElem.
 */
public class ArrayProperty extends SimpleProperty {
	private final byte[] data;

	public ArrayProperty(int id, byte[] data) {
		super(id, data.length);
		this.data = data;
	}

	public final byte[] getData() {
		return data;
	}

	public final int getCount() {
		return data.length < 6 ? 0 : LittleEndian.getUShort(data, 0);
	}

	public final byte[] getElement(int index) {
		return SegmentTypes.getEntry(index, data);
	}
}
