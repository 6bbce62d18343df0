package com.lanrobex.office.powerpoint.ole.storage;

/**
 * Random-access byte input: callers seek, then read. Sources that need it must be opened first.
 * Return values differ between implementations, so callers should not rely on them as byte counts.
 */
public interface ByteSource {
	
	/**
	 * Fills the buffer given with data.
	 * @param dest the buffer to fill
	 * @return the number of bytes read or a status code, depending on the implementation.
	 * @exception StorageException if reading fails
	 */
	public int read(byte[] dest) throws StorageException;

	
	/**
	 * Reads len bytes from source, and stores them in the dest buffer, starting from given offset.
	 * @param dest The buffer to fill.
	 * @param offset The starting offset in the destination buffer.
	 * @param len The amount of data to read from the source in to the buffer.
	 * @return the number of bytes read or a status code, depending on the implementation.
	 * @exception StorageException if reading fails
	 */
	public int read(byte[] dest, int offset, int len) throws StorageException;
	
	/**
	 * Closes this source.
	 * @exception StorageException if closing fails
	 */
	public void close() throws StorageException;
	
	/**
	 * Moves the source to the position given.  Will then read from here next.
	 * @param position the position to move to
	 * @exception StorageException if seeking fails
	 */
	public void seek(int position) throws StorageException;
	
	/**
	 * Opens the source, if it supports open / close.  If not, this is a do nothing method.
	 * @exception StorageException if opening fails
	 */
	public void open() throws StorageException;
}
