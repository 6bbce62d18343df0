/*
 * Parses the body into child records and picks out the slide atom, the drawing, the instance-1
 * color scheme and the instance-3 string as name; each is null when absent.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.slide;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Container;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * SlideContainer (RT_Slide): a slide and its drawing.
 */
public class SlideContainer extends ContainerRecord {
	public static final int TYPE = 1006;

	private SlideAtom slideAtom;
	private DrawingContainer drawingContainer;
	private ColorSchemeAtom colorScheme;
	private String name;

	public SlideContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		this.children = RecordParser.parse(source, start + 8, len - 8);
		// A later child of the same kind replaces an earlier one, so with two SlideAtoms the
		// second is kept.
		for (int i = 0; i != children.length; i++) {
			if (children[i] instanceof SlideAtom) {
				slideAtom = (SlideAtom) children[i];
			} else if (children[i] instanceof DrawingContainer) {
				drawingContainer = (DrawingContainer) children[i];
			} else if (children[i] instanceof ColorSchemeAtom && children[i].getInstance() == 1) {
				colorScheme = (ColorSchemeAtom) children[i];
			} else if (children[i] instanceof Container && children[i].getInstance() == 3) {
				name = ((Container) children[i]).getValue();
			}
		}
	}

	public final SlideAtom getSlideAtom() {
		return slideAtom;
	}

	public final DrawingContainer getDrawingContainer() {
		return drawingContainer;
	}

	/** The slideNameAtom: the name of a title master, or null. */
	public final String getName() {
		return name;
	}

	public final ColorSchemeAtom getColorScheme() {
		return colorScheme;
	}
}
