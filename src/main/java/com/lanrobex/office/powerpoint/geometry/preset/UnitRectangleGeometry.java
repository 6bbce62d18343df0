/*
 * Describes a plain rectangle as a unit square in a 1 by 1 path space and reports the whole bounds
 * as its rectangle. getPath reads width and height directly and nothing else depends on size, so
 * onSizeChanged has nothing to do.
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

/**
 * The unit rectangle.(单位矩形)
 */
public class UnitRectangleGeometry extends Geometry {
    @Override
    public final void onSizeChanged() {
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List getCommands() {
        final List result = new ArrayList();
        Path2 path = new Path2();
        // A 1 by 1 path space lets the four corners be written as 0 and 1 whatever the actual
        // size.
        path.setWidth(1d);
        path.setHeight(1d);
        path.addCommand(new MoveTo(0, 0));
        path.addCommand(new LineTo(1, 0));
        path.addCommand(new LineTo(1, 1));
        path.addCommand(new LineTo(0, 1));
        path.addCommand(new ClosePath());

        result.add(path);
        return result;
    }
}
