package com.lanrobex.office.powerpoint.view.text;

/*
 * The width taken by the bullet of the line being drawn.
 */
final class BulletOffset {
	protected float width = 0;

	BulletOffset(ParagraphRenderer renderer, byte b) {
	}
}
