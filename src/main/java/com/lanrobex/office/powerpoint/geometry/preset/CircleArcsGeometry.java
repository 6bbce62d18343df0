/*
 * Draws an ellipse filling the bounds with an X whose four ends touch the ellipse, as three paths
 * layered in order: a filled, unstroked ellipse, the unfilled diagonals, then an unfilled ellipse
 * outline on top. onSizeChanged finds where the 45-degree points of the ellipse lie and stores
 * them as a rectangle; getPath and the diagonals both read those fields, so it must run first.
 * Coordinates are in the shape's own units because no path size is set.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;

/**
 * An ellipse crossed by two diagonal lines.
 */
public class CircleArcsGeometry extends Geometry {
    private double left;
    private double top;
    private double bottom;
    private double right;

    @Override
    public final void onSizeChanged() {
        // rx and ry are the offsets from the centre of the ellipse point at 45 degrees; for a 200
        // by 100 shape, rx is about 70.71 and ry about 35.36, giving left 29.29, right 170.71, top
        // 14.64 and bottom 85.36.
        double rx = (width / 2) * Math.cos(Math.toRadians(45));
        double ry = (height / 2) * Math.sin(Math.toRadians(45));

        left = ((width / 2) + 0 - rx);
        right = (rx + (width / 2) - 0);
        top = ((height / 2) + 0 - ry);
        bottom = ((height / 2) + ry - 0);
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public final List getCommands() {
        final List result = new ArrayList();
        Path2 path = new Path2();
        path.setExtrusionOk(false);
        path.setStroke(false);
        // Begins at the leftmost point, angle 180 degrees, and four 90-degree arcs starting at
        // 180, 270, 0 and 90 degrees (in 60000ths) bring it back there.
        path.addCommand(new MoveTo(0, height / 2));

        path.addCommand(new ArcToCommand(width / 2, height / 2, 10800000f, 5400000f));
        path.addCommand(new ArcToCommand(width / 2, height / 2, 16200000f, 5400000f));
        path.addCommand(new ArcToCommand(width / 2, height / 2, 0, 5400000f));
        path.addCommand(new ArcToCommand(width / 2, height / 2, 5400000f, 5400000f));
        path.addCommand(new ClosePath());
        result.add(path);

        path = new Path2();
        path.setExtrusionOk(false);
        path.setFill(FillMode.None);
        path.addCommand(new MoveTo(left, top));
        path.addCommand(new LineTo(right, bottom));
        // The MoveTo between the two diagonals keeps them as separate strokes instead of one
        // joined line.
        path.addCommand(new MoveTo(right, top));
        path.addCommand(new LineTo(left, bottom));
        result.add(path);

        // Same ellipse as the first path, but stroked and unfilled, so its outline is drawn over
        // the ends of the diagonals.
        path = new Path2();
        path.setFill(FillMode.None);
        path.addCommand(new MoveTo(0, height / 2));
        path.addCommand(new ArcToCommand(width / 2, height / 2, 10800000f, 5400000f));
        path.addCommand(new ArcToCommand(width / 2, height / 2, 16200000f, 5400000f));
        path.addCommand(new ArcToCommand(width / 2, height / 2, 0, 5400000f));
        path.addCommand(new ArcToCommand(width / 2, height / 2, 5400000f, 5400000f));
        path.addCommand(new ClosePath());
        result.add(path);
        return result;
    }
}
