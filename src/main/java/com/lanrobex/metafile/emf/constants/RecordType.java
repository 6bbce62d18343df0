package com.lanrobex.metafile.emf.constants;

/**
 * EMF record types (MS-EMF RecordType).
 */
public enum RecordType {
	EMR_COMMENT(70);

	private final int value;

	RecordType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
