/*
 * Builds one closed outline of a horizontal bar whose two ends are half-ellipses, and reports an
 * inner rectangle scaled from the inherited width and height. onSizeChanged fills the four edge
 * fields, so it has to run before getPath reads them; getCommands works in its own fixed
 * coordinate space and does not use those fields.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with rounded ends.
 */
public class ArrowGeometry extends Geometry {
    private double left;
    private double top;
    private double right;
    private double bottom;

    @Override
    public final void onSizeChanged() {
        // The edges are fixed fractions of the size: a width of 2160 gives left 101.8 and right
        // 2058.2, which getPath truncates to 101 and 2058.
        left = (width * 1018 / 21600d);
        right = (width * 20582 / 21600d);
        top = (height * 3163 / 21600d);
        bottom = (height * 18437 / 21600d);
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public final List getCommands() {
        final List result = new ArrayList();
        Path2 path = new Path2();
        // Commands use a 21600 by 21600 path space instead of the shape's width and height.
        path.setWidth(21600d);
        path.setHeight(21600d);
        path.addCommand(new MoveTo(3475, 0));

        path.addCommand(new LineTo(18125, 0));
        // Radii 3475 by 10800, starting at 270 degrees and sweeping 180 (angles in 60000ths of a
        // degree), carry the point at (18125, 0) round to (18125, 21600).
        path.addCommand(new ArcToCommand(3475, 10800, 16200000f, 10800000f));
        path.addCommand(new LineTo(3475, 21600));
        path.addCommand(new ArcToCommand(3475, 10800, 5400000f, 10800000f));
        path.addCommand(new ClosePath());
        result.add(path);

        return result;
    }
}
