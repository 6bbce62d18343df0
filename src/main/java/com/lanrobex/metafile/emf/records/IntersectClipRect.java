package com.lanrobex.metafile.emf.records;

import android.graphics.Rect;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Defines a new clipping region by forming the intersection of the current clipping
 * region and the given rectangle.
 */
public class IntersectClipRect extends Record {
	
	protected Rect rect;

	/**
	 * The byte argument only selects this constructor. It gives subclasses record type 1046.
	 */
	protected IntersectClipRect(byte flag) {
		super(1046);
	}
	
	public IntersectClipRect() {
		super(30);
	}
	
	public IntersectClipRect(Rect r) {
		this();
		rect = r;
	}

	@Override
	public final void play(RenderContext canvas) {
		// Intersects the current clip with the rectangle. BeginPath and RestoreDc reset the clip.
		canvas.clipRect(rect);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		
		this.rect = input.readRect();
	}
	
	@Override
	public String toString() {
		return super.toString() + " rect: " + rect.toShortString();
	}
	
	
}
