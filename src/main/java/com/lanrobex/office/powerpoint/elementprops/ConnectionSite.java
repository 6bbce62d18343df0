package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.util2.UniqueKey;

/**
 * The end of a connector that is glued to a shape: the shape and its connection site index.
 */
final class ConnectionSite {
	final UniqueKey shape;
	final int index;

	ConnectionSite(UniqueKey shape, int index) {
		this.shape = shape;
		this.index = index;
	}
}
