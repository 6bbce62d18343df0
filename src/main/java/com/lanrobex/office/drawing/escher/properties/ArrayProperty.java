package com.lanrobex.office.drawing.escher.properties;

import com.lanrobex.office.common.LittleEndian;

/**
 * A complex shape property: its value is the size of data stored after the property table.
 * For arrays (IMsoArray) the data starts with nElems, nElemsAlloc and cbElem.
 */
public class ArrayProperty extends SimpleProperty {
	private final byte[] data;

	public ArrayProperty(int id, byte[] data) {
		super(id, data.length, false);
		this.data = data;
	}

	public final byte[] getData() {
		return data;
	}

	public final int getCount() {
		return data.length < 6 ? 0 : LittleEndian.getUShort(data, 0);
	}

	/** cbElem: 0xFFF0 stands for elements of 4 bytes (two 2-byte values). */
	private int getElementSize() {
		int size = LittleEndian.getUShort(data, 4);
		return size == 0xFFF0 ? 4 : size;
	}

	public final byte[] getElement(int index) {
		int size = getElementSize();
		byte[] element = new byte[size];
		System.arraycopy(data, 6 + index * size, element, 0, size);
		return element;
	}
}
