package com.lanrobex.office.powerpoint.geometry.preset;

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
 * A diamond split by a horizontal line.
 */
public class CornerSquaresGeometry extends Geometry {
    private double rightEdge;
    private double bottomEdge;

    @Override
    public final void onSizeChanged() {
        // Text rectangle is the middle half, so width 100 gives 25 to 75. Its corners lie on the
        // diamond's edges.
        rightEdge = width * 3 / 4;
        bottomEdge = height * 3 / 4;
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) (width / 4d), (int) (height / 4d), (int) rightEdge, (int) bottomEdge);
    }

    @Override
    public final List getCommands() {
        final List result = new ArrayList();

        Path2 path = new Path2();
        path.setExtrusionOk(false);
        // Each path uses a 2 by 2 grid, so 1 is the midpoint of either side.
        path.setWidth(2d);
        path.setHeight(2d);
        path.setStroke(false);
        path.addCommand(new MoveTo(0, 1));
        path.addCommand(new LineTo(1, 0));
        path.addCommand(new LineTo(2, 1));
        path.addCommand(new LineTo(1, 2));
        path.addCommand(new ClosePath());
        result.add(path);

        // The horizontal line is drawn after the fill and before the outline so the outline covers
        // its ends.
        path = new Path2();
        path.setExtrusionOk(false);
        path.setFill(FillMode.None);
        path.setWidth(2d);
        path.setHeight(2d);
        path.addCommand(new MoveTo(0, 1));
        path.addCommand(new LineTo(2, 1));
        result.add(path);

        path = new Path2();
        path.setFill(FillMode.None);
        path.setWidth(2d);
        path.setHeight(2d);
        path.addCommand(new MoveTo(0, 1));
        path.addCommand(new LineTo(1, 0));
        path.addCommand(new LineTo(2, 1));
        path.addCommand(new LineTo(1, 2));
        path.addCommand(new ClosePath());
        result.add(path);
        return result;
    }
}
