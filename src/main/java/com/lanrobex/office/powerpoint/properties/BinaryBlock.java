package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.PPTContext;

/**
 * A value that a document-wide part gives, such as a table style.
 */
public class BinaryBlock {
	private final Property value;

	protected BinaryBlock() {
		this(null);
	}

	private BinaryBlock(Property value) {
		this.value = value;
	}

	public static BinaryBlock of(Property value) {
		return new BinaryBlock(value);
	}

	public Property resolve(PPTContext context) {
		return value;
	}
}
