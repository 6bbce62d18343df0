package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.objects.Brush;
import com.lanrobex.metafile.emf.records.CreateBrushIndirect;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_CREATEBRUSHINDIRECT: a brush (style, color, hatch) put at the lowest free index of the object table.
 */
public final class Record764 extends CreateBrushIndirect {

	public Record764() {
		super(764);
	}

	@Override
	public void play(RenderContext canvas) {
		index = canvas.saveObject(brush);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		int style = input.readWord();
		int color = input.readColorRef();
		input.readWord(); // hatch, not drawn
		brush = new Brush(style, color);
	}
}
