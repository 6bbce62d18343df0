/*
 * Abstract base keeping a text value from its constructor plus a version and size set later;
 * getSize reads 0 until setSize runs.
 */
package com.lanrobex.office.powerpoint.model.base;

public abstract class RecordBase {
	protected String text;

	protected int version;

	public RecordBase(String text) {
		this.text = text;
	}

	public final void setVersion(int version) {
		this.version = version;
	}

	protected int size;

	public final int getSize() {
		return size;
	}

	public final void setSize(int size) {
		this.size = size;
	}
}
