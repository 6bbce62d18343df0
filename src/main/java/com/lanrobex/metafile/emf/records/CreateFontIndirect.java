package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.objects.LogFontPanose;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Defines a logical font that has specific characteristics.
 */
public class CreateFontIndirect extends Record {
	
	/**
	 * LogFontPanose object.
	 * 
	 * @see LogFontPanose
	 */
	private LogFontPanose logFont;
	/**
	 * Index in the EMF Object Table for the graphics object.
	 */
	private int index;

	/**
	 * Lets subclasses read the same layout under a different record type.
	 */
	public CreateFontIndirect(int type) {
		super(type);
	}
	
	public CreateFontIndirect() {
		super(82);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.putObject(index, logFont);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		this.index = input.readDWord();
		// By this point the index has already been consumed. recordSize is passed to LogFontPanose
		// unchanged.
		this.logFont = new LogFontPanose(input, recordSize);
	}
	
	@Override
	public String toString() {
		// Prints only the class name when no font has been read, so it works before read is
		// called.
		return getClass().getSimpleName() + (logFont == null ? "" : (" LogFontPanose:\n" + logFont.toString()));
	}

}
