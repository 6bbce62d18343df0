/*
 * Builds a band whose top and bottom edges each wave through two half-ellipse arcs in a 20 by 20
 * path space, and reports the straight middle strip between the waves. lowerHeight is the only
 * size-dependent value getPath reads, so onSizeChanged must run first.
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
 * A band with wavy top and bottom edges.
 */
public class GaugeGeometry extends Geometry {
    private double upperHeight;
    private double lowerHeight;

    @Override
    public final void onSizeChanged() {
        upperHeight = height * 9 / 10d;
        lowerHeight = height * 4 / 5d;
    }

    @Override
    public final Rect2 getPath() {
        // The strip runs from one fifth to four fifths of the height, path y 4 to 16, clear of
        // both waves; a height of 100 gives 20 to 80.
        return new Rect2(0, (int) (height / 5d), (int) width, (int) lowerHeight);
    }

    @Override
    public final List getCommands() {
        final List result = new ArrayList();
        Path2 path = new Path2();
        path.setWidth(20d);
        path.setHeight(20d);
        path.addCommand(new MoveTo(0, 2d));

        // From (0,2) the arcs of radii 5 by 2 run to (10,2) and then (20,2); their sweeps have
        // opposite signs, so they bend to opposite sides.
        path.addCommand(new ArcToCommand(5d, 2d, 10800000f, -10800000f));
        path.addCommand(new ArcToCommand(5d, 2d, 10800000f, 10800000));
        path.addCommand(new LineTo(20d, 18d));
        // The bottom edge mirrors the top, going from (20,18) through (10,18) to (0,18).
        path.addCommand(new ArcToCommand(5d, 2d, 0, -10800000f));
        path.addCommand(new ArcToCommand(5d, 2d, 0, 10800000f));
        path.addCommand(new ClosePath());
        result.add(path);
        return result;
    }
}
