/*
 * Builds a closed outline whose top and bottom edges are each two cubic Bézier humps, sized from
 * the width, the height and two adjustment values in 1/100000 units. The constructors only store
 * the adjustments. onSizeChanged clamps them and fills the coordinate fields, and getPath and
 * getCommands only read those fields, so onSizeChanged has to run after any size or adjustment
 * change and before either of them. The first adjustment sets how far the humps rise and fall as a
 * share of height. The second slides the top and bottom edges sideways in opposite directions by
 * the same amount.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BentArrowShape extends Geometry {
    /**
     * Default 6250; onSizeChanged clamps it to 0..12500.
     */
    private double adjustment1 = 6250;
    /**
     * Default 0; clamped to -10000..10000, and its sign picks which edge shifts right.
     */
    private double adjustment2 = 0;

    private double cornerHeight;
    private double xStep1;
    private double xStep2;
    private double yStep1;
    private double yStep2;
    private double xStep3;
    private double xStep4;
    private double xStep5;
    private double yStep3;
    private double yStep4;
    private double xOffset6;
    private double xOffset7;
    private double xOffset8;
    private double lowerY;
    private double midXOuter;
    private double innerX;
    private double rightInnerX;
    private double rightOuterX;
    private double midX;
    private double absOffsetX;
    private double leftOffset;
    private double rightX;
    private double arrowCenterX;
    private double maxLeftX;
    private double minRightX;
    private double doubleCornerHeight;
    private double bottomY;

    public BentArrowShape() {
    }

    public BentArrowShape(double dAdj1, double dAdj2) {
        this();
        adjustment1 = dAdj1;
        adjustment2 = dAdj2;
    }

    public BentArrowShape(Map av) {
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
        // Caps the baseline offset at 12.5% of height, so an input of 20000 behaves like 12500.
        double adj1Clamped = adjustment1 < 0 ? (0) : (adjustment1 > 12500 ? (12500) : (adjustment1));

        // Top baseline; with height 1000 and the default 6250 it is 62.5, and the bottom baseline
        // mirrors it at 937.5.
        cornerHeight = height * adj1Clamped / 100000;

        // vertical reach of the curve control points
        double heightOffset = (cornerHeight) * (10) / 3;

        // Control points sit heightOffset above and below each baseline: with cornerHeight 62.5,
        // heightOffset is 208.33, giving yStep1 -145.83 (above the box) and yStep2 270.83.
        yStep1 = 0 + (cornerHeight) - heightOffset;
        yStep2 = 0 + (cornerHeight) + heightOffset;

        lowerY = (height) - cornerHeight;

        yStep3 = 0 + lowerY - heightOffset;
        yStep4 = 0 + lowerY + heightOffset;

        double adj2Clamped = adjustment2 < -10000 ? (-10000) : (adjustment2 > 10000 ? (10000) : (adjustment2));

        double dx1 = width * adj2Clamped / 100000;

        double x1Scaled = adj2Clamped * width / 50000;

        absOffsetX = Math.abs(dx1);

        // Only one side gets a margin: with width 1000 and adj2 5000, x1Scaled is 100, so the top
        // edge runs 0..900 and the bottom edge 100..1000; with -5000 the top runs 100..1000 and
        // the bottom 0..900.
        double lMarg = x1Scaled > 0 ? (0) : (x1Scaled);
        leftOffset = 0 + -lMarg;

        double rMarg = x1Scaled > 0 ? (x1Scaled) : (0);
        rightInnerX = 0 + (width) - rMarg;

        // rightInnerX + lMarg is the top edge's length in both sign cases (900 in the example);
        // each hump spans half of it with controls at one sixth and one third of the edge along.
        double dx3 = (rightInnerX + lMarg) / 6;

        xStep1 = leftOffset + dx3 - 0;

        double dx4 = (rightInnerX + lMarg) / 3;

        xStep2 = leftOffset + dx4 - 0;

        double cx1 = (leftOffset + rightInnerX) / 2;
        midXOuter = 0 + cx1;

        xStep3 = midXOuter + dx3 - 0;

        // Averaging puts xStep4 at midXOuter + dx4, matching the first hump's spacing.
        double x5 = (xStep3 + rightInnerX) / 2;
        xStep4 = 0 + x5;

        double x5a = rMarg + 0;
        innerX = 0 + x5a - 0;

        rightOuterX = (width) + lMarg - 0;

        // The bottom edge has the same length as the top, so it reuses dx3 and dx4 from its own
        // start point innerX.
        xOffset8 = innerX + dx3 - 0;

        xOffset7 = innerX + dx4 - 0;

        double cx2 = (innerX + rightOuterX) / 2;
        midX = 0 + cx2;

        xOffset6 = midX + dx3 - 0;

        double x11 = (xOffset6 + rightOuterX) / 2;
        xStep5 = 0 + x11;

        rightX = (width) - absOffsetX;

        double cx3 = (width) / 2 + dx1 + 0;
        arrowCenterX = 0 + cx3;

        // The overlap of the two edges: 100..900 in the example.
        maxLeftX = Math.max(leftOffset, innerX);

        minRightX = Math.min(rightInnerX, rightOuterX);

        // Twice cornerHeight, so the rectangle's top and bottom sit inside the reach of the
        // baselines.
        doubleCornerHeight = adj1Clamped * height / 50000;

        bottomY = (height) - doubleCornerHeight;
    }

    @Override
    public final Rect2 getPath() {
        // The casts truncate the double coordinates toward zero.
        return new Rect2((int) maxLeftX, (int) doubleCornerHeight, (int) minRightX, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        {
            Path2 path = new Path2();
            // Runs the top edge left to right, drops straight to the bottom edge's right end, then
            // runs the bottom edge right to left; its control points are listed in reverse with
            // the y values swapped, so the bottom wave has the top wave's shape, moved down and
            // sideways.
            path.addCommand(new MoveTo(leftOffset, cornerHeight));
            path.addCommand(new CubicBezToCommand(xStep1, yStep1, xStep2, yStep2, midXOuter, cornerHeight));
            path.addCommand(new CubicBezToCommand(xStep3, yStep1, xStep4, yStep2, rightInnerX, cornerHeight));
            path.addCommand(new LineTo(rightOuterX, lowerY));
            path.addCommand(new CubicBezToCommand(xStep5, yStep4, xOffset6, yStep3, midX, lowerY));
            path.addCommand(new CubicBezToCommand(xOffset7, yStep4, xOffset8, yStep3, innerX, lowerY));
            path.addCommand(new ClosePath());
            commands.add(path);
        }

        return commands;
    }
}
