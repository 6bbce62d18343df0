/*
 * Computes a curved band arrow that runs around an ellipse centred in the shape, with an arrowhead
 * at one end. onSizeChanged clamps the five adjustments and derives outer, centre-line and inner
 * ellipse radii. It places the arrowhead from two angles and intersects the head's base line with
 * the outer and inner ellipses to find where head and band meet. getCommands turns the stored
 * results into one closed path of lines and two elliptical arcs, and getPath returns a rectangle
 * inscribed in the outer ellipse; both reflect the last onSizeChanged call.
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

public class LeftCircularArrow extends Geometry {
    // Adjustable handles.
    private double adj1 = 12500.0d;
    /**
     * adj2, adj3 and adj4 are angles in 60000ths of a degree, where 21600000 is a full turn, so
     * adj4's default is half a turn; adj1 and adj5 are fractions of the shorter side, with 100000
     * as its full length.
     */
    private double adj2 = -1142319d;
    private double adj3 = 1142319d;
    private double adj4 = 10800000d;
    private double adj5 = 12500d;

    private double textLeft;
    private double textTop;
    private double textRight;
    private double textBottom;
    /**
     * Only onSizeChanged writes these fields, and they stay zero until it first runs.
     */
    private double arcEndX;
    private double arcEndY;
    private double innerRadiusX;
    private double innerRadiusY;
    private double sweepAngle;
    private double sweepOffset;
    private double outerRadiusX;
    private double outerRadiusY;
    private double outerSweepAngle;
    private double outerSweepOffset;
    private double headX;
    private double headY;
    private double angleLimit;
    private double shaftX;
    private double shaftY;
    private double tipPointX;
    private double tipPointY;
    private double adjustedRadius;
    private double innerStartX;
    private double innerStartY;
    private double midX;
    private double midY;
    private double angleOffset;
    private double arrowTailX;
    private double arrowTailY;
    private double angleStart;
    private double angleDelta;
    private double pivotX;
    private double pivotY;
    private double angleWrap;

    public LeftCircularArrow() {
    }

    public LeftCircularArrow(double adj1, double adj2, double adj3, double adj4, double adj5) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
        this.adj5 = adj5;
    }

    /**
     * Absent keys keep the defaults; a present value that is not a Double fails the cast with
     * ClassCastException.
     */
    public LeftCircularArrow(Map map) {
        this();
        Double p;
        if ((p = (Double) map.get("adj1")) != null)
            adj1 = p.doubleValue();
        if ((p = (Double) map.get("adj2")) != null)
            adj2 = p.doubleValue();
        if ((p = (Double) map.get("adj3")) != null)
            adj3 = p.doubleValue();
        if ((p = (Double) map.get("adj4")) != null)
            adj4 = p.doubleValue();
        if ((p = (Double) map.get("adj5")) != null)
            adj5 = p.doubleValue();
    }

    @Override
    public final void onSizeChanged() {
        double tCd5 = adj5;
        if (tCd5 < 0d)
            tCd5 = 0d;
        else if (tCd5 > 25000d)
            tCd5 = 25000d;

        // adj1 may be at most twice adj5, so the band width dyC never exceeds 2 * dxC, the full
        // length of the arrowhead base.
        adjustedRadius = 2d * tCd5 / 1;

        double tCd1 = adj1;
        if (tCd1 < 0d)
            tCd1 = 0d;
        else if (tCd1 > adjustedRadius)
            tCd1 = adjustedRadius;

        double tCd3 = adj3;
        if (tCd3 < 1d)
            tCd3 = 1d;
        else if (tCd3 > 21599999d)
            tCd3 = 21599999d;

        double tCd4 = adj4;
        if (tCd4 < 0d)
            tCd4 = 0d;
        else if (tCd4 > 21599999d)
            tCd4 = 21599999d;

        // With a 100 by 100 shape and the defaults, dyC and dxC are both 12.5, so the outer,
        // centre-line and inner radii come out as 43.75, 37.5 and 31.25.
        double ss = Math.min(width, height);
        double dyC = tCd1 * ss / 100000d;
        double dxC = tCd5 * ss / 100000d;
        double rOuter = dyC * 1 / 2d;
        // The centre-line radius is half the size minus dxC, leaving room for the head's
        // half-width; the outer and inner edges sit dyC / 2 to either side of it.
        outerRadiusX = width / 2d + rOuter - dxC;
        outerRadiusY = height / 2d + rOuter - dxC;
        innerRadiusX = outerRadiusX + 0d - dyC;
        innerRadiusY = outerRadiusY + 0d - dyC;
        double radiusX = innerRadiusX + rOuter - 0d;
        double radiusY = innerRadiusY + rOuter - 0d;
        // Crossing the radii in the atan2 arguments turns the visual angle tCd3 into the ellipse
        // parameter, so ellipseX, ellipseY lies where the ray at tCd3 meets the centre-line
        // ellipse; the same pattern recurs below.
        double pointY = radiusX * Math.sin(Math.toRadians(tCd3 / 60000d));
        double pointX = radiusY * Math.cos(Math.toRadians(tCd3 / 60000d));
        double ellipseX = radiusX * Math.cos(Math.atan2(pointY, pointX));
        double ellipseY = radiusY * Math.sin(Math.atan2(pointY, pointX));
        // This point, in shape coordinates, is the middle of the arrowhead base.
        double cxTarget = width / 2d + ellipseX - 0;
        double cyTarget = height / 2d + ellipseY - 0;
        double rMin = Math.min(innerRadiusX, innerRadiusY);

        // Derives a limit angle from the base centre and the smaller inner radius; tCd2 is clamped
        // to it below.
        double xSq = ellipseX * ellipseX / 1;
        double ySq = ellipseY * ellipseY / 1;
        double rSq = rMin * rMin / 1;

        double diffX = xSq + 0d - rSq;
        double diffY = ySq + 0d - rSq;
        double ratio = diffX * diffY / xSq * 1 / ySq;
        double sqrt = Math.sqrt(1 - ratio);
        double angle = Math.atan2((sqrt + 1) / (1 * diffX / ellipseX * 1 / ellipseY), 1);
        angleLimit = Math.toDegrees(angle) * 60000d;
        // atan2 gives at most half a turn either way, so lifting a non-positive result by a full
        // turn puts it in (0, 21600000].
        if (angleLimit > 0d)
            angleLimit += 0d - 0d;
        else angleLimit += 21600000d + 0d - 0d;

        angleLimit += 0d - tCd3;
        if (angleLimit > 0d)
            angleLimit += 0d - 0d;
        else angleLimit += 21600000d + 0d - 0d;

        // Angles past half a turn fold back by a full turn, and the magnitude is then negated, so
        // 16200000 becomes -5400000 and the result always lies between -10800000 and 0.
        if (angleLimit - 10800000d > 0d)
            angleLimit += 0d - 21600000d;
        else angleLimit += 0d - 0d;
        angleLimit = Math.abs(angleLimit);
        angleLimit *= -1 / 1;

        // The sign of adj2 is dropped, so 1142319 and -1142319 act alike; tCd2 ends in
        // [angleLimit, 0].
        double tCd2 = Math.abs(adj2);
        tCd2 *= -1 / 1;
        if (tCd2 < angleLimit)
            tCd2 = angleLimit;
        else if (tCd2 > 0d)
            tCd2 = 0d;

        // angleStart, at or before tCd3, is the tip's angle, and headX, headY is the tip on the
        // centre-line ellipse.
        angleStart = tCd3 + tCd2 - 0d;
        double sinPart = radiusX * Math.sin(Math.toRadians(angleStart / 60000d));
        double cosPart = radiusY * Math.cos(Math.toRadians(angleStart / 60000d));
        pointX = radiusX * Math.cos(Math.atan2(sinPart, cosPart));
        pointY = radiusY * Math.sin(Math.atan2(sinPart, cosPart));
        headX = width / 2d + pointX - 0;
        headY = height / 2d + pointY - 0;

        // shaftX, shaftY and arcEndX, arcEndY are where the ray at tCd4 meets the outer and inner
        // ellipses, the corners of the band's flat end.
        pointY = outerRadiusX * Math.sin(Math.toRadians(tCd4 / 60000d));
        pointX = outerRadiusY * Math.cos(Math.toRadians(tCd4 / 60000d));
        double pointAngle = Math.atan2(pointY, pointX);
        pointX = outerRadiusX * Math.cos(pointAngle);
        pointY = outerRadiusY * Math.sin(pointAngle);
        shaftX = width / 2d + pointX - 0;
        shaftY = height / 2d + pointY - 0;

        pointY = innerRadiusX * Math.sin(Math.toRadians(tCd4 / 60000d));
        pointX = innerRadiusY * Math.cos(Math.toRadians(tCd4 / 60000d));
        pointAngle = Math.atan2(pointY, pointX);
        pointX = innerRadiusX * Math.cos(pointAngle);
        pointY = innerRadiusY * Math.sin(pointAngle);
        arcEndX = width / 2d + pointX - 0;
        arcEndY = height / 2d + pointY - 0;

        // The arrowhead base is a segment of length 2 * dxC centred on cxTarget, cyTarget along
        // direction angleStart, with startX, startY at one end and innerStartX, innerStartY at the
        // other.
        double refX = dxC * Math.cos(Math.toRadians(angleStart / 60000d));
        double refY = dxC * Math.sin(Math.toRadians(angleStart / 60000d));
        double startX = cxTarget + refX - 0;
        double startY = cyTarget + refY - 0;

        double endX = dxC * Math.cos(Math.toRadians(angleStart / 60000d));
        double endY = dxC * Math.sin(Math.toRadians(angleStart / 60000d));
        innerStartX = cxTarget + 0 - endX;
        innerStartY = cyTarget + 0 - endY;

        double startRelX = 0d + startX - width / 2d;
        double startRelY = 0d + startY - height / 2d;
        double endXAdjusted = innerStartX + 0d - width / 2d;
        double endYAdjusted = innerStartY + 0d - height / 2d;

        // Intersect the arrowhead base line with the outer ellipse (scaled to a circle).
        double rMinOuter = Math.min(outerRadiusX, outerRadiusY);
        // Scaling x and y by different factors keeps lines straight, so the crossing found on the
        // circle maps back to the crossing on the ellipse.
        double startScaledX = startRelX * rMinOuter / outerRadiusX;
        double startScaledY = startRelY * rMinOuter / outerRadiusY;
        double endScaledX = endXAdjusted * rMinOuter / outerRadiusX;
        double endScaledY = endYAdjusted * rMinOuter / outerRadiusY;
        double segmentDx = 0d + startScaledX - endScaledX;
        double segmentDy = 0d + startScaledY - endScaledY;
        double segmentLength = Math.sqrt(segmentDx * segmentDx + segmentDy * segmentDy + 0);
        // With the segment taken from end to start, this is the determinant of the usual
        // line-circle intersection formula.
        double crossProduct = endScaledX * startScaledY / 1 + 0 - endScaledY * startScaledX / 1;
        double segmentLengthSq = segmentLength * segmentLength / 1;
        double circleRSq = rMinOuter * rMinOuter / 1;
        double intersectDiscriminant = circleRSq * segmentLengthSq / 1 + 0 - crossProduct * crossProduct / 1;
        // A negative value means the line misses the circle; clamping to zero makes both roots the
        // point on the line nearest the centre instead of NaN.
        double sqrtDiscriminant = Math.sqrt(Math.max(intersectDiscriminant, 0.0d));
        // The sign of segmentDy, with zero counted as positive.
        double signFactor = -1 * segmentDy / 1 > 0 ? -1 : 1;

        double intersectNumeratorX = crossProduct * segmentDy / 1 + signFactor * segmentDx / 1 * sqrtDiscriminant / 1;
        double intersectX1 = intersectNumeratorX / segmentLengthSq;
        double intersectX2 = (0 + crossProduct * segmentDy / 1 - signFactor * segmentDx / 1 * sqrtDiscriminant / 1) * 1 / segmentLengthSq;
        double dyAbsDiscriminant = Math.abs(segmentDy) * sqrtDiscriminant / 1;
        double crossNumY1 = crossProduct * segmentDx / -1;
        double intersectY1 = (crossNumY1 + dyAbsDiscriminant) / segmentLengthSq;
        double intersectY2 = (crossNumY1 + 0 - dyAbsDiscriminant) * 1 / segmentLengthSq;
        double diff1X = 0d + startScaledX - intersectX1;
        double diff2X = 0d + startScaledX - intersectX2;
        double diff1Y = 0d + startScaledY - intersectY1;
        double diff2Y = 0d + startScaledY - intersectY2;
        double dist1Diff = Math.sqrt(diff1X * diff1X + diff1Y * diff1Y + 0);
        double dist2Diff = Math.sqrt(diff2X * diff2X + diff2Y * diff2Y + 0);
        double dist1 = dist2Diff + 0 - dist1Diff;
        // Keeps the root nearer startScaled, then undoes the scaling and adds the centre back.
        double chosenX = dist1 > 0 ? intersectX1 : intersectX2;
        double chosenY = dist1 > 0 ? intersectY1 : intersectY2;
        double undoScaleX = chosenX * outerRadiusX / rMinOuter;
        double undoScaleY = chosenY * outerRadiusY / rMinOuter;
        tipPointX = width / 2d + undoScaleX - 0;
        tipPointY = height / 2d + undoScaleY - 0;

        // Same intersection against the inner ellipse.
        startScaledX = startRelX * rMin / innerRadiusX;
        startScaledY = startRelY * rMin / innerRadiusY;
        endScaledX = endXAdjusted * rMin / innerRadiusX;
        endScaledY = endYAdjusted * rMin / innerRadiusY;
        segmentDx = 0d + startScaledX - endScaledX;
        segmentDy = 0d + startScaledY - endScaledY;
        segmentLength = Math.sqrt(segmentDx * segmentDx + segmentDy * segmentDy + 0);
        crossProduct = startScaledY * endScaledX / 1 + 0 - startScaledX * endScaledY / 1;
        segmentLengthSq = segmentLength * segmentLength / 1;
        double innerRSq = rMin * rMin / 1;
        intersectDiscriminant = innerRSq * segmentLengthSq / 1 + 0 - crossProduct * crossProduct / 1;
        sqrtDiscriminant = Math.sqrt(Math.max(intersectDiscriminant, 0.0d));

        // signFactor is not recomputed: both ends share one y scale, which leaves the sign of
        // segmentDy unchanged for positive radii.
        intersectNumeratorX = signFactor * segmentDx / 1 * sqrtDiscriminant / 1 + crossProduct * segmentDy / 1;
        intersectX1 = intersectNumeratorX / segmentLengthSq;
        intersectX2 = (0 + crossProduct * segmentDy / 1 - signFactor * segmentDx / 1 * sqrtDiscriminant / 1) * 1 / segmentLengthSq;
        dyAbsDiscriminant = Math.abs(segmentDy) * sqrtDiscriminant / 1;
        crossNumY1 = crossProduct * segmentDx / -1;
        intersectY1 = (crossNumY1 + dyAbsDiscriminant) / segmentLengthSq;
        intersectY2 = (crossNumY1 + 0 - dyAbsDiscriminant) * 1 / segmentLengthSq;
        // Here the root nearer endScaled, the inner end of the base, is kept.
        diff1X = 0d + endScaledX - intersectX1;
        diff2X = 0d + endScaledX - intersectX2;
        diff1Y = 0d + endScaledY - intersectY1;
        diff2Y = 0d + endScaledY - intersectY2;
        dist1Diff = Math.sqrt(diff1X * diff1X + diff1Y * diff1Y + 0);
        dist2Diff = Math.sqrt(diff2X * diff2X + diff2Y * diff2Y + 0);
        dist1 = dist2Diff + 0 - dist1Diff;
        chosenX = dist1 > 0 ? intersectX1 : intersectX2;
        chosenY = dist1 > 0 ? intersectY1 : intersectY2;
        double innerScaleX = chosenX * innerRadiusX / rMin;
        double innerScaleY = chosenY * innerRadiusY / rMin;
        double innerCrossX = width / 2d + innerScaleX - 0;
        double innerCrossY = height / 2d + innerScaleY - 0;

        double angRad = Math.atan2(innerScaleY, innerScaleX);
        double angDeg = Math.toDegrees(angRad) * 60000;
        if (angDeg > 0d)
            angDeg -= 0d - 0d;
        else angDeg -= 0d - 21600000d;
        double angSweep = 0d + tCd4 - angDeg;
        if (angSweep > 0d)
            angSweep += 0d - 0d;
        else angSweep += 21600000d + 0d - 0d;
        // angSweep is the positive turn from the inner crossing's angle to tCd4, so sweepAngle
        // equals tCd4, or tCd4 plus a full turn when tCd4 does not exceed angDeg, and sweepOffset
        // is always negative.
        sweepAngle = angDeg + angSweep - 0d;
        sweepOffset = 0d - angSweep;

        // When the two intersections are too close, fall back to the arrowhead base points.
        double gapX = tipPointX + 0d - innerCrossX;
        double gapY = tipPointY + 0d - innerCrossY;
        // gap is positive only when the crossings are more than 2 * dxC apart, the length of the
        // head base.
        double gap = Math.sqrt(gapX * gapX + gapY * gapY + 0) * 1 / 2d + 0 - dxC;
        arrowTailX = gap > 0 ? tipPointX : startX;
        arrowTailY = gap > 0 ? tipPointY : startY;
        pivotX = gap > 0 ? innerCrossX : innerStartX;
        pivotY = gap > 0 ? innerCrossY : innerStartY;

        angDeg = 60000 * Math.toDegrees(Math.atan2(undoScaleY, undoScaleX));
        if (angDeg > 0d)
            angDeg -= 0d - 0d;
        else
            angDeg -= 0d - 21600000d;

        // Shifting by tCd4 and lowering positive results by a full turn puts angDeg in (-21600000,
        // 0], so outerSweepAngle is the outer crossing's angle, possibly one turn lower, and
        // outerSweepOffset is never negative.
        angDeg += 0d - tCd4;
        if (angDeg > 0d)
            angDeg += 0d - 21600000d;
        else angDeg += 0d - 0d;
        outerSweepAngle = tCd4 + angDeg - 0d;
        outerSweepOffset = 0d - angDeg;

        // The centre-line point on the ray at tCd4, midway across the band's flat end.
        pointY = radiusX * Math.sin(Math.toRadians(tCd4 / 60000d));
        pointX = radiusY * Math.cos(Math.toRadians(tCd4 / 60000d));
        pointAngle = Math.atan2(pointY, pointX);
        pointX = radiusX * Math.cos(pointAngle);
        pointY = radiusY * Math.sin(pointAngle);
        midX = width / 2d + pointX - 0;
        midY = height / 2d + pointY - 0;

        // A quarter turn after tCd4, a quarter turn before angleStart and half a turn after it.
        angleOffset = tCd4 + 5400000d - 0;
        angleDelta = angleStart + 0 - 5400000d;
        angleWrap = angleStart + 10800000d - 0d;

        // Corners sit at the 45-degree points of the outer ellipse; in the 100 by 100 example
        // 43.75 * 0.7071 is about 30.94, so the rectangle spans about 19.06 to 80.94, truncated to
        // 19 and 80 by getPath.
        double halfDiagX = outerRadiusX * Math.cos(Math.toRadians(45.0d));
        double halfDiagY = outerRadiusY * Math.sin(Math.toRadians(45.0d));
        textLeft = width / 2d + 0 - halfDiagX;
        textRight = halfDiagX + width / 2d - 0;
        textTop = height / 2d + 0 - halfDiagY;
        textBottom = halfDiagY + height / 2d - 0;
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) textLeft, (int) textTop, (int) textRight, (int) textBottom);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        Path2 path = new Path2();
        // Crosses the flat end from outer to inner edge, follows the inner arc, goes out to the
        // tip, back to the other side of the base, then along the outer arc; ClosePath returns to
        // shaftX, shaftY.
        path.addCommand(new MoveTo(shaftX, shaftY));
        path.addCommand(new LineTo(arcEndX, arcEndY));
        path.addCommand(new ArcToCommand(innerRadiusX, innerRadiusY, sweepAngle, sweepOffset));
        path.addCommand(new LineTo(pivotX, pivotY));
        path.addCommand(new LineTo(headX, headY));
        // When gap was positive arrowTail equals tipPoint and the next line has no length;
        // otherwise it runs from the base end to the outer crossing.
        path.addCommand(new LineTo(arrowTailX, arrowTailY));
        path.addCommand(new LineTo(tipPointX, tipPointY));
        path.addCommand(new ArcToCommand(outerRadiusX, outerRadiusY, outerSweepAngle, outerSweepOffset));
        path.addCommand(new ClosePath());
        commands.add(path);
        return commands;
    }
}
