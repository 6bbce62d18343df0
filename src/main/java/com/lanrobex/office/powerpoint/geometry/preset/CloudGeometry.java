/*
 * Computes a closed outline of six elliptical arcs joined by six three-segment notches, sized from
 * the shape's width and height and two adjust values. The constructors only store the adjust
 * values. onSizeChanged turns them, with the current width and height, into points and angles kept
 * in fields, and getCommands and getPath only read those fields. So onSizeChanged has to run after
 * each size change and before either reader is used. Points sit on an ellipse centered in the box,
 * on both sides of 30, 90, 150, 210, 270 and 330 degrees, and many are mirrored across the box's
 * center lines.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CloudGeometry extends Geometry
{
    /**
     * Raw adjust values as given; they are clamped only inside onSizeChanged, so out-of-range
     * values are kept here unchanged.
     */
    private double adjust1;
    private double adjust2;
    /**
     * This field and those below it are written by onSizeChanged and read by getCommands and
     * getPath; they stay 0 until onSizeChanged first runs.
     */
    private double angleSweep;
    private double rightGap;
    private double bottomGapInner;
    private double angleB;
    private double angleDelta;
    private double cornerX;
    private double cornerY;
    private double gapH;
    private double angleI;
    private double leftGapX;
    private double leftGapY;
    private double leftDelta;
    private double bottomDelta;
    private double angleN;
    private double topGapX;
    private double topGapY;
    private double angleQ;
    private double angleR;
    private double arcCenterX;
    private double arcCenterY;
    private double innerLeftX;
    private double lowerGap;
    private double offsetY;
    private double leftX;
    private double topY;
    private double startX;
    private double bottomY;
    private double leftInnerX;
    private double innerY;
    private double innerX;
    private double lowerY;
    private double endX;
    private double endY;
    private double baseRadiusX;
    private double baseRadiusY;
    private double angleStart;

    /**
     * Defaults are 15000 and 3526, both inside the ranges that onSizeChanged clamps to.
     */
    public CloudGeometry()
    {
        this.adjust1 = 15000.0D;
        this.adjust2 = 3526.0D;
    }

    public CloudGeometry(double adjust1, double adjust2)
    {
        this();
        this.adjust1 = adjust1;
        this.adjust2 = adjust2;
    }

	/**
	 * A key that is absent or maps to null keeps its default; present values are cast to Double.
	 */
	public CloudGeometry(Map adjustments)
    {
        this();
        Double adjust1Value = (Double) adjustments.get("adj1");
        if (adjust1Value != null)
            this.adjust1 = adjust1Value.doubleValue();
        Double adjust2Value = (Double) adjustments.get("adj2");
        if (adjust2Value != null)
            this.adjust2 = adjust2Value.doubleValue();
    }

    /**
     * Works in box coordinates with the origin at the top-left, and keeps angles in 60000ths of a
     * degree so that they can be handed straight to ArcToCommand.
     */
    @Override
    public final void onSizeChanged()
    {
        // adjust1 is limited to 0..20000 and adjust2 to 0..5358; for example, 25000 becomes 20000.
        double clampedAdjust1 = this.adjust1;
        if (clampedAdjust1 < 0.0D)
            clampedAdjust1 = 0.0D;
        else if (clampedAdjust1 > 20000.0D)
            clampedAdjust1 = 20000.0D;
        double clampedAdjust2 = this.adjust2;
        if (clampedAdjust2 < 0.0D)
            clampedAdjust2 = 0.0D;
        else if (clampedAdjust2 > 5358.0D)
            clampedAdjust2 = 5358.0D;
        // Both adjusts scale with the smaller side: for width 200 and height 100, the defaults
        // give 15 and 3.526.
        double scaledAdjust1 = clampedAdjust1 * Math.min(this.width, this.height) / 100000.0D;
        double scaledAdjust2 = Math.min(this.width, this.height) * clampedAdjust2 / 100000.0D;
        // Ellipse radii are the half-sizes less scaledAdjust1; with the sizes above that is 85 by
        // 35.
        this.baseRadiusY = (this.height / 2.0D + 0.0D - scaledAdjust1);
        baseRadiusX = (this.width / 2.0D + 0.0D - scaledAdjust1);
        // angles are kept in 60000ths of a degree
        double angleOffset = Math.toDegrees(Math.atan2(1.0D * scaledAdjust1 / 2.0D + 1.0D * scaledAdjust2 / 2.0D - 0.0D, (baseRadiusX + 0.0D - baseRadiusY > 0.0D ? baseRadiusY : baseRadiusX))) * 60000.0D;
        // angleOffset is half the angular width of each notch: atan2 of (15 + 3.526) / 2 over the
        // smaller radius 35, about 14.8 degrees, so the two notch ends lie on either side of 330
        // degrees.
        double angle330Low = 19800000.0D - angleOffset;
        double angle330High = 19800000.0D + angleOffset;
        // Stretches the angle into the ellipse's own angle, then takes the polar radius rx·ry /
        // sqrt((ry·cos)² + (rx·sin)²), so that the point lands exactly on the ellipse.
        double scaledCos1 = baseRadiusX * Math.cos(Math.toRadians(angle330Low / 60000.0D));
        double radiusY1 = baseRadiusY;
        double sin1 = Math.sin(Math.toRadians(angle330Low / 60000.0D));
        double ellipseAngle1 = Math.toDegrees(Math.atan2(sin1 * radiusY1, scaledCos1)) * 60000.0D;
        double denomY1 = baseRadiusY * Math.cos(Math.toRadians(ellipseAngle1 / 60000.0D));
        double denomX1 = baseRadiusX * Math.sin(Math.toRadians(ellipseAngle1 / 60000.0D));
        double denom1 = Math.sqrt(denomY1 * denomY1 + denomX1 * denomX1 + 0.0D);
        double radius1 = baseRadiusX * baseRadiusY / denom1;
        double offsetX1 = radius1 * Math.cos(Math.toRadians(ellipseAngle1 / 60000.0D));
        double offsetY1 = radius1 * Math.sin(Math.toRadians(ellipseAngle1 / 60000.0D));
        // Shifting by half the box puts the ellipse center at the middle of the box; this is the
        // notch end before 330 degrees, where the path starts.
        startX = (offsetX1 + this.width / 2.0D - 0.0D);
        topY = (offsetY1 + this.height / 2.0D - 0.0D);
        // The same on-ellipse construction after 330 degrees; its ellipse angle angleStart also
        // starts the first arc.
        double scaledCos2 = baseRadiusX * Math.cos(Math.toRadians(angle330High / 60000.0D));
        double radiusY2 = baseRadiusY;
        double sin2 = Math.sin(Math.toRadians(angle330High / 60000.0D));
        angleStart = (Math.toDegrees(Math.atan2(sin2 * radiusY2, scaledCos2)) * 60000.0D);
        double denomY2 = baseRadiusY * Math.cos(Math.toRadians(angleStart / 60000.0D));
        double denomX2 = baseRadiusX * Math.sin(Math.toRadians(angleStart / 60000.0D));
        double denom2 = Math.sqrt(denomY2 * denomY2 + denomX2 * denomX2 + 0.0D);
        double radius2 = baseRadiusX * baseRadiusY / denom2;
        double offsetX2 = radius2 * Math.cos(Math.toRadians(angleStart / 60000.0D));
        double offsetY2 = radius2 * Math.sin(Math.toRadians(angleStart / 60000.0D));
        endX = (offsetX2 + this.width / 2.0D - 0.0D);
        endY = (offsetY2 + this.height / 2.0D - 0.0D);
        // The chord runs from the end point to the start point. Because atan2 gets x first, sin
        // and cos of chordAngle are chordX/len and chordY/len.
        double chordX = startX + 0.0D - endX;
        double chordY = topY + 0.0D - endY;
        double chordLength = Math.sqrt(chordX * chordX + chordY * chordY + 0.0D);
        double chordAngle = Math.toDegrees(Math.atan2(chordX, chordY)) * 60000.0D;
        // Each chord end moves scaledAdjust2 inward along the chord, toward the other end.
        double insetX = scaledAdjust2 * Math.sin(Math.toRadians(chordAngle / 60000.0D));
        double insetY = scaledAdjust2 * Math.cos(Math.toRadians(chordAngle / 60000.0D));
        double outerEndX = endX + insetX - 0.0D;
        double outerEndY = endY + insetY - 0.0D;
        double outerStartX = startX + 0.0D - insetX;
        double outerStartY = topY + 0.0D - insetY;
        // The inner notch corners sit a further scaledAdjust1 off the chord, at right angles to it
        // (x uses -chordY and y uses chordX).
        double stepX = scaledAdjust1 * Math.sin(Math.toRadians(chordAngle / 60000.0D));
        double stepY = scaledAdjust1 * Math.cos(Math.toRadians(chordAngle / 60000.0D));
        lowerY = (outerEndY + stepX - 0.0D);
        this.innerX = (outerEndX + 0.0D - stepY);
        innerY = (outerStartY + stepX - 0.0D);
        leftInnerX = (outerStartX + 0.0D - stepY);
        // The notch end after 270 degrees; its x is reflected about the vertical center line to
        // give innerLeftX.
        double angle270High = 16200000.0D + angleOffset;
        double scaledCos3 = baseRadiusX * Math.cos(Math.toRadians(angle270High / 60000.0D));
        double radiusY3 = baseRadiusY;
        double sin3 = Math.sin(Math.toRadians(angle270High / 60000.0D));
        angleR = (Math.toDegrees(Math.atan2(sin3 * radiusY3, scaledCos3)) * 60000.0D);
        double denomY3 = baseRadiusY * Math.cos(Math.toRadians(angleR / 60000.0D));
        double denomX3 = baseRadiusX * Math.sin(Math.toRadians(angleR / 60000.0D));
        double denom3 = Math.sqrt(denomY3 * denomY3 + denomX3 * denomX3 + 0.0D);
        double radius3 = baseRadiusX * baseRadiusY / denom3;
        double offsetX3 = radius3 * Math.cos(Math.toRadians(angleR / 60000.0D));
        double offsetY3 = radius3 * Math.sin(Math.toRadians(angleR / 60000.0D));
        arcCenterX = (this.width / 2.0D + offsetX3 - 0.0D);
        arcCenterY = (offsetY3 + this.height / 2.0D - 0.0D);
        innerLeftX = (this.width / 2.0D + 0.0D - offsetX3);
        // The corners of the top notch are inset scaledAdjust2 from the two chord ends and lowered
        // by scaledAdjust1, so the top notch comes out level.
        cornerX = (arcCenterX + 0.0D - scaledAdjust2);
        cornerY = (scaledAdjust2 + innerLeftX - 0.0D);
        offsetY = (arcCenterY + 0.0D - scaledAdjust1);
        // angleDelta is the sweep from 270+offset to 330-offset in ellipse angles; it is reused
        // for the arcs that start at 30, 90, 210 and 270 degrees.
        angleDelta = (0.0D + ellipseAngle1 - angleR);
        // The 30-degree pair mirrors the 330-degree pair vertically, so only their ellipse angles
        // are needed here.
        double angle30Low = 1800000.0D - angleOffset;
        double angle30High = 1800000.0D + angleOffset;
        double scaledCos4 = baseRadiusX * Math.cos(Math.toRadians(angle30Low / 60000.0D));
        double radiusY4 = baseRadiusY;
        double sin4 = Math.sin(Math.toRadians(angle30Low / 60000.0D));
        double ellipseAngle4 = Math.toDegrees(Math.atan2(sin4 * radiusY4, scaledCos4)) * 60000.0D;
        // height minus a y reflects a point across the horizontal center line and moves a
        // top-right notch to the bottom-right.
        bottomDelta = (height + 0.0D - endY);
        double scaledCos5 = baseRadiusX * Math.cos(Math.toRadians(angle30High / 60000.0D));
        double radiusY5 = baseRadiusY;
        double sin5 = Math.sin(Math.toRadians(angle30High / 60000.0D));
        angleB = (Math.toDegrees(Math.atan2(sin5 * radiusY5, scaledCos5)) * 60000.0D);
        bottomY = (height + 0.0D - topY);
        bottomGapInner = (height + 0.0D - innerY);
        rightGap = (height + 0.0D - lowerY);
        double currentInnerX = this.innerX;
        // angleSweep runs from 330+offset on to 30-offset and serves the two arcs that cross the
        // right and left ends.
        angleSweep = (ellipseAngle4 + 0.0D - angleStart);
        double angle90High = 5400000.0D + angleOffset;
        double scaledCos6 = baseRadiusX * Math.cos(Math.toRadians(angle90High / 60000.0D));
        double radiusY6 = baseRadiusY;
        double sin6 = Math.sin(Math.toRadians(angle90High / 60000.0D));
        angleI = (Math.toDegrees(Math.atan2(sin6 * radiusY6, scaledCos6)) * 60000.0D);
        // These are the 270-degree notch points mirrored vertically, which gives the bottom notch.
        gapH = (height + 0.0D - arcCenterY);
        lowerGap = (height + 0.0D - offsetY);
        double angle150High = 9000000.0D + angleOffset;
        double scaledCos7 = baseRadiusX * Math.cos(Math.toRadians(angle150High / 60000.0D));
        double radiusY7 = baseRadiusY;
        double sin7 = Math.sin(Math.toRadians(angle150High / 60000.0D));
        angleN = (Math.toDegrees(Math.atan2(sin7 * radiusY7, scaledCos7)) * 60000.0D);
        // width minus an x reflects across the vertical center line, giving the notches on the
        // left side.
        leftDelta = (width + 0.0D - endX);
        leftGapY = (width + 0.0D - this.innerX);
        leftGapX = (width + 0.0D - leftInnerX);
        double angle210High = 12600000.0D + angleOffset;
        double scaledCos8 = baseRadiusX * Math.cos(Math.toRadians(angle210High / 60000.0D));
        double radiusY8 = baseRadiusY;
        double sin8 = Math.sin(Math.toRadians(angle210High / 60000.0D));
        angleQ = (Math.toDegrees(Math.atan2(sin8 * radiusY8, scaledCos8)) * 60000.0D);
        // leftX and bottomY mirror the start point; getPath pairs them with startX and topY.
        leftX = (width + 0.0D - startX);
        topGapY = (width + 0.0D - leftInnerX);
        topGapX = (width + 0.0D - this.innerX);
        double midInnerX = (leftInnerX + this.innerX) / 2.0D;
        double midInnerY = (innerY + lowerY) / 2.0D;
        double mirroredMidInnerY = height + 0.0D - midInnerY;
        double widthRatio = (width + 0.0D) / midInnerX;
    }

    /**
     * Each field is truncated toward zero by its int cast, so a fractional coordinate loses its
     * fraction.
     */
    @Override
    public final Rect2 getPath()
    {
        return new Rect2((int)this.leftX, (int)this.topY, (int)this.startX, (int)this.bottomY);
    }

    /**
     * Starts at the start point, then walks clockwise on screen: notch, arc, notch, and so on,
     * ending with the arc that begins at 270+offset, and closes. Each arc gets the shared radii, a
     * start angle and a sweep in 60000ths of a degree.
     */
    @Override
    public final List getCommands()
    {
        List paths = new ArrayList();
        Path2 path = new Path2();
        path.addCommand(new MoveTo(this.startX, this.topY));
    
        // The three segments of a notch go to the two inset corners and then to the far end of the
        // chord.
        path.addCommand(new LineTo(this.leftInnerX, this.innerY));
        path.addCommand(new LineTo(this.innerX, this.lowerY));
        path.addCommand(new LineTo(this.endX, this.endY));
        path.addCommand(new ArcToCommand(this.baseRadiusX, this.baseRadiusY, this.angleStart, this.angleSweep));
        // This is the right notch mirrored vertically and walked in the opposite direction.
        path.addCommand(new LineTo(this.innerX, this.rightGap));
        path.addCommand(new LineTo(this.leftInnerX, this.bottomGapInner));
        path.addCommand(new LineTo(this.startX, this.bottomY));
        path.addCommand(new ArcToCommand(this.baseRadiusX, this.baseRadiusY, this.angleB, this.angleDelta));
        // The bottom notch uses the top notch's corners, lowered onto the mirrored row lowerGap.
        path.addCommand(new LineTo(this.cornerX, this.lowerGap));
        path.addCommand(new LineTo(this.cornerY, this.lowerGap));
        path.addCommand(new LineTo(this.innerLeftX, this.gapH));
        path.addCommand(new ArcToCommand(this.baseRadiusX, this.baseRadiusY, this.angleI, this.angleDelta));
        // The lower-left notch reflects the upper-right notch through the center, using both
        // mirrors.
        path.addCommand(new LineTo(this.leftGapX, this.bottomGapInner));
        path.addCommand(new LineTo(this.leftGapY, this.rightGap));
        path.addCommand(new LineTo(this.leftDelta, this.bottomDelta));
        path.addCommand(new ArcToCommand(this.baseRadiusX, this.baseRadiusY, this.angleN, this.angleSweep));
        // The upper-left notch mirrors the first notch horizontally, walked from right to left.
        path.addCommand(new LineTo(this.topGapX, this.lowerY));
        path.addCommand(new LineTo(this.topGapY, this.innerY));
        path.addCommand(new LineTo(this.leftX, this.topY));
        path.addCommand(new ArcToCommand(this.baseRadiusX, this.baseRadiusY, this.angleQ, this.angleDelta));
        // The top notch is traced from left to right and ends at the point after 270 degrees,
        // where the last arc begins.
        path.addCommand(new LineTo(this.cornerY, this.offsetY));
        path.addCommand(new LineTo(this.cornerX, this.offsetY));
        path.addCommand(new LineTo(this.arcCenterX, this.arcCenterY));
        path.addCommand(new ArcToCommand(this.baseRadiusX, this.baseRadiusY, this.angleR, this.angleDelta));
        path.addCommand(new ClosePath());
        paths.add(path);
        return paths;
    }
}
