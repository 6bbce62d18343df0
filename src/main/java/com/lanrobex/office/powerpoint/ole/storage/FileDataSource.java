/*
 * Reads a file through a RandomAccessFile opened read-only by open(), which must be called before
 * any read or seek because the handle is created only there. Every I/O failure is rethrown as
 * StorageException; read and seek failures first try to close the handle, ignoring errors from
 * that close.
 */
package com.lanrobex.office.powerpoint.ole.storage;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements ByteSource {
	private RandomAccessFile raf;

	private File file;

	public FileDataSource(File file) {

		this.file = file;
	}

	@Override
	public final int read(byte[] buffer) throws StorageException {
		try {
			// Returns the count RandomAccessFile reports, -1 at end of file.
			return this.raf.read(buffer);
		} catch (IOException e) {
			// Try to close it
			try {
				this.raf.close();
			} catch (IOException ioe) {
			}
			throw new StorageException(e);
		}
	}

	@Override
	public final int read(byte[] buffer, int offset, int length)
			throws StorageException {
		try {
			return this.raf.read(buffer, offset, length);
		} catch (IOException e) {
			// Try to close it
			try {
				this.raf.close();
			} catch (IOException ioe) {
			}
			throw new StorageException(e);
		}
	}

	@Override
	public final void close() throws StorageException {
		try {
			this.raf.close();
		} catch (IOException e) {
			throw new StorageException(e);
		}
	}

	@Override
	public final void seek(int position) throws StorageException {
		try {
			this.raf.seek(position);
		} catch (IOException e) {
			// Try to close it
			try {
				this.raf.close();
			} catch (IOException ioe) {
			}
			throw new StorageException(e);
		}
	}

	@Override
	public final void open() throws StorageException {
		try {
			this.raf = new RandomAccessFile(this.file, "r");
		} catch (IOException e) {
			// The constructor call is what failed, so raf here is any handle left from an earlier
			// open.
			if (this.raf != null) {
				try {
					this.raf.close();
				} catch (IOException ioe) {
				}
			}
			throw new StorageException(e);
		}
	}

}
