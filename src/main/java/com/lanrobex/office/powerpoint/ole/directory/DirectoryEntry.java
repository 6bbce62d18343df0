package com.lanrobex.office.powerpoint.ole.directory;

import com.lanrobex.office.powerpoint.util.BitUtils;
import com.lanrobex.office.powerpoint.util.TextUtils;

/**
 * One 128-byte directory record: name, type, color, three directory IDs, and the start sector and
 * size of the entry's contents.
 */
public final class DirectoryEntry {
	protected String name;
	protected int type;
	protected int color;
	protected int leftDID;
	protected int rightDID;
	protected int rootDID;
	protected int shortStreamContainerSID;
	protected int shortStreamContainerSize;

	protected byte[] data;
	
	private boolean removed = false;
	
	/**
	 * Blank 128-byte record, with all fields left at zero or null.
	 */
	public DirectoryEntry() {
		this.data = new byte[128];
	}
	
	DirectoryEntry(byte[] dirdata) {
		// First up is the name; its byte length is stored at offset 64
		//  and the name itself occupies at most the first 64 bytes
		int nameLength = BitUtils.makeShort(dirdata[64], dirdata[65]) / 2;
		if (nameLength < 0) {
			nameLength = 0;
		} else if (nameLength > 32) {
			nameLength = 32;
		}
		this.name = TextUtils.decodeUtf16(dirdata, nameLength);
		// A blank name leaves every other field at its default, so data stays null on this path.
		if (this.name.trim().length() == 0) {
			// Not a valid directory entry, leave the rest unset
			return;
		}

		// Otherwise, drop the trailing terminator and store
		this.name = this.name.substring(0, (this.name.length() - 1));

		// Types, 1 byte each
		this.type = dirdata[66];
		this.color = dirdata[67];

		// Basic reference IDs 
		this.leftDID = BitUtils.makeInt(dirdata[68], dirdata[69], dirdata[70],
				dirdata[71]);
		this.rightDID = BitUtils.makeInt(dirdata[72], dirdata[73],
				dirdata[74], dirdata[75]);
		this.rootDID = BitUtils.makeInt(dirdata[76], dirdata[77], dirdata[78],
				dirdata[79]);

		// Bytes 80 to 115 are not read

		// The start block with the contents, and the
		//  size of those contents
		this.shortStreamContainerSID = BitUtils.makeInt(dirdata[116],
				dirdata[117], dirdata[118], dirdata[119]);
		this.shortStreamContainerSize = BitUtils.makeInt(dirdata[120],
				dirdata[121], dirdata[122], dirdata[123]);

		// Now save the data
		this.data = dirdata;
	}
	
	/**
	 * Sets a flag only; the entry's fields are left unchanged.
	 */
	public final void setRemoved() {
		this.removed = true;
	}
	
	public final boolean isRemoved() {
		return this.removed;
	}

	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append("name:" + this.name + ",");
		buffer.append("type:" + this.type + ",");
		buffer.append("color:" + this.color + ",");
		buffer.append("leftDID:" + this.leftDID + ",");
		buffer.append("rightDID:" + this.rightDID + ",");
		buffer.append("rootDID:" + this.rootDID + ",");
		buffer.append("shortStreamContainerSID:" + this.shortStreamContainerSID + ",");
		buffer.append("shortStreamContainerSize:" + this.shortStreamContainerSize);
		buffer.append("}");
		return buffer.toString();
	}
}
