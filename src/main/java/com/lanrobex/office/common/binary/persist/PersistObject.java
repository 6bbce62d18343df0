package com.lanrobex.office.common.binary.persist;

/**
 * Bytes of records kept with the persist identifier of the object they belong to.
 */
public final class PersistObject {
	private final int persistId;
	private final byte[] data;

	public PersistObject(int persistId, byte[] data) {
		this.persistId = persistId;
		this.data = data;
	}

	public final int getPersistId() {
		return persistId;
	}

	public final byte[] getData() {
		return data;
	}
}
