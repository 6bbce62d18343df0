/*
 * Builds a closed outline that runs from a point at the left middle, through an arrow head and a
 * horizontal shaft, into a full-height box on the right. onSizeChanged clamps four adjustments in
 * dependency order: head half-width, shaft width, head length, then box width. It caches the
 * resulting edges, which getPath and getCommands only read, so it must run after each size change
 * before either is called.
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
import java.util.Map;

public class UpArrowGeometry extends Geometry {

    private double x1;
    private double upperY;
    private double adjYScaled;
    private double topY;
    private double maxAdjY;
    private double maxAdjX;
    private double tipX;
    private double maxAdj4;
    private double midX;
    private double lowerY;
    private double bottomY;
    /**
     * The defaults come from these initializers; the other constructors overwrite them after
     * this().
     */
    private double adjustment1 = 25000D;
    private double adjustment2 = 25000D;
    private double adjustment3 = 25000D;
    private double adjustment4 = 64977D;

    public UpArrowGeometry() {
    }

    public UpArrowGeometry(double adj1, double adj2, double adj3, double adj4) {
        this();
        adjustment1 = adj1;
        adjustment2 = adj2;
        adjustment3 = adj3;
        adjustment4 = adj4;
    }

    /**
     * Each missing key keeps its default; a non-Double value throws ClassCastException at the
     * cast.
     */
    public UpArrowGeometry(Map map) {
        this();
        Double value = (Double) map.get("adj1");
        if (value != null) {
            adjustment1 = value.doubleValue();
        }
        value = (Double) map.get("adj2");
        if (value != null) {
            adjustment2 = value.doubleValue();
        }
        value = (Double) map.get("adj3");
        if (value != null) {
            adjustment3 = value.doubleValue();
        }
        value = (Double) map.get("adj4");
        if (value != null) {
            adjustment4 = value.doubleValue();
        }
    }

    @Override
    public final void onSizeChanged() {
        maxAdjY = (50000D * height) / Math.min(width, height);
        double a2 = adjustment2;
        if (a2 < 0.0D)
            a2 = 0.0D;
        else if (a2 > maxAdjY)
            a2 = maxAdjY;
        // Capping adjustment1 at twice the clamped adjustment2 keeps the shaft no thicker than the
        // head, because shaftHalf uses a1 / 200000 and headHalf uses a2 / 100000.
        adjYScaled = (2D * a2) / 1.0D;
        double a1 = adjustment1;
        if (a1 < 0.0D)
            a1 = 0.0D;
        else if (a1 > adjYScaled)
            a1 = adjYScaled;
        maxAdjX = (100000D * width) / Math.min(width, height);
        double a3 = adjustment3;
        if (a3 < 0.0D)
            a3 = 0.0D;
        else if (a3 > maxAdjX)
            a3 = maxAdjX;
        // For positive width and height, maxAdj4 keeps boxWidth at most width - x1, so tipX never
        // falls left of x1. With width 200, height 100 and the defaults, maxAdj4 = 100000 - 100 *
        // 25000 / 200 = 87500, so 64977 is kept.
        maxAdj4 = 100000D - (Math.min(width, height) * a3) / width;
        double a4 = adjustment4;
        if (a4 < 0.0D)
            a4 = 0.0D;
        else if (a4 > maxAdj4)
            a4 = maxAdj4;
        double headHalf = (a2 * Math.min(width, height)) / 100000D;
        double shaftHalf = (a1 * Math.min(width, height)) / 200000D;
        // In the example, headHalf 25 and shaftHalf 12.5 give topY 25, upperY 37.5, lowerY 62.5
        // and bottomY 75, symmetric about height / 2.
        topY = ((0.0D + height / 2D) - 0.0D) - headHalf;
        upperY = ((0.0D + height / 2D) - 0.0D) - shaftHalf;
        lowerY = ((0.0D + shaftHalf) + height / 2D) - 0.0D;
        bottomY = ((0.0D + headHalf) + height / 2D) - 0.0D;
        x1 = (Math.min(width, height) * a3) / 100000D;
        double boxWidth = (width * a4) / 100000D;
        // With x1 = 25 and boxWidth 129.95, tipX is 70.05 and midX, the box's horizontal centre,
        // is 135.02.
        tipX = ((0.0D + width) - 0.0D) - boxWidth;
        midX = (tipX + width) / 2D;
    }

    @Override
    public final Rect2 getPath() {
        // The Rect2 spans the box from tipX to the right edge over the full height, giving (70, 0,
        // 200, 100) in the example after truncation.
        return new Rect2((int) tipX, 0, (int) width, (int) height);
    }

    @Override
    public final List getCommands() {
        List list = new ArrayList();
        Path2 commandPath = new Path2();
        // From the point, the outline goes to the head's top corner and in to the shaft, then
        // right to the box. It follows the box's top, right and bottom edges, returns along the
        // shaft to the head's bottom corner, and ClosePath returns to the point.
        commandPath.addCommand(new MoveTo(0.0D, height / 2D));
        commandPath.addCommand(new LineTo(x1, topY));
        commandPath.addCommand(new LineTo(x1, upperY));
        commandPath.addCommand(new LineTo(tipX, upperY));
        commandPath.addCommand(new LineTo(tipX, 0.0D));
        commandPath.addCommand(new LineTo(width, 0.0D));
        commandPath.addCommand(new LineTo(width, height));
        commandPath.addCommand(new LineTo(tipX, height));
        commandPath.addCommand(new LineTo(tipX, lowerY));
        commandPath.addCommand(new LineTo(x1, lowerY));
        commandPath.addCommand(new LineTo(x1, bottomY));
        commandPath.addCommand(new ClosePath());
        list.add(commandPath);
        return list;
    }
}
