package com.lanrobex.office.powerpoint.interactive;

/**
 * One level of a TextMasterStyle9Atom: its paragraph and character formatting.
 */
public final class ClickableRegion {
	private BulletHeader header;
	private Spacing spacing;

	public ClickableRegion(BulletHeader header, Spacing spacing) {
		this.header = header;
		this.spacing = spacing;
	}
}
