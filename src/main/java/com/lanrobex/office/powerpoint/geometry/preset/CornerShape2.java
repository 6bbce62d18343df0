/*
 * Outlines one quadrilateral on a 5 by 5 grid, sloping from one fifth down the left edge up to the
 * top-right corner and then down to the bottom. It holds no state, so onSizeChanged has nothing to
 * recompute and getPath reads width and height directly.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

/**
 * Quadrilateral whose top edge slopes up from left to right.
 */
public class CornerShape2 extends Geometry {

    @Override
    public final void onSizeChanged() {

    }

    @Override
    public final Rect2 getPath() {
        // A top of height/5 matches the left vertex (0,1) in the 5-unit grid, so the rectangle
        // lies below the start of the slope. Height 250 puts its top at y 50.
        return new Rect2(0, (int) (height / 5.0), (int) width, (int) height);
    }

    @Override
    public final List getCommands() {
        List<Path2> paths = new ArrayList<Path2>();
        Path2 path = new Path2();
        path.setWidth(Double.valueOf(5.0));
        path.setHeight(Double.valueOf(5.0));
        path.addCommand(new MoveTo(0.0, 1.0));
        path.addCommand(new LineTo(5.0, 0.0));
        path.addCommand(new LineTo(5.0, 5.0));
        path.addCommand(new LineTo(0.0, 5.0));
        path.addCommand(new ClosePath());

        paths.add(path);
        return paths;
    }
}
