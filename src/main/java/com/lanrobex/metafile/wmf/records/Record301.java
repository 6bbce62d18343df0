/*
 * Selects a stored object by its table index. play fetches it with getObject, returns without
 * change when the slot is null, and otherwise lets the object select itself.
 */
package com.lanrobex.metafile.wmf.records;

import com.lanrobex.doc.render.ScaledTextRenderer;
import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.objects.LogFontPanose;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.render.RenderObject;

import java.io.IOException;

/**
 * META_SELECTOBJECT: makes the pen, brush or font at the index of the object table current.
 */
public final class Record301 extends Record {

	private int index;

	public Record301() {
		super(301);
	}

	@Override
	public void play(RenderContext canvas) {
		RenderObject object = canvas.getObject(index);
		if (object == null)
			return;
		object.select(canvas);
		// Only a LogFontPanose font on a ScaledTextRenderer context also passes its charset, and
		// it does so after select has made the font current.
		if (object instanceof LogFontPanose && canvas instanceof ScaledTextRenderer)
			((ScaledTextRenderer) canvas).setCharset(((LogFontPanose) object).getCharset());
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		index = input.readWord();
	}
}
