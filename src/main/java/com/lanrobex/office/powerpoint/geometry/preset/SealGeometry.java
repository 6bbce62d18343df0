/*
 * Produces a fixed closed polygon with no adjustment values, so getCommands always emits the same
 * outline. onSizeChanged rescales a set of reference coordinates from the 21600 space to the
 * current width and height. getPath builds its Rect2 from four of those scaled values, so
 * onSizeChanged must run after each size change and before getPath.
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

public class SealGeometry extends Geometry {

    private double y3;
    private double x1;
    private double y6;
    private double y5;
    private double x4;
    private double x3;
    private double x2;
    private double y4;
    private double y2;
    private double y1;

    @Override
    public final void onSizeChanged() {
        // Each field is a 21600-space coordinate scaled by width / 21600 or height / 21600.
        // Several match vertices of the outline, such as x values 5372, 9722, 11612 and 14640, and
        // y values 1887, 6382, 12877, 15935 and 18842.
        x1 = (width * 9722.0D) / 21600D;
        x2 = (width * 5372D) / 21600D;
        x3 = (width * 11612D) / 21600D;
        x4 = (width * 14640D) / 21600D;
        y1 = (height * 1887D) / 21600D;
        y2 = (height * 6382D) / 21600D;
        y3 = (height * 12877D) / 21600D;
        double currentHeight = height;
        y4 = (height * 18842D) / 21600D;
        y5 = (height * 15935D) / 21600D;
        y6 = (height * 6645D) / 21600D;
    }

    @Override
    public final Rect2 getPath() {
        // With width 216 and height 108, x2 = 53.72, y2 = 31.91, x4 = 146.4 and y5 = 79.675, which
        // the int casts turn into 53, 31, 146 and 79.
        return new Rect2((int) x2, (int) y2, (int) x4, (int) y5);
    }

    @Override
    public final List getCommands() {
        List list = new ArrayList();
        Path2 path = new Path2();
        // The outline is given in a 21600 x 21600 coordinate space.
        path.setWidth(Double.valueOf(21600D));
        path.setHeight(Double.valueOf(21600D));
        // The outline has 28 vertices visited in order from (11462, 4342), and ClosePath joins the
        // last one back to the start. Unlike the fields, these coordinates are not scaled here.
        path.addCommand(new MoveTo(11462D, 4342D));
        path.addCommand(new LineTo(14790D, 0.0D));
        path.addCommand(new LineTo(14525D, 5777D));
        path.addCommand(new LineTo(18007D, 3172D));
        path.addCommand(new LineTo(16380D, 6532D));
        // The values 0 and 21600 occur on both axes, at (14790, 0), (21600, 6645), (0, 12877) and
        // (4917, 21600), so the outline touches all four sides of the square.
        path.addCommand(new LineTo(21600D, 6645D));
        path.addCommand(new LineTo(16985D, 9402D));
        path.addCommand(new LineTo(18270D, 11290D));
        path.addCommand(new LineTo(16380D, 12310D));
        path.addCommand(new LineTo(18877D, 15632D));
        path.addCommand(new LineTo(14640D, 14350D));
        path.addCommand(new LineTo(14942D, 17370D));
        path.addCommand(new LineTo(12180D, 15935D));
        path.addCommand(new LineTo(11612D, 18842D));
        path.addCommand(new LineTo(9872D, 17370D));
        path.addCommand(new LineTo(8700D, 19712D));
        path.addCommand(new LineTo(7527D, 18125D));
        path.addCommand(new LineTo(4917D, 21600D));
        path.addCommand(new LineTo(4805D, 18240D));
        path.addCommand(new LineTo(1285D, 17825D));
        path.addCommand(new LineTo(3330D, 15370D));
        path.addCommand(new LineTo(0.0D, 12877D));
        path.addCommand(new LineTo(3935D, 11592D));
        path.addCommand(new LineTo(1172D, 8270D));
        path.addCommand(new LineTo(5372D, 7817D));
        path.addCommand(new LineTo(4502D, 3625D));
        path.addCommand(new LineTo(8550D, 6382D));
        path.addCommand(new LineTo(9722D, 1887D));
        path.addCommand(new ClosePath());
        list.add(path);
        return list;
    }
}
