/*
 * Draws a rectangle covering the whole shape, with vertical lines at one eighth and seven eighths
 * of the width, as three paths. These are a filled body without stroke, the lines without fill,
 * and the stroked outline. getPath reports the strip between the two lines using the right edge
 * cached by onSizeChanged, which therefore has to run after each resize.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rectangle with vertical lines at one eighth from each side,
 * drawn from a filled body, the unfilled lines and the unfilled outline.
 */
public class GridSquareShape extends Geometry {

    private double rightX;

    @Override
    public final void onSizeChanged() {
        // This matches the second line's x of 7 in its 8-unit grid. Width 400 gives 350 here and
        // 50 for the left edge width/8.
        rightX = width * 7.0 / 8.0;
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) (width / 8.0), 0, (int) rightX, (int) height);
    }

    @Override
    public final List getCommands() {
        List<Path2> paths = new ArrayList<Path2>();
        {
            Path2 path = new Path2();
            path.setExtrusionOk(false);
            // A 1 by 1 grid lets corner values of 0 and 1 span the full width and height.
            path.setWidth(Double.valueOf(1.0));
            path.setHeight(Double.valueOf(1.0));
            path.setStroke(false);
            path.addCommand(new MoveTo(0.0, 0.0));
            path.addCommand(new LineTo(1.0, 0.0));
            path.addCommand(new LineTo(1.0, 1.0));
            path.addCommand(new LineTo(0.0, 1.0));
            path.addCommand(new ClosePath());

            paths.add(path);
        }

        {
            Path2 path = new Path2();
            path.setExtrusionOk(false);
            path.setFill(FillMode.None);
            // This path switches to an 8 by 8 grid, so x 1 and x 7 land at one eighth and seven
            // eighths. Each line has its own MoveTo, which keeps the two lines apart.
            path.setWidth(Double.valueOf(8.0));
            path.setHeight(Double.valueOf(8.0));
            path.addCommand(new MoveTo(1.0, 0.0));
            path.addCommand(new LineTo(1.0, 8.0));
            path.addCommand(new MoveTo(7.0, 0.0));
            path.addCommand(new LineTo(7.0, 8.0));
            paths.add(path);
        }

        {
            Path2 path = new Path2();
            path.setFill(FillMode.None);
            path.setWidth(Double.valueOf(1.0));
            path.setHeight(Double.valueOf(1.0));
            path.addCommand(new MoveTo(0.0, 0.0));
            path.addCommand(new LineTo(1.0, 0.0));
            path.addCommand(new LineTo(1.0, 1.0));
            path.addCommand(new LineTo(0.0, 1.0));
            path.addCommand(new ClosePath());
            paths.add(path);
        }
        return paths;
    }

}
