package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.objects.Brush;
import com.lanrobex.metafile.emf.objects.LogObject;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.render.RenderObject;

import java.io.IOException;

/**
 * Selects a graphics object of the EMF Object Table, or a stock object, into the playback device context.
 */
public final class SelectObject extends Record {

	/**
	 * The stock objects (MS-EMF 2.1.31) by their index without the high bit: the brushes WHITE, LTGRAY, GRAY,
	 * DKGRAY, BLACK and NULL, then the pens WHITE, BLACK and NULL (cosmetic: one device pixel wide). The fonts
	 * and the palette that follow are not drawn as objects here.
	 */
	private static final RenderObject[] STOCK_OBJECTS = {
		new Brush(0, 0xFFFFFFFF), new Brush(0, 0xFFC0C0C0), new Brush(0, 0xFF808080),
		new Brush(0, 0xFF404040), new Brush(0, 0xFF000000), new Brush(1, 0),
		new LogObject(0, 0, 0xFFFFFFFF), new LogObject(0, 0, 0xFF000000), new LogObject(5, 0, 0)
	};

	/**
	 * Index of the object in the EMF Object Table, or of a stock object when the high bit is set.
	 */
	private int index;

	public SelectObject() {
		super(37);
	}

	@Override
	public void play(RenderContext canvas) {
		RenderObject object;
		if ((index & 0x80000000) != 0) {
			int stock = index & 0x7FFFFFFF;
			object = stock < STOCK_OBJECTS.length ? STOCK_OBJECTS[stock] : null;
		} else {
			object = canvas.getObject(index);
		}
		if (object != null)
			object.select(canvas);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		index = input.readDWord();
	}
}
