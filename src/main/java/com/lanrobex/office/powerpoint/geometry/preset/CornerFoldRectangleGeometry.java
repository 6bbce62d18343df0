/*
 * Draws a rectangle whose bottom-right corner is cut off and shown as a folded flap, sized by one
 * adjustment value. onSizeChanged turns the adjustment into the fold's corner points, which
 * getPath and getCommands then read. getCommands returns three paths in order: the filled body
 * without stroke, the flap filled with a darkened shade and no stroke, and one unfilled outline
 * tracing both flap and body.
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

/**
 * A rectangle with a folded bottom-right corner.
 */
public class CornerFoldRectangleGeometry extends Geometry {
    private double x1;
    private double y1;
    private double x2;
    private double y2;

    /**
     * Fold size in parts of 100000 of the shorter side; stored as given and clamped only in
     * onSizeChanged.
     */
    private double adjustment;

    /**
     * Default Constructor.
     */
    public CornerFoldRectangleGeometry() {
        adjustment = 16667d;
    }

    /**
     * Alternate Constructor.
     *
     * @param adj The adjustment value.
     */
    public CornerFoldRectangleGeometry(final double adj) {
        this();
        this.adjustment = adj;
    }

    /**
     * Alternate Constructor.
     *
     * @param adj The adjustment values by name.
     */
    public CornerFoldRectangleGeometry(final Map adj) {
        this();
        // A value under "adj" is cast to Double; a missing key leaves the default 16667.
        final Double adjvalue = (Double) adj.get("adj");
        if (adjvalue != null) {
            this.adjustment = adjvalue;
        }
    }

    @Override
    public final void onSizeChanged() {
        // Clamped to 0..50000, so the fold is at most half the shorter side.
        double adjA = (adjustment < 0) ? 0 : ((adjustment > 50000) ? 50000 : adjustment);
        double max = Math.min(width, height);
        // For 300 by 200 with the default 16667, xy is 33.334, giving x1 266.666 and y1 166.666;
        // w2 is a fifth of xy, 6.667, putting the flap tip at (273.333, 173.333).
        double xy = (adjA * max) / 100000.0;
        double w2 = 1 * xy / 5;

        x1 = (width + 0 - xy);

        x2 = (x1 + w2 - 0);

        y1 = (height + 0 - xy);
        y2 = (y1 + w2 - 0);
    }

    @Override
    public final Rect2 getPath() {
        // Spans the full width down to where the cut begins, leaving out the fold.
        return new Rect2(0, 0, (int) width, (int) y1);
    }

    @Override
    public final List getCommands() {
        final List result = new ArrayList();
        Path2 path = new Path2();
        path.setExtrusionOk(false);
        path.setStroke(false);
        path.addCommand(new MoveTo(0, 0));
        path.addCommand(new LineTo(width, 0));
        path.addCommand(new LineTo(width, y1));
        path.addCommand(new LineTo(x1, height));
        path.addCommand(new LineTo(0, height));
        path.addCommand(new ClosePath());
        result.add(path);

        path = new Path2();
        path.setExtrusionOk(false);
        path.setFill(FillMode.DarkenLess);
        path.setStroke(false);
        path.addCommand(new MoveTo(x1, height));
        path.addCommand(new LineTo(x2, y2));
        path.addCommand(new LineTo(width, y1));
        path.addCommand(new ClosePath());
        result.add(path);

        path = new Path2();
        path.setExtrusionOk(false);
        path.setFill(FillMode.None);
        // Starting at the fold lets one open stroke cover the flap edges and then the body, ending
        // back at (width, y1).
        path.addCommand(new MoveTo(x1, height));
        path.addCommand(new LineTo(x2, y2));
        path.addCommand(new LineTo(width, y1));
        path.addCommand(new LineTo(x1, height));
        path.addCommand(new LineTo(0, height));
        path.addCommand(new LineTo(0, 0));
        path.addCommand(new LineTo(width, 0));
        path.addCommand(new LineTo(width, y1));
        result.add(path);
        return result;
    }
}
