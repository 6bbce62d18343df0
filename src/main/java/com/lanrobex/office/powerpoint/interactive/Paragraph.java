package com.lanrobex.office.powerpoint.interactive;

/**
 * One entry of a StyleTextProp11Atom.
 */
public final class Paragraph {
	private ParagraphText text;

	public Paragraph(ParagraphText text) {
		this.text = text;
	}
}
