/*
 * Draws a polygon with twelve vertices: two on each edge of the box and one diagonally in from
 * each corner. The positions are fixed fractions of the width and height on a 21600-unit grid.
 * onSizeChanged scales them to the current size, and getPath and getCommands read the results, so
 * it must run first.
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

public class StarBurstShape extends Geometry {
    private double pointX1;
    private double pointX2;
    private double pointX3;
    private double pointX4;
    private double pointY1;
    private double pointY2;
    private double pointY3;
    private double pointY4;

    public StarBurstShape() {
    }

    @Override
    public final void onSizeChanged() {
        // The fractions are symmetric: 2894 + 18706 and 7906 + 13694 each add up to 21600. With
        // width 216 the x values are 28.94, 79.06, 136.94 and 187.06.
        pointX1 = width * 2894 / 21600;

        pointX2 = width * 7906 / 21600;

        pointX3 = width * 13694 / 21600;

        pointX4 = width * 18706 / 21600;

        pointY1 = height * 2894 / 21600;

        pointY2 = height * 7906 / 21600;

        pointY3 = height * 13694 / 21600;

        pointY4 = height * 18706 / 21600;
    }

    @Override
    public final Rect2 getPath() {
        // The rectangle spanned by the four corner vertices.
        return new Rect2((int) pointX1, (int) pointY1, (int) pointX4, (int) pointY4);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        {
            Path2 path = new Path2();
            // Goes clockwise from the upper vertex on the left edge.
            path.addCommand(new MoveTo(0, pointY2));
            path.addCommand(new LineTo(pointX1, pointY1));
            path.addCommand(new LineTo(pointX2, 0));
            path.addCommand(new LineTo(pointX3, 0));
            path.addCommand(new LineTo(pointX4, pointY1));
            path.addCommand(new LineTo(width, pointY2));
            path.addCommand(new LineTo(width, pointY3));
            path.addCommand(new LineTo(pointX4, pointY4));
            path.addCommand(new LineTo(pointX3, height));
            path.addCommand(new LineTo(pointX2, height));
            path.addCommand(new LineTo(pointX1, pointY4));
            path.addCommand(new LineTo(0, pointY3));
            path.addCommand(new ClosePath());
            commands.add(path);
        }

        return commands;
    }
}
