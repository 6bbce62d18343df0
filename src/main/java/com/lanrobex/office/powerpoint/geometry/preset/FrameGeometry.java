/*
 * Builds a rectangular frame: one path holding the outer bounds and an inner rectangle inset on
 * every side by an amount taken from one adjustment value. onSizeChanged turns the adjustment into
 * the inset and the inner right and bottom edges, which both getPath and getCommands read, so it
 * must run before either. getPath returns that inner rectangle, the frame's opening.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The frame.(框架)
 */
public class FrameGeometry extends Geometry {
    private double inset;
    private double right;
    private double bottom;

    private double adjustment;

    /**
     * Default Constructor.
     */
    public FrameGeometry() {
        adjustment = 12500d;
    }

    /**
     * Alternate Constructor.
     *
     * @param adj The adjustment value.
     */
    public FrameGeometry(final double adj) {
        this();
        this.adjustment = adj;
    }

    /**
     * Alternate Constructor.
     *
     * @param adj The adjustment values by name.
     */
    public FrameGeometry(final Map adj) {
        this();
        // Reads the key "adj1"; the value must be a Double, and a missing key keeps the default
        // 12500.
        final Double adjvalue = (Double) adj.get("adj1");
        if (adjvalue != null) {
            this.adjustment = adjvalue;
        }
    }

    @Override
    public final void onSizeChanged() {
        // Clamped to 0..50000 parts of 100000 of the shorter side; for 400 by 200 with the
        // default, inset is 25, right 375 and bottom 175, and at 50000 on a square the inner
        // rectangle shrinks to a point.
        double adjA = (adjustment < 0) ? 0 : ((adjustment > 50000) ? 50000 : adjustment);
        double max = Math.min(width, height);
        inset = (adjA * max) / 100000.0;
        right = (width + 0 - inset);
        bottom = (height + 0 - inset);
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) inset, (int) inset, (int) right, (int) bottom);
    }

    @Override
    public final List getCommands() {
        final List result = new ArrayList();
        Path2 path = new Path2();
        path.addCommand(new MoveTo(0, 0));

        path.addCommand(new LineTo(width, 0));
        path.addCommand(new LineTo(width, height));
        path.addCommand(new LineTo(0, height));
        path.addCommand(new ClosePath());
        // The inner rectangle is traced in the opposite turning direction to the outer one (down
        // first rather than across), so it comes out as a hole under both even-odd and nonzero
        // filling.
        path.addCommand(new MoveTo(inset, inset));
        path.addCommand(new LineTo(inset, bottom));
        path.addCommand(new LineTo(right, bottom));
        path.addCommand(new LineTo(right, inset));
        path.addCommand(new ClosePath());
        result.add(path);
        return result;
    }
}
