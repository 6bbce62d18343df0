/*
 * Describes a plain rectangle covering the shape's width and height as a single closed path that
 * keeps Path2's default fill and stroke settings.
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

public class RectangleShape extends Geometry {

    /**
     * Nothing is derived from the size, because getCommands uses width and height directly.
     */
    @Override
    public final void onSizeChanged() {
    }

    /**
     * The bounds truncate width and height to int.
     */
    @Override
    public final Rect2 getPath() {
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List<Path2> getCommands() {
        List<Path2> list = new ArrayList<Path2>();

        Path2 path = new Path2();
        path.addCommand(new MoveTo(0.0d, 0.0d));
        path.addCommand(new LineTo(width, 0.0d));
        path.addCommand(new LineTo(width, height));
        path.addCommand(new LineTo(0.0d, height));
        path.addCommand(new ClosePath());
        list.add(path);

        return list;
    }
}
