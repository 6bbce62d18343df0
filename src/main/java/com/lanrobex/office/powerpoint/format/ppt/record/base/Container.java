package com.lanrobex.office.powerpoint.format.ppt.record.base;

import java.nio.charset.StandardCharsets;

/**
 * CString atom (RT_CString): a Unicode string, its instance telling its role.
 */
public class Container extends Record {
	public static final int TYPE = 0x0FBA;

	private String value;

	public Container(byte[] data, int offset, int len) {
		readHeader(data, offset);
		value = new String(data, offset + 8, getLength(), StandardCharsets.UTF_16LE);
	}

	public final String getValue() {
		return value;
	}
}
