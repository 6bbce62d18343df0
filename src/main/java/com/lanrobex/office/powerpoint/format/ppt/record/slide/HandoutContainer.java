/*
 * Parses its body as a sequence of child records and keeps the DrawingContainer found among them
 * for getDrawingContainer.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.slide;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * HandoutContainer: the handout master and its drawing.
 */
public class HandoutContainer extends ContainerRecord {
	public static final int TYPE = 4041;

	private DrawingContainer drawingContainer;

	public HandoutContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		this.children = RecordParser.parse(source, start + 8, len - 8);
		// If several DrawingContainer children appear, the last one is kept; with none,
		// getDrawingContainer returns null.
		for (int i = 0; i != children.length; i++) {
			if (children[i] instanceof DrawingContainer) {
				drawingContainer = (DrawingContainer) children[i];
			}
		}
	}

	public final DrawingContainer getDrawingContainer() {
		return drawingContainer;
	}
}
