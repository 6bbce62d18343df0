package com.lanrobex.metafile.render;

/**
 * The type and the length (the bytes after the type and size fields) of a metafile record.
 */
public final class RecordHeader {

	private final int type;
	final long length;

	public RecordHeader(int type, long length) {
		this.type = type;
		this.length = length;
	}

	public int getType() {
		return type;
	}

	public long getSize() {
		return length;
	}
}
