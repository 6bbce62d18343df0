package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.render.RenderObject;

/**
 * META_CREATEPATTERNBRUSH (a device-dependent bitmap): the object takes its place in the object table but is not drawn.
 */
public final class Record505 extends UnknownRecord implements RenderObject {

	public Record505() {
		super(505);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.saveObject(this);
	}

	@Override
	public void select(RenderContext canvas) {
	}
}
