/*
 * Builds a brace-like outline that curves from the top-left corner to a vertical run at half the
 * width, bends out to the right edge around height tipX, and mirrors that down to the bottom-left
 * corner. Every curve is an elliptic arc with horizontal radius width / 2 and vertical radius
 * arcRadius. onSizeChanged clamps both adjust values and caches the coordinates that getPath and
 * getCommands read, so it must run after each resize first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DoubleWaveShape extends Geometry {
    private double adj1 = 8333;
    private double adj2 = 50000;

    public DoubleWaveShape() {
        super();
    }

    public DoubleWaveShape(double adj1, double adj2) {
        super();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public DoubleWaveShape(Map<String, Double> adjValues) {
        super();
        Double adj;
        adj = (Double) adjValues.get("adj1");
        if (adj != null)
            adj1 = adj;
        adj = (Double) adjValues.get("adj2");
        if (adj != null)
            adj2 = adj;
    }

    private double maxAdj;
    private double arcRadius;
    private double tipX;
    private double topY;
    private double centerX;
    private double bottomY;
    private double topArcY;
    private double bottomArcY;

    @Override
    public final void onSizeChanged() {
        // adj2 places the bend as a share of the height, clamped to 0..100000.
        double a2 = (adj2 < 0) ? 0 : ((adj2 > 100000) ? 100000 : adj2);
        // Caps adj1 so that 2 * arcRadius never exceeds the smaller of tipX and height - tipX,
        // letting two arcs fit both above and below the bend. The 1 / 2 is not integer division,
        // since Math.min already returns a double.
        maxAdj = Math.min((100000 - a2), a2) * 1 / 2 * height
                / Math.min(width, height);

        double a1 = (adj1 < 0) ? 0 : ((adj1 > maxAdj) ? maxAdj : adj1);
        arcRadius = a1 * Math.min(width, height) / 100000;
        // tipX is measured down from the top. Example: width 100, height 200 and the defaults give
        // maxAdj 50000, arcRadius 8.333, tipX 100, topArcY 91.667 and bottomArcY 191.667.
        tipX = a2 * height / 100000;
        topArcY = 0 + tipX - arcRadius;
        bottomArcY = 0 + height - arcRadius;
        double dy1 = width / 2 * Math.cos(Math.toRadians(45));
        double dy2 = arcRadius * Math.sin(Math.toRadians(45));
        double inclinedX = 0 + dy1 - 0;
        double inclineTopY = 0 + arcRadius - dy2;
        double inclineBottomY = 0 + height + dy2 - arcRadius;
        // With the example, centerX is 35.36, topY 2.44 and bottomY 197.56, so getPath yields (0,
        // 2, 35, 197).
        centerX = inclinedX;
        topY = inclineTopY;
        bottomY = inclineBottomY;
    }

    @Override
    public final com.lanrobex.office.powerpoint.common.Rect2 getPath() {
        return new com.lanrobex.office.powerpoint.common.Rect2((int) 0,
                (int) topY, (int) centerX, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List<Path2> components = new ArrayList<Path2>();
        Path2 path = new Path2();
        // This closed path carries the fill with stroke and extrusion off; the second path repeats
        // the same curve unclosed and with fill turned off.
        path.setExtrusionOk(false);
        path.setStroke(false);
        path.addCommand(new MoveTo(0, 0));
        path.addCommand(new ArcToCommand(width / 2, arcRadius, 16200000,
                5400000));
        path.addCommand(new LineTo(width / 2, topArcY));
        path.addCommand(new ArcToCommand(width / 2, arcRadius, 10800000,
                -5400000));

        path.addCommand(new ArcToCommand(width / 2, arcRadius, 16200000,
                -5400000));
        path.addCommand(new LineTo(width / 2, bottomArcY));
        path.addCommand(new ArcToCommand(width / 2, arcRadius, 0, 5400000));
        path.addCommand(new ClosePath());
        components.add(path);

        Path2 pathInner = new Path2();
        pathInner.setFill(FillMode.None);
        pathInner.addCommand(new MoveTo(0, 0));
        pathInner.addCommand(new ArcToCommand(width / 2, arcRadius, 16200000,
                5400000));
        pathInner.addCommand(new LineTo(width / 2, topArcY));
        pathInner.addCommand(new ArcToCommand(width / 2, arcRadius, 10800000,
                -5400000));

        pathInner.addCommand(new ArcToCommand(width / 2, arcRadius, 16200000,
                -5400000));
        pathInner.addCommand(new LineTo(width / 2, bottomArcY));
        pathInner.addCommand(new ArcToCommand(width / 2, arcRadius, 0, 5400000));
        components.add(pathInner);
        return components;
    }
}
