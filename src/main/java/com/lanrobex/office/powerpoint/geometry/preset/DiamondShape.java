/*
 * Draws a diamond whose four vertices are the midpoints of the box's edges. onSizeChanged caches
 * the three-quarter coordinates that getPath needs, so it must run first.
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

public class DiamondShape extends Geometry {
    private double threeQuarterWidth;
    private double threeQuarterHeight;

    @Override
    public final void onSizeChanged() {
        threeQuarterWidth = (width) * 3 / 4;

        threeQuarterHeight = (height) * 3 / 4;
    }

    @Override
    public final Rect2 getPath() {
        // The middle half of the box in each direction; for 200 by 100 this gives (50, 25, 150,
        // 75), whose corners lie exactly on the diamond's edges.
        return new Rect2((int) (width / 4), (int) (height / 4), (int) threeQuarterWidth, (int) threeQuarterHeight);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        {
            Path2 path = new Path2();
            // Vertices run clockwise from the left-middle point.
            path.addCommand(new MoveTo(0, height / 2));
            path.addCommand(new LineTo(width / 2, 0));
            path.addCommand(new LineTo(width, height / 2));
            path.addCommand(new LineTo(width / 2, height));
            path.addCommand(new ClosePath());
            commands.add(path);
        }

        return commands;
    }
}
