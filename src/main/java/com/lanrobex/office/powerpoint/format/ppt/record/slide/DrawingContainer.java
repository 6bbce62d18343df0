package com.lanrobex.office.powerpoint.format.ppt.record.slide;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.drawing.escher.records.DrawingReader;
import com.lanrobex.office.drawing.escher.records.EscherContainer;

/**
 * PPDrawing: the Office Drawing of a slide, an OfficeArtDgContainer with its shapes.
 */
public class DrawingContainer extends Record {
	public static final int TYPE = 1036;

	private EscherContainer drawing;

	public DrawingContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		DrawingReader reader = new DrawingReader();
		drawing = (EscherContainer) reader.read(source, start + 8);
		drawing.read(source, start + 8, reader);
	}

	public final EscherContainer getDrawing() {
		return drawing;
	}
}
