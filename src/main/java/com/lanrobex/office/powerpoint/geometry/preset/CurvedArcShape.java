/*
 * Computes and emits the outline of a band that follows quarter ellipses with radii innerX by
 * height, ending in a triangular point whose apex lies on the top edge. Three adjustments, as
 * shares of the shorter side in 1/100000 units, set the band's thickness, the point's width and
 * the point's height. onSizeChanged clamps them, and the upper limits for the second and third
 * depend on the box size and on earlier results. getCommands builds three paths from the same
 * fields: an unstroked fill of the band and point, an unstroked DarkenLess fill of the band's left
 * quarter ellipse, and an unfilled path that traces the edges. onSizeChanged must run before
 * getCommands.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurvedArcShape extends Geometry {
    /**
     * Defaults; every value is clamped in onSizeChanged before use.
     */
    private double adjustment1 = 25000;
    private double adjustment2 = 50000;
    private double adjustment3 = 25000;

    private double maxAdj2;
    private double maxAdj3;
    private double clampedAdj2;
    private double adjustedSize;
    private double innerX;
    private double midX;
    private double radiusY;
    private double halfRadius;
    private double angle1;
    private double sweepAngle;
    private double startAngle;
    private double endAngle;
    private double secondEndAngle;
    private double lowerY;
    private double leftSideX;
    private double rightOuterX;
    private double topRightX;
    private double rightCenterX;

    public CurvedArcShape() {
    }

    public CurvedArcShape(double adj1, double adj2, double adj3) {
        this();
        adjustment1 = adj1;
        adjustment2 = adj2;
        adjustment3 = adj3;
    }

    public CurvedArcShape(Map av) {
        this();
        Double adj1 = (Double) av.get("adj1");
        if (adj1 != null)
            adjustment1 = adj1;
        Double adj2 = (Double) av.get("adj2");
        if (adj2 != null)
            adjustment2 = adj2;
        Double adj3 = (Double) av.get("adj3");
        if (adj3 != null)
            adjustment3 = adj3;
    }

    @Override
    public final void onSizeChanged() {
        // angles are in 60000ths of a degree
        maxAdj2 = 50000 * (width) / Math.min(width, height);

        clampedAdj2 = adjustment2 < 0 ? (0) : (adjustment2 > maxAdj2 ? (maxAdj2) : (adjustment2));

        double adj1Clamped = adjustment1 < 0 ? (0) : (adjustment1 > 100000 ? (100000) : (adjustment1));
        // With 400 by 200 and the defaults, adjustedSize is 50, adj2Offset 100, outerWidth 37.5
        // and innerX 162.5.
        adjustedSize = adj1Clamped * (Math.min(width, height)) / 100000;

        double adj2Offset = clampedAdj2 * (Math.min(width, height)) / 100000;

        double outerWidth = (adjustedSize + adj2Offset) / 4;

        innerX = 0 + (width) / 2 - outerWidth;

        double radiusXOuter = 2 * innerX / (1);
        // The square root needs radiusXOuter of at least adjustedSize, or it yields NaN; in the
        // example it gives 321.13, so radiusY is 197.62.
        double outerHeightFactor = Math.sqrt((radiusXOuter * radiusXOuter / (1)) - (adjustedSize * adjustedSize / (1)));
        radiusY = height * outerHeightFactor / radiusXOuter;

        maxAdj3 = 100000 * radiusY / Math.min(width, height);

        // Clamping to maxAdj3 keeps adj3Scaled at or below radiusY, which never exceeds height, so
        // the square root for yFactor below stays non-negative.
        double adj3Clamped = adjustment3 < 0 ? (0) : (adjustment3 > maxAdj3 ? (maxAdj3) : (adjustment3));

        double adj3Scaled = Math.min(width, height) * adj3Clamped / 100000;

        double rightSide = innerX + adjustedSize;

        double yFactor = Math.sqrt((height * height / (1)) - (adj3Scaled * adj3Scaled / (1)));

        rightOuterX = rightSide + innerX * yFactor / height;

        double rightInnerX = innerX + innerX * yFactor / height;

        // Half of how much wider the point is than the band; the point's base runs from leftSideX
        // to topRightX, this amount beyond the band on each side.
        double heightX = (adj2Offset - adjustedSize) * (1) / 2;

        leftSideX = rightInnerX - heightX;

        topRightX = rightOuterX + heightX;

        rightCenterX = width - (adj2Offset * (1) / 2);

        lowerY = adj3Scaled;

        // atan2 gives radians; the result is turned into degrees and then into the 60000ths the
        // arcs use.
        angle1 = 60000 * Math.toDegrees(Math.atan2(innerX * yFactor / height, adj3Scaled));

        halfRadius = adjustedSize * (1) / 2;

        double outerAngle = 60000 * Math.toDegrees(Math.atan2(halfRadius, radiusY));
        // Arc angles are derived from angle1 and outerAngle, so they follow both the band
        // thickness and the point height.
        sweepAngle = outerAngle - angle1;

        double angleDiff = (90 * 60000) - angle1;
        startAngle = angleDiff;
        endAngle = angle1 + outerAngle;
        secondEndAngle = (90 * 60000) - outerAngle;
        midX = (innerX + rightSide) / 2;
    }

    @Override
    public final Rect2 getPath() {
        // The whole box.
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        {
            Path2 path = new Path2();
            // The first path is fill only; its edges are drawn by the third path.
            path.setExtrusionOk(false);
            path.setStroke(false);
            path.addCommand(new MoveTo(rightCenterX, 0));
            path.addCommand(new LineTo(topRightX, lowerY));
            path.addCommand(new LineTo(rightOuterX, lowerY));
            path.addCommand(new ArcToCommand(innerX, height, startAngle, endAngle));
            path.addCommand(new ArcToCommand(innerX, height, secondEndAngle, sweepAngle));
            path.addCommand(new LineTo(leftSideX, lowerY));
            path.addCommand(new ClosePath());
            commands.add(path);
        }
        {
            // fill the cap
            Path2 path = new Path2();
            path.setExtrusionOk(false);

            path.setFill(FillMode.DarkenLess);
            path.setStroke(false);

            // Fills the region between the quarter ellipse swept from 90 degrees and the one swept
            // back from 180 degrees, joined at (adjustedSize, 0).
            path.addCommand(new MoveTo(innerX, height));
            path.addCommand(new ArcToCommand(innerX, height, (90 * 60000), (90 * 60000)));
            path.addCommand(new LineTo(adjustedSize, 0));
            path.addCommand(new ArcToCommand(innerX, height, (180 * 60000), -(90 * 60000)));
            path.addCommand(new ClosePath());
            commands.add(path);
        }
        {
            Path2 path = new Path2();
            path.setExtrusionOk(false);
            path.setFill(FillMode.None);
            // Has no ClosePath, so the stroked outline stays open at its last arc.
            path.addCommand(new MoveTo(midX, radiusY));
            path.addCommand(new ArcToCommand(innerX, height, secondEndAngle, sweepAngle));
            path.addCommand(new LineTo(leftSideX, lowerY));
            path.addCommand(new LineTo(rightCenterX, 0));
            path.addCommand(new LineTo(topRightX, lowerY));
            path.addCommand(new LineTo(rightOuterX, lowerY));
            path.addCommand(new ArcToCommand(innerX, height, startAngle, angle1));
            path.addCommand(new LineTo(innerX, height));
            path.addCommand(new ArcToCommand(innerX, height, (90 * 60000), (90 * 60000)));
            path.addCommand(new LineTo(adjustedSize, 0));
            path.addCommand(new ArcToCommand(innerX, height, (180 * 60000), -(90 * 60000)));

            commands.add(path);
        }

        return commands;
    }
}
