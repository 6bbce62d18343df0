/*
 * Draws an ellipse spanning the full width and height, with one vertical and one horizontal line
 * through its centre. It is built as three paths in the shape's own units: a filled body without
 * stroke, the cross lines without fill, then the stroked outline. onSizeChanged finds the
 * rectangle whose corners lie on the ellipse at 45 degrees, so it must run before getPath after
 * every size change.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

/**
 * Ellipse with a vertical and a horizontal line through its center,
 * drawn from a filled body, the unfilled cross and the unfilled outline.
 */
public class CircleCrossShape extends Geometry {
    private double leftX;
    private double topY;
    private double rightX;
    private double bottomY;

    @Override
    public final void onSizeChanged() {
        // dx and dy are the offsets of the 45-degree point on the ellipse. With width 200 and
        // height 100, dx is about 70.7 and dy about 35.4, giving left 29.3, right 170.7, top 14.6
        // and bottom 85.4.
        double dx = width / 2.0 * Math.cos(Math.toRadians(45.0));
        double dy = height / 2.0 * Math.sin(Math.toRadians(45.0));
        leftX = width / 2.0 + 0.0 - dx;
        rightX = dx + width / 2.0 - 0.0;

        topY = height / 2.0 + 0.0 - dy;
        bottomY = height / 2.0 + dy - 0.0;
    }

    @Override
    public final Rect2 getPath() {
        // The casts truncate, so the example above yields 29, 14, 170 and 85.
        return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List<Path2> paths = new ArrayList<Path2>();
        {
            Path2 path = new Path2();
            path.setExtrusionOk(false);
            path.setStroke(false);
            // No path width or height is set, so coordinates are the shape's width and height
            // themselves. From the left midpoint, four 90-degree arcs (5400000 sixty-thousandths
            // each) start at 180, 270, 0 and 90 degrees and pass through top, right and bottom
            // back to the start.
            path.addCommand(new MoveTo(0.0, height / 2.0));
            path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 10800000.0, 5400000.0));
            path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 16200000.0, 5400000.0));
            path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 0.0, 5400000.0));
            path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 5400000.0, 5400000.0));
            path.addCommand(new ClosePath());
            paths.add(path);
        }
        {
            Path2 path = new Path2();
            path.setExtrusionOk(false);
            path.setFill(FillMode.None);
            // The second MoveTo lifts the pen, so the vertical and horizontal lines are separate
            // strokes rather than one joined line.
            path.addCommand(new MoveTo(width / 2.0, 0.0));
            path.addCommand(new LineTo(width / 2.0, height));
            path.addCommand(new MoveTo(0.0, height / 2.0));
            path.addCommand(new LineTo(width, height / 2.0));
            paths.add(path);
        }
        {
            // The outline repeats the body's four arcs with stroke on and fill off. Unlike the
            // first two paths, it does not call setExtrusionOk.
            Path2 path = new Path2();
            path.setFill(FillMode.None);
            path.addCommand(new MoveTo(0.0, height / 2.0));
            path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 10800000.0, 5400000.0));
            path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 16200000.0, 5400000.0));
            path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 0.0, 5400000.0));
            path.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 5400000.0, 5400000.0));
            path.addCommand(new ClosePath());

            paths.add(path);
        }
        return paths;
    }

}
