/*
 * Traces one closed path in the shape's own units: an ellipse from its bottom centre round through
 * left, top and right, then a further arc below the right point. Straight lines then run out to
 * the right edge and down to the bottom-right corner before the path closes back to the start.
 * onSizeChanged caches the 45-degree points for getPath and the final sweep for getCommands, so
 * both depend on it running after each resize.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

/**
 * Ellipse with a tail running out to the bottom-right corner.
 */
public class SummingJunctionShape extends Geometry {
    private double left;
    private double top;
    private double right;
    private double bottom;
    // sweep of the last arc, in 60000ths of a degree
    private double angle;

    @Override
    public final void onSizeChanged() {
        double dx = width / 2.0 * Math.cos(Math.toRadians(45.0));
        double dy = height / 2.0 * Math.sin(Math.toRadians(45.0));
        left = width / 2.0 + 0.0 - dx;
        right = dx + width / 2.0 - 0.0;

        top = height / 2.0 + 0.0 - dy;
        bottom = height / 2.0 + dy - 0.0;
        // atan2(height, width) is the angle of the shape's diagonal. Width and height of 100 give
        // 45 degrees, or 2700000. Width 200 with height 100 gives about 26.57 degrees, or about
        // 1593900.
        angle = 60000.0 * Math.toDegrees(Math.atan2(height, width));
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public final List getCommands() {
        List<Path2> paths = new ArrayList<Path2>();
        Path2 path = new Path2();
        path.addCommand(new MoveTo(width / 2.0, height));
        path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 5400000.0, 5400000.0));
        path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 10800000.0, 5400000.0));
        path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 16200000.0, 5400000.0));
        // For a square shape the sweep is 45 degrees, so the arc ends at the 45-degree point
        // (right, bottom), from which the tail begins.
        path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 0.0, angle));
        // The tail runs out at the height of the 45-degree point to the right edge, then down to
        // the corner. ClosePath then returns along the bottom edge to (width/2, height).
        path.addCommand(new LineTo(width, bottom));
        path.addCommand(new LineTo(width, height));
        path.addCommand(new ClosePath());
        paths.add(path);
        return paths;
    }
}
