package com.lanrobex.metafile.render;

import android.graphics.Rect;

/**
 * The header of a metafile.
 */
public interface FileHeader {

	/** The picture's bounds in logical units. */
	Rect getBounds();

	/** The polygon fill mode the picture starts with: ALTERNATE, the device context's default. */
	default int getPolyFillMode() {
		return 1;
	}
}
