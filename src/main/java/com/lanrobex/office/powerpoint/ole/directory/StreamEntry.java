package com.lanrobex.office.powerpoint.ole.directory;

import com.lanrobex.office.powerpoint.format.binary.storage.stream.DocumentStream;
import com.lanrobex.office.powerpoint.ole.storage.ByteSource;

/**
 * A stream of a compound file: its directory entry and the reader of its sectors.
 */
public final class StreamEntry {
	private final DirectoryEntry entry;
	private final ByteSource source;

	StreamEntry(DirectoryEntry entry, ByteSource source) {
		this.entry = entry;
		this.source = source;
	}

	public final int getSize() {
		return this.entry.shortStreamContainerSize;
	}

	public final DocumentStream getStream() {
		return new DocumentStream(this.source);
	}
}
