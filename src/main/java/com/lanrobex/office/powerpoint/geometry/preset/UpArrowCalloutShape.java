/*
 * Outlines a seven-point polygon: a bar centered horizontally that hangs from the top edge and
 * meets a triangle spanning the full width, whose point is at the bottom center. The first
 * adjustment sets the bar's width as a share of the width. The second sets the triangle's height
 * as a share of the shorter side, at most the full height. onSizeChanged clamps both and sets the
 * fields that getPath and getCommands read, so it must run first.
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

public class UpArrowCalloutShape extends Geometry {
    /**
     * Defaults in 1/100000 units.
     */
    private double adjustment1 = 50000;
    private double adjustment2 = 50000;

    private double maxAdj2;
    private double innerBottomY;
    private double leftInnerX;
    private double rightInnerX;
    private double tipY;

    public UpArrowCalloutShape() {
    }

    public UpArrowCalloutShape(double dAdj1, double dAdj2) {
        this();
        adjustment1 = dAdj1;
        adjustment2 = dAdj2;
    }

    public UpArrowCalloutShape(Map av) {
        this();
        Double dAdj1 = (Double) av.get("adj1");
        if (dAdj1 != null)
            adjustment1 = dAdj1;
        Double dAdj2 = (Double) av.get("adj2");
        if (dAdj2 != null)
            adjustment2 = dAdj2;
    }

    @Override
    public final void onSizeChanged() {
        // The limit lets adj2Scaled reach the full height: for 200 by 100, maxAdj2 is 100000, and
        // 100000 × 100 / 100000 is 100.
        maxAdj2 = 100000 * (height) / Math.min(width, height);

        double adj1Clamped = adjustment1 < 0 ? (0) : (adjustment1 > 100000 ? (100000) : (adjustment1));

        double adj2Clamped = adjustment2 < 0 ? (0) : (adjustment2 > maxAdj2 ? (maxAdj2) : (adjustment2));

        double adj2Scaled = adj2Clamped * (Math.min(width, height)) / 100000;

        innerBottomY = (height) - adj2Scaled;

        // Half the bar's width: with width 200 and the default, dx1 is 50, so the bar runs from x
        // 50 to 150.
        double dx1 = adj1Clamped * width / 200000;

        leftInnerX = 0 + (width) / 2 - dx1;

        rightInnerX = 0 + (width) / 2 + dx1;

        // Where the bar's edges meet the triangle's sloped sides. For 200 by 100 with the
        // defaults, innerBottomY is 50 and tipY = 50 × 50 / 100 + 50 = 75.
        tipY = leftInnerX * adj2Scaled / (width / 2) + innerBottomY;
    }

    @Override
    public final Rect2 getPath() {
        // The bar from the top edge down to where it meets the triangle's sides.
        return new Rect2((int) leftInnerX, 0, (int) rightInnerX, (int) tipY);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        {
            Path2 path = new Path2();
            // Goes clockwise from the left end of the triangle's top edge, up the bar and back,
            // and out to the point at the bottom center.
            path.addCommand(new MoveTo(0, innerBottomY));
            path.addCommand(new LineTo(leftInnerX, innerBottomY));
            path.addCommand(new LineTo(leftInnerX, 0));
            path.addCommand(new LineTo(rightInnerX, 0));
            path.addCommand(new LineTo(rightInnerX, innerBottomY));
            path.addCommand(new LineTo(width, innerBottomY));
            path.addCommand(new LineTo(width / 2, height));
            path.addCommand(new ClosePath());
            commands.add(path);
        }

        return commands;
    }
}
