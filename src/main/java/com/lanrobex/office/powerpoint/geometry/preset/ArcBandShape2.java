/*
 * Builds one closed band whose left side bulges outward and whose right side curves inward, drawn
 * on a 6 by 6 path grid. It also reports a rectangle between the two curves. onSizeChanged caches
 * that rectangle's right edge, so it has to run after each resize and before getPath.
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
 * Band with a convex left edge and a concave right edge.
 */
public class ArcBandShape2 extends Geometry {

    private double rightX;

    @Override
    public final void onSizeChanged() {
        // Five sixths is where the inward right arc reaches furthest left: centre x 6 minus radius
        // 1 in the grid. Width 600 gives 500, paired with a left edge of 100.
        rightX = width * 5.0 / 6.0;
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) (width / 6.0), 0, (int) rightX, (int) height);
    }

    @Override
    public final List getCommands() {
        List<Path2> paths = new ArrayList<Path2>();
        Path2 path = new Path2();
        path.setWidth(Double.valueOf(6.0));
        path.setHeight(Double.valueOf(6.0));
        path.addCommand(new MoveTo(1.0, 0.0));
        path.addCommand(new LineTo(6.0, 0.0));
        // From (6,0) the arc starts at the top of a 1 by 3 radius ellipse centred at (6,3). It
        // sweeps back 180 degrees through (5,3) to (6,6), which bends the right edge inward.
        path.addCommand(new ArcToCommand(1.0, 3.0, 16200000.0, -10800000.0));
        path.addCommand(new LineTo(1.0, 6.0));
        path.addCommand(new ArcToCommand(1.0, 3.0, 5400000.0, 10800000.0));
        path.addCommand(new ClosePath());

        paths.add(path);
        return paths;
    }

}
