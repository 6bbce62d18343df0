package com.lanrobex.office.powerpoint.format.binary.storage.stream;

import com.lanrobex.office.powerpoint.ole.storage.ByteSource;
import com.lanrobex.office.powerpoint.ole.storage.StorageException;

/**
 * The bytes of one stream of a compound file, read from its chain of sectors.
 */
public final class DocumentStream {
	private final ByteSource source;

	public DocumentStream(ByteSource source) {
		this.source = source;
	}

	public final int read(byte[] buffer) throws StorageException {
		return source.read(buffer);
	}
}
