/*
 * Reads a slide's drawing from the record body with a DrawingReader and offers the text-bearing
 * shapes of that drawing. getShapeInfos walks the container tree depth first and wraps each shape
 * that has both a client textbox and a shape atom in a SlideInteractionContainer, numbered by its
 * place in the resulting array.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.slide;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.drawing.escher.records.DrawingReader;
import com.lanrobex.office.drawing.escher.records.DrawingObject;
import com.lanrobex.office.drawing.escher.records.EscherContainer;
import com.lanrobex.office.common.binary.persist.PersistObject;
import com.lanrobex.office.powerpoint.interactive.SlideInteractionContainer;

import java.util.ArrayList;

/**
 * PPDrawing: the Office Drawing of a slide, an OfficeArtDgContainer with its shapes.
 */
public class DrawingContainer extends Record {
	public static final int TYPE = 1036;

	private EscherContainer drawing;

	public DrawingContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		DrawingReader reader = new DrawingReader();
		// read builds the top object at the body start, which must be an EscherContainer or the
		// cast fails; the second read then fills it from the same bytes with the same reader.
		drawing = (EscherContainer) reader.read(source, start + 8);
		drawing.read(source, start + 8, reader);
	}

	public final EscherContainer getDrawing() {
		return drawing;
	}

	/** The text records of the shapes' OfficeArtClientTextbox, each with its shape id. */
	public final SlideInteractionContainer[] getShapeInfos() {
		ArrayList list = new ArrayList();
		collectTexts(drawing, list);
		return (SlideInteractionContainer[]) list.toArray(new SlideInteractionContainer[list.size()]);
	}

	/**
	 * Pre-order walk: a shape is added before the shapes nested in it, so indexes follow the order
	 * in the file; containers without text are still searched, and non-container children are
	 * passed over.
	 */
	private static void collectTexts(EscherContainer container, ArrayList list) {
		for (int i = 0; i != container.getChildren().size(); i++) {
			DrawingObject child = (DrawingObject) container.getChildren().get(i);
			if (child instanceof EscherContainer) {
				EscherContainer shape = (EscherContainer) child;
				if (shape.getTextbox() != null && shape.getShapeAtom() != null) {
					SlideInteractionContainer text = new SlideInteractionContainer(
							new PersistObject(shape.getShapeId(), shape.getTextbox().getData()));
					// The index equals the entry's position in the returned array: the third shape
					// found gets 2.
					text.setIndex(list.size());
					list.add(text);
				}
				collectTexts(shape, list);
			}
		}
	}
}
