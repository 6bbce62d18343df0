package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TextCFExceptionAtom: the default character formatting of the document (textCFDefaultsAtom).
 */
public class CharDefaultsAtom extends Record {
	public final static int TYPE = 0x0FA4;

	private final TextStyleProperties props = new TextStyleProperties();

	/** The atom of a document without one: no formatting given, the defaults apply. */
	public CharDefaultsAtom() {
	}

	public CharDefaultsAtom(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		props.read(data, offset + 8);
	}

	public final TextStyleProperties getProps() {
		return this.props;
	}
}
