package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.objects.LogPen;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Defines a logical pen to be used with a device context.
 */
public final class CreatePenIndirect extends Record {
	
	/**
	 * An index for the graphics object in the EMF Object Table
	 */
	private int objectIndex;
	private int penStyle;
	private int penWidth;
	private int colorRef;
	private int brushStyle;
	/**
	 * LogPen object
	 */
	private LogPen pen;
	
	public CreatePenIndirect() {
		super(95);
	}

	@Override
	public final void play(RenderContext canvas) {
		
		// Stores the pen under objectIndex in the object table.
		canvas.putObject(objectIndex, pen);
		
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {
		
		this.objectIndex = input.readDWord();
		
		// These four values are consumed here. LogPen is then built from the stream position that
		// comes after them.
		penStyle = input.readDWord();
		penWidth = input.readDWord();
		colorRef = input.readDWord();
		brushStyle = input.readDWord();
		
		pen = new LogPen(input);

	}
	
	@Override
	public final String toString() {
		return super.toString() + pen.toString();
	}

}
