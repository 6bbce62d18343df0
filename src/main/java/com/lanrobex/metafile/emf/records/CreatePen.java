package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.objects.LogObject;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Defines a logical pen; logical and metafile devices use the pen to draw
 * lines and curve outlines.
 */
public class CreatePen extends Record {

	/**
	 * An index for the graphics object in the EMF Object Table.
	 */
	protected int index;

	/**
	 * Pen object
	 */
	protected LogObject logObject;

	/**
	 * Lets subclasses read the same layout under a different record type.
	 */
	public CreatePen(int type) {
		super(type);
	}

	public CreatePen() {
		super(38);
	}

	/**
	 * Builds a type 38 record directly for callers that create records without reading a stream.
	 */
	public CreatePen(int index, LogObject logObject) {
		this();
		this.index = index;
		this.logObject = logObject;
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.putObject(index, logObject);

	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {

		// The table index comes first, then LogObject reads the pen body that follows it.
		index = input.readDWord();
		logObject = new LogObject();
		logObject.read(input);
	}

	@Override
	public String toString() {
		return super.toString() + " index " + index + "; " + logObject.toString();
	}

}
