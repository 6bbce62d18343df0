package com.lanrobex.office.powerpoint.interactive;

/**
 * One entry of a StyleTextProp9Atom: paragraph, character and special formatting.
 */
public final class BulletStyle {
	private BulletHeader header;
	private Spacing spacing;
	private ParagraphText text;

	public BulletStyle(BulletHeader header, Spacing spacing, ParagraphText text) {
		this.header = header;
		this.spacing = spacing;
		this.text = text;
	}
}
