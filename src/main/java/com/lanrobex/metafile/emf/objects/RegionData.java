package com.lanrobex.metafile.emf.objects;

import android.graphics.Rect;

import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * A RegionData object: its header (size, type, count of rectangles, size of the rectangles, bounds) and rectangles.
 */
public final class RegionData {

	private final Rect bounds;
	private final Rect[] rects;

	public RegionData(EmfInputStream input) throws IOException {
		input.readDWord(); // header size
		input.readDWord(); // type, RDH_RECTANGLES
		int count = input.readDWord();
		input.readDWord(); // size of the rectangles
		bounds = input.readRect();
		rects = new Rect[count];
		for (int i = 0; i < count; i++)
			rects[i] = input.readRect();
	}

	public Rect getBounds() {
		return bounds;
	}

	public Rect[] getRects() {
		return rects;
	}
}
