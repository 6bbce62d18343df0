package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TextPFExceptionAtom: the default paragraph formatting of the document (textPFDefaultsAtom).
 */
public class ParagraphDefaultsAtom extends Record {
	public final static int TYPE = 0x0FA5;

	private final ParagraphPropsExt props = new ParagraphPropsExt();

	/** The atom of a document without one: no formatting given, the defaults apply. */
	public ParagraphDefaultsAtom() {
	}

	public ParagraphDefaultsAtom(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		// two reserved bytes precede the TextPFException
		props.read(data, offset + 10);
	}

	public final ParagraphPropsExt getProps() {
		return this.props;
	}
}
