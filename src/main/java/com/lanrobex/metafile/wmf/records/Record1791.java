package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.render.RenderObject;

/**
 * META_CREATEREGION: the object takes its place in the object table but is not drawn.
 */
public final class Record1791 extends UnknownRecord implements RenderObject {

	public Record1791() {
		super(1791);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.saveObject(this);
	}

	@Override
	public void select(RenderContext canvas) {
	}
}
