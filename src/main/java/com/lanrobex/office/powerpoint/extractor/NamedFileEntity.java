package com.lanrobex.office.powerpoint.extractor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Entity with a name whose bytes can be written to a file. Its bytes are also cached
 * through a WeakReference.
 * 
 */
public final class NamedFileEntity extends Entity {
	/** The file on disk storing the bytes of this part. */
	private File file;
	/** The name of the entity */
	private String name;
	/** Weakly reference the bytes of this part. */
	private WeakReference cachedBytes;

	public NamedFileEntity(PartName partName) {
		super(partName);
	}

	/**
	 * Gets the file the bytes of this part were written to.
	 * 
	 * @return the file representing this part.
	 */
	public final File getFile() {
		// Null until writeToFile is called.
		return file;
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
	 * Sets the name of the entity.
	 * 
	 * @param name
	 *            the name of the entity.
	 */
	public final void setName(String name) {
		// Independent of the PartName's own getName; getName here returns null until this is
		// called.
		this.name = name;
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

	public final String getName() {
		return name;
	}
}
