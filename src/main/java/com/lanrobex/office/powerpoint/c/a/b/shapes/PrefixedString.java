/*
 * Holds a flagged, length-prefixed byte string whose byte array holds length + 1 bytes.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.powerpoint.core.format.exceptions.CorruptDataException;

public final class PrefixedString {
	
	private short flag;
	private short length;
	private byte[] bytes;
	
	public PrefixedString() {
		super();
	}
	
	public PrefixedString(short flag, short length, byte[] bytes) {
		this.flag = flag;
		this.length = length;
		// Only this constructor checks the size: for length 4 the array must hold exactly 5 bytes.
		// The setters below assign without any check.
		if(length + 1 != bytes.length) {
			throw new CorruptDataException("[DocRoutingSlipString] the length of string must be stringLength plus 1!");
		}
		this.bytes = new byte[length + 1];
		System.arraycopy(bytes, 0, this.bytes, 0, length + 1);
	}
	
	public final void setFlag(short flag) {
		this.flag = flag;
	}
	
	public final void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
	
	public final void setLength(short length) {
		this.length = length;
	}

}
