/*
 * Picks the view class for a slide shape by testing its runtime type in a fixed order. Host,
 * document and context are passed on to the view. The first test that matches wins, so a shape
 * that fits several types gets the earlier view. A shape that fits none throws
 * IllegalStateException.
 */
package com.lanrobex.office.powerpoint.view;

import com.lanrobex.office.powerpoint.elementprops.GraphicFrame;
import com.lanrobex.office.powerpoint.elementprops.GroupShape;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.LineShape;
import com.lanrobex.office.powerpoint.elementprops.LineShape;
import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.elementprops.TableElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

public final class ShapeViewFactory {
	public static ShapeView create(ViewHost host, ThemeElement document,
			Shape shape, ViewContext context) {
		ShapeView view;
		// Text shapes are tested first, so they never reach the group or frame branches.
		if (TextElementProperties.class.isInstance(shape)) {
			view = new TextBoxView(host, document,
					(TextElementProperties) shape, context);
		} else if (LineShape.class.isInstance(shape)) {
			view = new PictureShapeView(host, document, (LineShape) shape,
					context);
		} else if (GroupShape2.class.isInstance(shape)) {
			view = new GroupView(host, document, (GroupShape) shape);
		} else if (GroupShape.class.isInstance(shape)) {
			view = new GroupShapeView(host, document, (GroupShape) shape,
					context);
		} else if (GraphicFrame.class.isInstance(shape)) {
			view = new GraphicFrameView(host, document, (GraphicFrame) shape,
					context);
		} else if (TableElementProperties.class.isInstance(shape)) {
			view = new TableShapeView(host, document,
					(TableElementProperties) shape, context);
		} else if (LineShape.class.isInstance(shape)) {
			view = new PictureView(host, document, (LineShape) shape, context);
		} else {
			throw new IllegalStateException("Uncompatible shape.");
		}

		return view;
	}
}
