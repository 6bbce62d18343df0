package com.lanrobex.office.powerpoint.extractor;

import java.io.File;

/**
 * A part entity with a File associated. It does not store any bytes of the part.
 * 
 */
public final class FileEntity extends Entity {
	/** The file that represents this part entity. */
	private File file;

	public FileEntity(PartName partName) {
		super(partName);
	}

	/**
	 * Returns null until setFile is called; this entity never holds the part's bytes.
	 */
	public final File getFile() {
		return file;
	}

	/**
	 * Sets the File that corresponds to the data represented by this part entity.
	 */
	public final void setFile(File file) {
		this.file = file;
	}
}
