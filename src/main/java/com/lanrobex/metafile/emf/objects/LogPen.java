package com.lanrobex.metafile.emf.objects;

import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * A LogPenEx: an extended pen, drawn as its style, width and color.
 */
public final class LogPen extends LogObject {

	private static final int BS_NULL = 1;

	public LogPen(EmfInputStream input) throws IOException {
		style = input.readDWord();
		width = input.readDWord();
		int brushStyle = input.readDWord();
		color = input.readColorRef();
		input.readDWord(); // brush hatch
		int entries = input.readDWord();
		for (int i = 0; i < entries; i++)
			input.readDWord(); // dash lengths, not drawn
		if (brushStyle == BS_NULL)
			style = 5; // PS_NULL
	}
}
