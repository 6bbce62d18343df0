/*
 * Outlines a hexagon with pointed left and right ends on a 10 by 10 grid. It reports the band
 * between the x positions of the top and bottom corners, which is one fifth to four fifths of the
 * width. onSizeChanged caches that band's right edge and must run before getPath.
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
 * Hexagon
 */
public class HexagonShape extends Geometry {
    private double rightX;

    @Override
    public final void onSizeChanged() {
        // This is x 8 of 10 in the path grid, where the top and bottom edges end. Width 500 gives
        // 400, paired with a left edge of 100.
        rightX = width * 4.0 / 5.0;
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) (width / 5.0), 0, (int) rightX, (int) height);
    }

    @Override
    public final List getCommands() {
        List<Path2> paths = new ArrayList<Path2>();
        Path2 path = new Path2();
        path.setWidth(Double.valueOf(10.0));
        path.setHeight(Double.valueOf(10.0));
        path.addCommand(new MoveTo(0.0, 5.0));
        path.addCommand(new LineTo(2.0, 0.0));
        path.addCommand(new LineTo(8.0, 0.0));
        path.addCommand(new LineTo(10.0, 5.0));
        path.addCommand(new LineTo(8.0, 10.0));
        path.addCommand(new LineTo(2.0, 10.0));
        path.addCommand(new ClosePath());

        paths.add(path);
        return paths;
    }

}
