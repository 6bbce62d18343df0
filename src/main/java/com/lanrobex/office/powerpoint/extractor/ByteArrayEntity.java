package com.lanrobex.office.powerpoint.extractor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Entity that is able to write the given bytes to its associated file. Plus,
 * the bytes that it represents are also cached with a WeakReference.
 * 
 */
public final class ByteArrayEntity extends Entity {
	/** The file where the part represents by this entity is stored. */
	private File file;
	/** Weakly reference the bytes of this part. */
	private WeakReference cachedBytes;

	public ByteArrayEntity(PartName partName) {
		super(partName);
	}

	/**
	 * Writes the given bytes to the file specified
	 * 
	 * @param f
	 *            the file where we want to save the part.
	 * @param b
	 *            the data of the part being written.
	 */
	public final void writeToFile(File f, byte[] b) {
		try {
			// FileOutputStream creates or truncates f, so any earlier file at that path is
			// overwritten.
			final FileOutputStream fos = new FileOutputStream(f);
			fos.write(b);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Assigned even when the write above failed; I/O errors are only printed, so callers get
		// no failure signal.
		file = f;
	}

	/**
	 * Cache the bytes that this entity have.
	 * 
	 * @param b
	 *            the bytes to be cached.
	 */
	public final void cacheBytes(byte[] b) {
		// The array can be reclaimed once no strong reference remains; each call replaces the
		// previous reference.
		cachedBytes = new WeakReference(b);
	}
}
