package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.objects.LogObject;
import com.lanrobex.metafile.emf.records.CreatePen;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_CREATEPENINDIRECT: a pen (style, width as a point, color) put at the lowest free index of the object table.
 */
public final class Record762 extends CreatePen {

	public Record762() {
		super(762);
	}

	@Override
	public void play(RenderContext canvas) {
		index = canvas.saveObject(logObject);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		int style = input.readWord();
		int width = input.readSignedWord();
		input.readSignedWord(); // y of the width point, not used
		logObject = new LogObject(style, width, input.readColorRef());
	}
}
