/*
 * Builds an outline whose top-left and bottom-right corners are arcs of one radius (adj1) and
 * whose top-right and bottom-left corners are arcs of another (adj2), plus a rectangle inset from
 * it. onSizeChanged clamps both adjust values and caches the coordinates that getPath and
 * getCommands read, so it must run after each resize and before them. With the default adj2 of 0
 * the second pair of arcs has zero radius and those corners stay square.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurvedCornerShape extends Geometry {
    private double adj1 = 16667;
    private double adj2 = 0;

    public CurvedCornerShape() {
        super();
    }

    public CurvedCornerShape(double adj1, double adj2) {
        super();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public CurvedCornerShape(Map<String, Double> adjValues) {
        super();
        Double adj;
        adj = (Double) adjValues.get("adj1");
        if (adj != null)
            adj1 = adj;
        adj = (Double) adjValues.get("adj2");
        if (adj != null)
            adj2 = adj;
    }

    private double leftX;
    private double insetX;
    private double radiusX;
    private double bottomY;
    private double rightX;
    private double bottomEdgeY;
    private double bevelX;

    @Override
    public final void onSizeChanged() {

        double a1 = (adj1 < 0) ? 0 : ((adj1 > 50000) ? 50000 : adj1);
        double a2 = (adj2 < 0) ? 0 : ((adj2 > 50000) ? 50000 : adj2);
        // Example: width 200, height 100 and the defaults give leftX 16.667, bottomEdgeY 83.33,
        // radiusX 0 and insetX 200.
        leftX = a1 * Math.min(width, height) / 100000;
        bottomEdgeY = 0 + height - leftX;
        radiusX = Math.min(width, height) * a2 / 100000;
        insetX = 0 + width - radiusX;

        // 29289 / 100000 approximates 1 - cos(45 degrees)
        double dx1 = leftX * 29289 / 100000;
        double dx2 = radiusX * 29289 / 100000;

        // The inset follows the larger radius; on a tie the adj2 branch runs, which gives the same
        // value. In the example leftX is larger, so bevelX is 4.88, rightX 195.12 and bottomY
        // 95.12.
        boolean bCornerIsCurved = (0 + leftX - radiusX) > 0;
        if (bCornerIsCurved) {
            bevelX = dx1;
        } else {
            bevelX = dx2;
        }
        rightX = 0 + width - bevelX;
        bottomY = 0 + height - bevelX;
    }

    @Override
    public final com.lanrobex.office.powerpoint.common.Rect2 getPath() {
        // The same bevelX inset is used on all four sides, truncated to int, giving (4, 4, 195,
        // 95) in the example.
        return new com.lanrobex.office.powerpoint.common.Rect2((int) bevelX,
                (int) bevelX, (int) rightX, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List<Path2> components = new ArrayList<Path2>();
        Path2 path = new Path2();

        path.addCommand(new MoveTo(leftX, 0));
        path.addCommand(new LineTo(insetX, 0));
        path.addCommand(new ArcToCommand(radiusX, radiusX, 16200000, 5400000));
        path.addCommand(new LineTo(width, bottomEdgeY));
        path.addCommand(new ArcToCommand(leftX, leftX, 0, 5400000));
        path.addCommand(new LineTo(radiusX, height));
        path.addCommand(new ArcToCommand(radiusX, radiusX, 5400000, 5400000));
        path.addCommand(new LineTo(0, leftX));
        path.addCommand(new ArcToCommand(leftX, leftX, 10800000, 5400000));
        path.addCommand(new ClosePath());
        components.add(path);
        return components;
    }
}
