package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.objects.Brush;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Defines a logical brush to be used with a device context.
 */
public class CreateBrushIndirect extends Record {

	/**
	 * An index for the graphics object in the EMF Object Table.
	 */
	protected int index;
	
	/**
	 * A LogBrush object.
	 */
	protected Brush brush;
	
	/**
	 * Lets subclasses read the same layout under a different record type.
	 */
	public CreateBrushIndirect(int type) {
		super(type);
	}

	public CreateBrushIndirect() {
		super(39);
	}

	@Override
	public void play(RenderContext canvas) {
		// Stores the brush in its object table slot. DeleteObject later clears the same slot by
		// storing null.
		canvas.putObject(index, brush);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		
		// The table index comes first, and the brush body follows it.
		index = input.readDWord();
		
		brush = new Brush();
		brush.read(input);
	}
	
	@Override
	public String toString() {
		return super.toString() + " index " + index + "; " + brush.toString();
	}
	
}
