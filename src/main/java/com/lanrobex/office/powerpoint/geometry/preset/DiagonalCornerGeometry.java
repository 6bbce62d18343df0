/*
 * Builds a shape from two adjustment values. onSizeChanged clamps them against the current width
 * and height and caches the derived arc radius, shaft offset and rectangle edges in fields.
 * getPath and getCommands only read those fields, so onSizeChanged must run after each size change
 * and before either getter, or they return zeros or stale values. getCommands emits one outline
 * twice: first as a closed fill-only path, then as an unclosed stroke-only path.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiagonalCornerGeometry extends Geometry {

    private double rightX;
    private double topY;
    private double bottomY;
    /**
     * Adjustments are scaled so that 100000 equals the full reference length. adjustment1 sizes
     * headSize from the shorter side, and adjustment2 sizes the vertical offset from the height.
     */
    private double adjustment1;
    private double adjustment2;
    private double maxAdj2Value;
    private double headSize;
    private double shaftBottom;
    private double shaftTopY;

    public DiagonalCornerGeometry() {
        adjustment1 = 8333D;
        adjustment2 = 50000D;
    }

    public DiagonalCornerGeometry(double adj1, double adj2) {
        this();
        adjustment1 = adj1;
        adjustment2 = adj2;
    }

    /**
     * Only Double values work here: a key mapped to another type throws ClassCastException at the
     * cast, and a missing key keeps the default.
     */
    public DiagonalCornerGeometry(Map map) {
        this();
        Double value = (Double) map.get("adj1");
        if (value != null) adjustment1 = value;
        value = (Double) map.get("adj2");
        if (value != null) adjustment2 = value;
    }

    @Override
    public final void onSizeChanged() {
        double a2 = adjustment2;
        if (a2 < 0.0D)
            a2 = 0.0D;
        else if (a2 > 100000D)
            a2 = 100000D;
        // The bound for adjustment1 is half the smaller of a2 and its complement, rescaled by
        // height over the shorter side. With width 200, height 100 and a2 50000 it is 25000, so
        // the default 8333 passes unchanged. A zero width or height divides by zero here, which
        // gives infinity or NaN rather than an exception.
        maxAdj2Value = Math.min(100000D - a2, a2) * 1.0D / 2D * height / Math.min(width, height);
        double a1 = adjustment1;
        if (a1 < 0.0D)
            a1 = 0.0D;
        else if (a1 > maxAdj2Value)
            a1 = maxAdj2Value;
        headSize = (Math.min(width, height) * a1) / 100000D;
        shaftBottom = (height * a2) / 100000D;
        // For the same 200 by 100 example, headSize is 8.333, shaftBottom 50 and shaftTopY 58.333.
        shaftTopY = (0.0D + headSize) - 0.0D + shaftBottom;
        // dx and dy are 45-degree projections: dx = 100 * 0.7071 = 70.71 and dy = 8.333 * 0.7071 =
        // 5.89. That gives right 129.29, top 2.44 and bottom 97.56.
        double dx = (width / 2D) * Math.cos(Math.toRadians(45D));
        double dy = headSize * Math.sin(Math.toRadians(45D));
        double right = ((0.0D + width) - 0.0D) - dx;
        double top = ((0.0D + headSize) - 0.0D) - dy;
        double bottom = height + dy - headSize;
        rightX = right;
        topY = top;
        bottomY = bottom;
    }

    @Override
    public final Rect2 getPath() {
        // The int casts drop the fractions, so the example edges 129.29, 2.44 and 97.56 become
        // 129, 2 and 97.
        return new Rect2((int) rightX, (int) topY, (int) width, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List list = new ArrayList();
        Path2 commandPath = new Path2();
        // The first path fills the closed outline without stroking or extrusion. The second path
        // repeats the same commands with no fill and no ClosePath, so it is stroked without a
        // closing segment.
        commandPath.setStroke(false);
        commandPath.setExtrusionOk(false);
        commandPath.addCommand(new MoveTo(width, height));
        // Every arc uses radii width / 2 and headSize, so the curves scale with the headSize that
        // the bound on adjustment1 limits.
        commandPath.addCommand(new ArcToCommand(width / 2D, headSize, 5400000D, 5400000D));
        commandPath.addCommand(new LineTo(width / 2D, shaftTopY));
        commandPath.addCommand(new ArcToCommand(width / 2D, headSize, 0.0D, -5400000D));
        commandPath.addCommand(new ArcToCommand(width / 2D, headSize, 5400000D, -5400000D));
        commandPath.addCommand(new LineTo(width / 2D, headSize));
        commandPath.addCommand(new ArcToCommand(width / 2D, headSize, 10800000D, 5400000D));
        commandPath.addCommand(new ClosePath());
        list.add(commandPath);
        commandPath = new Path2();
        // This list is a separate copy of the fill path's commands, so any change to the outline
        // must be made in both.
        commandPath.setFill(com.lanrobex.office.powerpoint.geom.FillMode.None);
        commandPath.addCommand(new MoveTo(width, height));
        commandPath.addCommand(new ArcToCommand(width / 2D, headSize, 5400000D, 5400000D));
        commandPath.addCommand(new LineTo(width / 2D, shaftTopY));
        commandPath.addCommand(new ArcToCommand(width / 2D, headSize, 0.0D, -5400000D));
        commandPath.addCommand(new ArcToCommand(width / 2D, headSize, 5400000D, -5400000D));
        commandPath.addCommand(new LineTo(width / 2D, headSize));
        commandPath.addCommand(new ArcToCommand(width / 2D, headSize, 10800000D, 5400000D));
        list.add(commandPath);
        return list;
    }
}
