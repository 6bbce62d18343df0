/*
 * Builds an outline whose two top corners are arcs of one radius (adj1) and whose two bottom
 * corners are arcs of another (adj2), plus a rectangle inset from it. onSizeChanged clamps both
 * adjust values and caches the coordinates that getPath and getCommands read, so it must run after
 * each resize and before them. The rectangle's top is inset by the top radius, its bottom by the
 * bottom radius, and both sides by the larger of the two.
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

public class CurvedDoubleCornerShape extends Geometry {
    private double adj1 = 16667;
    private double adj2 = 0;

    public CurvedDoubleCornerShape() {
        super();
    }

    public CurvedDoubleCornerShape(double adj1, double adj2) {
        super();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public CurvedDoubleCornerShape(Map<String, Double> adjValues) {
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
    private double hingeX;
    private double arcOffset;

    @Override
    public final void onSizeChanged() {

        double a1 = (adj1 < 0) ? 0 : ((adj1 > 50000) ? 50000 : adj1);
        double a2 = (adj2 < 0) ? 0 : ((adj2 > 50000) ? 50000 : adj2);
        // Example: width 200, height 100 and the defaults give leftX 16.667, insetX 183.33,
        // radiusX 0 and bottomEdgeY 100.
        leftX = a1 * Math.min(width, height) / 100000;
        insetX = 0 + width - leftX;
        radiusX = Math.min(width, height) * a2 / 100000;
        bottomEdgeY = 0 + height - radiusX;

        // 29289 / 100000 approximates 1 - cos(45 degrees)
        boolean leftCornerIsCurved = (0 + leftX - radiusX) > 0;
        // Each side holds one top and one bottom corner, so the side inset follows whichever
        // radius is larger; on a tie the else branch gives the same value.
        if (leftCornerIsCurved) {
            hingeX = leftX * 29289 / 100000;
        } else {
            hingeX = radiusX * 29289 / 100000;
        }

        rightX = 0 + width - hingeX;
        bottomY = 0 + height
                - radiusX * 29289 / 100000;
        // In the example hingeX and arcOffset are both 4.88 and bottomY stays 100, so getPath
        // yields (4, 4, 195, 100) after truncation.
        arcOffset = leftX * 29289 / 100000;
    }

    @Override
    public final com.lanrobex.office.powerpoint.common.Rect2 getPath() {
        return new com.lanrobex.office.powerpoint.common.Rect2((int) hingeX,
                (int) arcOffset, (int) rightX, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List<Path2> components = new ArrayList<Path2>();
        Path2 path = new Path2();

        path.addCommand(new MoveTo(leftX, 0));
        path.addCommand(new LineTo(insetX, 0));
        path.addCommand(new ArcToCommand(leftX, leftX, 16200000, 5400000));
        path.addCommand(new LineTo(width, bottomEdgeY));
        path.addCommand(new ArcToCommand(radiusX, radiusX, 0, 5400000));
        path.addCommand(new LineTo(radiusX, height));
        path.addCommand(new ArcToCommand(radiusX, radiusX, 5400000, 5400000));
        path.addCommand(new LineTo(0, leftX));
        path.addCommand(new ArcToCommand(leftX, leftX, 10800000, 5400000));
        path.addCommand(new ClosePath());
        components.add(path);
        return components;
    }
}
