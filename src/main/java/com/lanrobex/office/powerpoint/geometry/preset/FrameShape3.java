/*
 * Draws a bevelled rectangle: an inner face inset from every edge, four shaded trapezoids between
 * that face and the outer edge, and a final outline. onSizeChanged clamps the single adjust
 * (default 12500, map key adj) to 0..50000 and derives the inset from the shorter side. getPath
 * and getCommands then read the stored inset and inner edges, so they reflect the size given to
 * the last onSizeChanged call.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FrameShape3 extends Geometry {

    private double adjX = 12500;
    private double inset;
    private double xRightInset;
    private double yBottomInset;

    public FrameShape3() {
	super();
    }

    public FrameShape3(double adjX) {
	this();
	this.adjX = adjX;
    }

    /**
     * A missing key or a null value keeps the default 12500; a value that is not a Double throws
     * ClassCastException on the cast.
     */
    @SuppressWarnings("boxing")
    public FrameShape3(Map adj) {
	this();
	Double value = (Double) adj.get("adj");
	if (value != null) {
	    adjX = value;
	}
    }

    @Override
    public final void onSizeChanged() {
	double actualAdjX = (adjX < 0) ? 0 : (adjX > 50000) ? 50000 : adjX;
	// Example: 200 by 100 with the default gives inset 12500 * 100 / 100000 = 12.5, so the inner
	// face spans x 12.5..187.5 and y 12.5..87.5. At the 50000 cap, a square shrinks the inner face
	// to its centre point.
	inset = actualAdjX * Math.min(width, height) / 100000;
	xRightInset = 0 + width - inset;
	yBottomInset = 0 + height - inset;
    }

    @Override
    public final Rect2 getPath() {
	// The text area is the inner face, truncated to int.
	return new Rect2((int) inset, (int) inset, (int) xRightInset,
		(int) yBottomInset);
    }

    @Override
    public final List getCommands() {
	List list = new ArrayList();
	Path2 path;

	// The first five paths only fill, each with stroke switched off, so only the last path draws
	// lines.
	path = new Path2();
	path.setExtrusionOk(false);
	path.setStroke(false);
	path.addCommand(new MoveTo(inset, inset));
	path.addCommand(new LineTo(xRightInset, inset));
	path.addCommand(new LineTo(xRightInset, yBottomInset));
	path.addCommand(new LineTo(inset, yBottomInset));
	path.addCommand(new ClosePath());
	list.add(path);

	// The top, bottom, left and right bevels each join two outer corners to the matching inner
	// corners, with lighter fills for top and left and darker fills for bottom and right.
	path = new Path2();
	path.setExtrusionOk(false);
	path.setFill(FillMode.LightenLess);
	path.setStroke(false);
	path.addCommand(new MoveTo(0, 0));
	path.addCommand(new LineTo(width, 0));
	path.addCommand(new LineTo(xRightInset, inset));
	path.addCommand(new LineTo(inset, inset));
	path.addCommand(new ClosePath());
	list.add(path);

	path = new Path2();
	path.setExtrusionOk(false);
	path.setFill(FillMode.DarkenLess);
	path.setStroke(false);
	path.addCommand(new MoveTo(0, height));
	path.addCommand(new LineTo(inset, yBottomInset));
	path.addCommand(new LineTo(xRightInset, yBottomInset));
	path.addCommand(new LineTo(width, height));
	path.addCommand(new ClosePath());
	list.add(path);

	path = new Path2();
	path.setExtrusionOk(false);
	path.setFill(FillMode.Lighten);
	path.setStroke(false);
	path.addCommand(new MoveTo(0, 0));
	path.addCommand(new LineTo(inset, inset));
	path.addCommand(new LineTo(inset, yBottomInset));
	path.addCommand(new LineTo(0, height));
	path.addCommand(new ClosePath());
	list.add(path);

	path = new Path2();
	path.setExtrusionOk(false);
	path.setFill(FillMode.Darken);
	path.setStroke(false);
	path.addCommand(new MoveTo(width, 0));
	path.addCommand(new LineTo(width, height));
	path.addCommand(new LineTo(xRightInset, yBottomInset));
	path.addCommand(new LineTo(xRightInset, inset));
	path.addCommand(new ClosePath());
	list.add(path);

	// Outline pass: no fill and stroke not switched off; it traces the outer rectangle, then the
	// inner one, then four corner diagonals each begun with MoveTo so they stay separate.
	path = new Path2();
	path.setExtrusionOk(false);
	path.setFill(FillMode.None);
	path.addCommand(new MoveTo(0, 0));
	path.addCommand(new LineTo(width, 0));
	path.addCommand(new LineTo(width, height));
	path.addCommand(new LineTo(0, height));
	path.addCommand(new ClosePath());
	path.addCommand(new MoveTo(inset, inset));
	path.addCommand(new LineTo(xRightInset, inset));
	path.addCommand(new LineTo(xRightInset, yBottomInset));
	path.addCommand(new LineTo(inset, yBottomInset));
	path.addCommand(new ClosePath());
	path.addCommand(new MoveTo(0, 0));
	path.addCommand(new LineTo(inset, inset));
	path.addCommand(new MoveTo(0, height));
	path.addCommand(new LineTo(inset, yBottomInset));
	path.addCommand(new MoveTo(width, 0));
	path.addCommand(new LineTo(xRightInset, inset));
	path.addCommand(new MoveTo(width, height));
	path.addCommand(new LineTo(xRightInset, yBottomInset));
	list.add(path);
	
	return list;
    }
}
