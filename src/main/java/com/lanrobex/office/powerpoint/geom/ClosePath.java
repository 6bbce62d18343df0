/*
 * Path command that closes the current subpath; it holds no coordinates.
 */
package com.lanrobex.office.powerpoint.geom;

public final class ClosePath extends PathCommand {
	@Override
	public final String toString() {
		return "ClosePath";
	}
}
