/*
 * Holds one marker's kind (0 space, 1 tab), text position and tab ordinal.
 */
package com.lanrobex.office.powerpoint.view.text;

final class Marker {
	protected int kind = 0;
	protected int position = 0;
	protected int tabIndex = 0;

	private Marker() {}

	Marker(byte b) {
		this();
	}
}
