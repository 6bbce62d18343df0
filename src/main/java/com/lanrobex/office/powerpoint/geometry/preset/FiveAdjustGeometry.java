/*
 * Builds a closed outline for a curved band that follows three ellipses sharing the centre of the
 * inherited width × height box, and ends in a pointed head. onSizeChanged clamps the five adjust
 * values and derives the ellipse radii, the tip and the head base points. It also finds where that
 * base meets the outer and inner ellipses, and it stores every result in fields. getCommands and
 * getPath only read those fields, so onSizeChanged must run after each size or adjust change and
 * before either of them; until then every field is 0. Angles are in 60000ths of a degree, so
 * 21600000 is a full turn.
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

public class FiveAdjustGeometry extends Geometry {

    /**
     * Raw adjust values as given. onSizeChanged clamps local copies and never writes these back,
     * so the same inputs are re-clamped on every size change.
     */
    private double adjust1 = 12500.0;
    private double adjust2 = 1142319.0;
    private double adjust3 = 20457681.0;
    private double adjust4 = 11942319.0;
    private double adjust5 = 12500.0;

    public FiveAdjustGeometry() {

    }

    public FiveAdjustGeometry(double adjust1, double adjust2, double adjust3, double adjust4, double adjust5) {
        this();
        this.adjust1 = adjust1;
        this.adjust2 = adjust2;
        this.adjust3 = adjust3;
        this.adjust4 = adjust4;
        this.adjust5 = adjust5;
    }

    /**
     * Reads the optional keys adj1 to adj5, and a missing or null entry keeps the default above.
     * Each present value must be a Double or the cast throws ClassCastException, and a null map
     * throws NullPointerException.
     */
    public FiveAdjustGeometry(Map m) {
        this();
        Double v = (Double) m.get("adj1");
        if (v != null) {
            adjust1 = v.doubleValue();
        }
        v = (Double) m.get("adj2");
        if (v != null) {
            adjust2 = v.doubleValue();
        }
        v = (Double) m.get("adj3");
        if (v != null) {
            adjust3 = v.doubleValue();
        }
        v = (Double) m.get("adj4");
        if (v != null) {
            adjust4 = v.doubleValue();
        }
        v = (Double) m.get("adj5");
        if (v != null) {
            adjust5 = v.doubleValue();
        }
    }

    /**
     * Each of these is written by onSizeChanged, and getCommands and getPath read a subset of
     * them.
     */
    private double endPerpAngle;
    private double arcTopX;
    private double arcTopY;
    private double endOppositeAngle;
    private double innerEndX;
    private double innerEndY;
    private double startOppositeAngle;
    private double textLeft;
    private double textTop;
    private double textRight;
    private double textBottom;
    private double innerWidth;
    private double innerHeight;
    private double outerStartAngle;
    private double outerSweepAngle;
    private double innerIntersectX;
    private double innerIntersectY;
    private double innerRadiusX;
    private double innerRadiusY;
    private double innerStartAngle;
    private double innerSweepAngle;
    private double tipX;
    private double tipY;
    private double maxAdjust;
    private double outerArcStartX;
    private double outerArcStartY;
    private double outerIntersectX;
    private double outerIntersectY;
    private double maxCorner;
    private double headInnerX;
    private double headInnerY;
    private double startX;
    private double startY;
    private double startPerpAngle;
    private double outerX;
    private double outerY;
    private double startAngle;
    private double hookX;
    private double hookY;
    private double endAngle;

    /**
     * Steps depend on earlier ones and cannot be reordered. The bound on adj2 needs the adj3 point
     * and the inner radii, and the intersections need the head base points, which need endAngle.
     */
    @Override
    public final void onSizeChanged() {
        // Determine adj5
        double adj5 = adjust5 < 0.0 ? 0.0 : adjust5 > 25000.0 ? 25000.0 : adjust5;
        // Determine adj1
        maxCorner = 2.0 * adj5 / 1.0;
        double adj1 = adjust1 < 0.0 ? 0.0 : adjust1 > maxCorner ? maxCorner : adjust1;
        // Determine adj3
        double adj3 = adjust3 < 1.0 ? 1.0 : adjust3 > 21599999.0 ? 21599999.0 : adjust3;
        // Determine adj4
        double adj4 = adjust4 < 0.0 ? 0.0 : adjust4 > 21599999.0 ? 21599999.0 : adjust4;
        // Radii of the outer, inner and middle ellipses
        double thickness = adj1 * Math.min(width, height) / 100000.0;
        // Worked example for a 1000×1000 box with the default adjusts: thickness and headSize are
        // both 125 and halfThickness is 62.5. The outer radii are then 437.5, the inner radii
        // 312.5 and the middle radii 375.
        double headSize = adj5 * Math.min(width, height) / 100000.0;
        double halfThickness = 1.0 * thickness / 2.0;
        // innerWidth and innerHeight are the radii of the outer edge, and getCommands passes them
        // as the radii of the outer arc.
        innerWidth = width / 2.0 + halfThickness - headSize;
        innerHeight = height / 2.0 + halfThickness - headSize;
        innerRadiusX = innerWidth + 0.0 - thickness;
        innerRadiusY = innerHeight + 0.0 - thickness;
        double midRadiusX = innerRadiusX + halfThickness - 0.0;
        double midRadiusY = halfThickness + innerRadiusY - 0.0;
        // Point on the middle ellipse at adj3
        double adj3Sin = Math.sin(Math.toRadians(adj3 / 60000.0)) * midRadiusX;
        double adj3Cos = Math.cos(Math.toRadians(adj3 / 60000.0)) * midRadiusY;
        // The atan2 of rx·sinθ and ry·cosθ turns the polar angle θ into the ellipse's parametric
        // angle. As a result, (adj3X, adj3Y) is where the ray from the centre at angle adj3 meets
        // the middle ellipse. Every later point-on-ellipse step uses this same pattern.
        double adj3DX = Math.cos(Math.atan2(adj3Sin, adj3Cos)) * midRadiusX;
        double adj3DY = Math.sin(Math.atan2(adj3Sin, adj3Cos)) * midRadiusY;
        double adj3X = width / 2.0 + adj3DX - 0.0;
        double adj3Y = height / 2.0 + adj3DY - 0.0;
        // Determine the upper bound of adj2
        double minInnerRadius = Math.min(innerRadiusX, innerRadiusY);
        double dxSquared = adj3DX * adj3DX / 1.0;
        double dySquared = adj3DY * adj3DY / 1.0;
        double radiusSquared = minInnerRadius * minInnerRadius / 1.0;
        double xTerm = 0.0 + dxSquared - radiusSquared;
        double maxAngle = Math.toDegrees(Math.atan2((Math.sqrt(1.0 - (0.0 + dySquared - radiusSquared) * xTerm / dxSquared * 1.0 / dySquared) + 1.0)
                / (1.0 * xTerm / adj3DX * 1.0 / adj3DY), 1.0)) * 60000.0;
        // maxAngle, from atan2 in the range −5400000 to 5400000, is first made positive. It is
        // then measured from adj3 and wrapped once more, so maxSweep ends up positive.
        double maxSweep = (!(maxAngle > 0.0) ? 21600000.0 + maxAngle - 0.0 : maxAngle) + 0.0 - adj3;
        double wrappedSweep = 21600000.0 + maxSweep - 0.0;
        if (!(maxSweep > 0.0)) {
            maxSweep = wrappedSweep;
        }
        // A sweep beyond half a turn is folded to its distance short of a full turn. For example,
        // 15000000 becomes |15000000 − 21600000| = 6600000.
        maxAdjust = Math.abs(!(0.0 + maxSweep - 10800000.0 > 0.0) ? maxSweep : 0.0 + maxSweep - 21600000.0);
        // Determine adj2
        double adj2 = adjust2 < 0.0 ? 0.0 : adjust2 > maxAdjust ? maxAdjust : adjust2;
        // Arrow tip on the middle ellipse
        endAngle = adj3 + adj2 - 0.0;
        double endSin = Math.sin(Math.toRadians(endAngle / 60000.0)) * midRadiusX;
        double endCos = Math.cos(Math.toRadians(endAngle / 60000.0)) * midRadiusY;
        double endDX = Math.cos(Math.atan2(endSin, endCos)) * midRadiusX;
        double endDY = Math.sin(Math.atan2(endSin, endCos)) * midRadiusY;
        tipX = width / 2.0 + endDX - 0.0;
        tipY = endDY + height / 2.0 - 0.0;
        // Base points of the arrow head
        double headCosA = Math.cos(Math.toRadians(endAngle / 60000.0)) * headSize;
        double headSinA = Math.sin(Math.toRadians(endAngle / 60000.0)) * headSize;
        double headOuterX = headCosA + adj3X - 0.0;
        double headOuterY = adj3Y + headSinA - 0.0;
        double headCosB = Math.cos(Math.toRadians(endAngle / 60000.0)) * headSize;
        double headSinB = Math.sin(Math.toRadians(endAngle / 60000.0)) * headSize;
        headInnerX = adj3X + 0.0 - headCosB;
        headInnerY = 0.0 + adj3Y - headSinB;
        // Offsets of the two head base points from the centre, which both ellipse intersections
        // below use.
        double innerRelX = headInnerX + 0.0 - width / 2.0;
        double innerRelY = headInnerY + 0.0 - height / 2.0;
        double outerRelX = 0.0 + headOuterX - width / 2.0;
        double outerRelY = 0.0 + headOuterY - height / 2.0;
        // Intersection of the arrow head base with the outer ellipse
        double minOuterRadius = Math.min(innerWidth, innerHeight);
        double x1 = innerRelX * minOuterRadius / innerWidth;
        double y1 = innerRelY * minOuterRadius / innerHeight;
        double x2 = outerRelX * minOuterRadius / innerWidth;
        double y2 = outerRelY * minOuterRadius / innerHeight;
        double dx = 0.0 + x2 - x1;
        double dy = 0.0 + y2 - y1;
        double dist = Math.sqrt(dx * dx + dy * dy + 0.0);
        double det = x1 * y2 / 1.0 + 0.0 - y1 * x2 / 1.0;
        double distSquared = dist * dist / 1.0;
        double root = Math.sqrt(Math.max(minOuterRadius * minOuterRadius / 1.0 * distSquared / 1.0 + 0.0 - det * det / 1.0, 0.0));
        double sign;
        // sign follows dy, with dy = 0 counting as positive. It sets the order of the ± terms in
        // the x coordinate so that xA pairs with yA and xB with yB.
        if (-1.0 * dy / 1.0 > 0.0) {
            sign = -1.0;
        } else {
            sign = 1.0;
        }
        double xOffset = sign * dx / 1.0 * root / 1.0;
        double xBase = det * dy / 1.0;
        double xA = (xBase + xOffset) / distSquared;
        double xB = (xBase + 0.0 - xOffset) * 1.0 / distSquared;
        double yOffset = Math.abs(dy) * root / 1.0;
        double yBase = det * dx / -1.0;
        double yA = (yBase + yOffset) / distSquared;
        double yB = (yBase + 0.0 - yOffset) * 1.0 / distSquared;
        // The candidate nearer the outer head point (x2, y2) is kept. On a tie distDiff is 0 and B
        // is taken.
        double dxA = 0.0 + x2 - xA;
        double dxB = x2 + 0.0 - xB;
        double dyA = 0.0 + y2 - yA;
        double dyB = y2 + 0.0 - yB;
        double distA = Math.sqrt(dxA * dxA + dyA * dyA + 0.0);
        double distDiff = Math.sqrt(dxB * dxB + dyB * dyB + 0.0) + 0.0 - distA;
        double hitX = !(distDiff > 0.0) ? xB : xA;
        double hitY = !(distDiff > 0.0) ? yB : yA;
        // Undoes the circle scaling to return to the ellipse, then shifts the point by the box
        // centre.
        double outerHitDX = innerWidth * hitX / minOuterRadius;
        double outerHitDY = hitY * innerHeight / minOuterRadius;
        outerIntersectX = width / 2.0 + outerHitDX - 0.0;
        outerIntersectY = height / 2.0 + outerHitDY - 0.0;
        // Intersection of the arrow head base with the inner ellipse
        double ix1 = innerRelX * minInnerRadius / innerRadiusX;
        double iy1 = innerRelY * minInnerRadius / innerRadiusY;
        double ix2 = outerRelX * minInnerRadius / innerRadiusX;
        double iy2 = outerRelY * minInnerRadius / innerRadiusY;
        double idx = 0.0 + ix2 - ix1;
        double idy = 0.0 + iy2 - iy1;
        double iDist = Math.sqrt(idx * idx + idy * idy + 0.0);
        double iDet = iy2 * ix1 / 1.0 + 0.0 - ix2 * iy1 / 1.0;
        double iDistSquared = iDist * iDist / 1.0;
        double iRoot = Math.sqrt(Math.max(minInnerRadius * minInnerRadius / 1.0 * iDistSquared / 1.0 + 0.0 - iDet * iDet / 1.0, 0.0));
        double ixOffset = sign * idx / 1.0 * iRoot / 1.0;
        double ixBase = iDet * idy / 1.0;
        double ixA = (ixBase + ixOffset) / iDistSquared;
        double ixB = (ixBase + 0.0 - ixOffset) * 1.0 / iDistSquared;
        double iyOffset = Math.abs(idy) * iRoot / 1.0;
        double iyBase = iDet * idx / -1.0;
        double iyA = (iyBase + iyOffset) / iDistSquared;
        double iyB = (iyBase + 0.0 - iyOffset) * 1.0 / iDistSquared;
        // Unlike the outer pass, this one keeps the candidate nearer the inner head point (ix1,
        // iy1).
        double idxA = 0.0 + ix1 - ixA;
        double idxB = ix1 + 0.0 - ixB;
        double idyA = 0.0 + iy1 - iyA;
        double idyB = iy1 + 0.0 - iyB;
        double iDistA = Math.sqrt(idxA * idxA + idyA * idyA + 0.0);
        double iDistDiff = Math.sqrt(idxB * idxB + idyB * idyB + 0.0) + 0.0 - iDistA;
        double iHitX = !(iDistDiff > 0.0) ? ixB : ixA;
        double iHitY = !(iDistDiff > 0.0) ? iyB : iyA;
        double innerHitDX = innerRadiusX * iHitX / minInnerRadius;
        double innerHitDY = iHitY * innerRadiusY / minInnerRadius;
        innerIntersectX = width / 2.0 + innerHitDX - 0.0;
        innerIntersectY = height / 2.0 + innerHitDY - 0.0;
        // Point on the middle ellipse at adj4
        double adj4Sin = Math.sin(Math.toRadians(adj4 / 60000.0)) * midRadiusX;
        double adj4Cos = Math.cos(Math.toRadians(adj4 / 60000.0)) * midRadiusY;
        double adj4DX = Math.cos(Math.atan2(adj4Sin, adj4Cos)) * midRadiusX;
        double adj4DY = Math.sin(Math.atan2(adj4Sin, adj4Cos)) * midRadiusY;
        double adj4X = width / 2.0 + adj4DX - 0.0;
        double adj4Y = adj4DY + height / 2.0 - 0.0;
        // Start point on the middle ellipse
        startAngle = 0.0 + adj4 - adj2;
        double startSin = Math.sin(Math.toRadians(startAngle / 60000.0)) * midRadiusX;
        double startCos = Math.cos(Math.toRadians(startAngle / 60000.0)) * midRadiusY;
        double startDX = Math.cos(Math.atan2(startSin, startCos)) * midRadiusX;
        double startDY = Math.sin(Math.atan2(startSin, startCos)) * midRadiusY;
        startX = width / 2.0 + startDX - 0.0;
        startY = startDY + height / 2.0 - 0.0;
        // Tail base points are the adj4 point ± headSize along startAngle. They are used only when
        // hitGap below is not positive.
        double tailCosA = Math.cos(Math.toRadians(startAngle / 60000.0)) * headSize;
        double tailSinA = headSize * Math.sin(Math.toRadians(startAngle / 60000.0));
        double tailOuterX = tailCosA + adj4X - 0.0;
        double tailOuterY = adj4Y + tailSinA - 0.0;
        double tailCosB = Math.cos(Math.toRadians(startAngle / 60000.0)) * headSize;
        double tailSinB = Math.sin(Math.toRadians(startAngle / 60000.0)) * headSize;
        double tailInnerX = adj4X + 0.0 - tailCosB;
        double tailInnerY = 0.0 + adj4Y - tailSinB;
        // Use the ellipse intersections only when they lie far enough apart
        double hitDX = outerIntersectX + 0.0 - innerIntersectX;
        double hitDY = outerIntersectY + 0.0 - innerIntersectY;
        double hitGap = Math.sqrt(hitDX * hitDX + hitDY * hitDY + 0.0) * 1.0 / 2.0 + 0.0 - headSize;
        hookX = hitGap > 0.0 ? outerIntersectX : headOuterX;
        hookY = hitGap > 0.0 ? outerIntersectY : headOuterY;
        arcTopX = hitGap > 0.0 ? innerIntersectX : headInnerX;
        arcTopY = hitGap > 0.0 ? innerIntersectY : headInnerY;
        // Outer arc angles
        double outerHitAngle = 60000.0 * Math.toDegrees(Math.atan2(outerHitDY, outerHitDX));
        double wrappedOuterHitAngle = 21600000.0 + outerHitAngle - 0.0;
        if (!(outerHitAngle > 0.0)) {
            outerHitAngle = wrappedOuterHitAngle;
        }
        // The outer arc starts at adj4, shifted back by the positive span from adj3 to the hit
        // point. Its sweep from there to the hit point is also wrapped positive, so the outer arc
        // runs in the increasing angle direction.
        double outerDiff = 0.0 + outerHitAngle - adj3;
        double outerStart = 0.0 + adj4 - (!(outerDiff > 0.0) ? 21600000.0 + outerDiff - 0.0 : outerDiff);
        outerStartAngle = !(outerStart > 0.0) ? 21600000.0 + outerStart - 0.0 : outerStart;
        double outerSweep = 0.0 + outerHitAngle - outerStartAngle;
        outerSweepAngle = !(outerSweep > 0.0) ? 21600000.0 + outerSweep - 0.0 : outerSweep;
        // Inner arc angles
        double innerHitAngle = 60000.0 * Math.toDegrees(Math.atan2(innerHitDY, innerHitDX));
        innerStartAngle = !(innerHitAngle > 0.0) ? 21600000.0 + innerHitAngle - 0.0 : innerHitAngle;
        double innerDiff = innerStartAngle + 0.0 - adj3;
        double innerEnd = 0.0 + adj4 - (!(innerDiff > 0.0) ? innerDiff : 0.0 + innerDiff - 21600000.0);
        double innerEndAngle = 0.0 + innerEnd - 21600000.0;
        if (!(innerEndAngle > 0.0)) {
            innerEndAngle = innerEnd;
        }
        double innerSweep = 0.0 + innerEndAngle - innerStartAngle;
        innerSweepAngle = !(innerSweep > 0.0) ? innerSweep : 0.0 + innerSweep - 21600000.0;
        // Start of the outer arc
        double outerStartSin = innerWidth * Math.sin(Math.toRadians(outerStartAngle / 60000.0));
        double outerStartCos = innerHeight * Math.cos(Math.toRadians(outerStartAngle / 60000.0));
        double outerStartDX = innerWidth * Math.cos(Math.atan2(outerStartSin, outerStartCos));
        double outerStartDY = Math.sin(Math.atan2(outerStartSin, outerStartCos)) * innerHeight;
        outerArcStartX = width / 2.0 + outerStartDX - 0.0;
        outerArcStartY = outerStartDY + height / 2.0 - 0.0;
        // End of the inner arc
        double innerEndSin = innerRadiusX * Math.sin(Math.toRadians(innerEndAngle / 60000.0));
        double innerEndCos = Math.cos(Math.toRadians(innerEndAngle / 60000.0)) * innerRadiusY;
        double innerEndDX = innerRadiusX * Math.cos(Math.atan2(innerEndSin, innerEndCos));
        double innerEndDY = Math.sin(Math.atan2(innerEndSin, innerEndCos)) * innerRadiusY;
        double innerArcEndX = width / 2.0 + innerEndDX - 0.0;
        double innerArcEndY = innerEndDY + height / 2.0 - 0.0;
        // Determine final points
        outerX = hitGap > 0.0 ? outerArcStartX : tailOuterX;
        outerY = hitGap > 0.0 ? outerArcStartY : tailOuterY;
        innerEndX = hitGap > 0.0 ? innerArcEndX : tailInnerX;
        innerEndY = hitGap > 0.0 ? innerArcEndY : tailInnerY;
        startPerpAngle = startAngle + 0.0 - 5400000.0;
        endPerpAngle = endAngle + 5400000.0 - 0.0;
        endOppositeAngle = endAngle + 10800000.0 - 0.0;
        startOppositeAngle = startAngle + 10800000.0 - 0.0;
        // Determine text bounds
        double textLeftOffset = innerWidth * Math.cos(Math.toRadians(45.0));
        double textTopOffset = innerHeight * Math.sin(Math.toRadians(45.0));
        textLeft = width / 2.0 + 0.0 - textLeftOffset;
        textRight = textLeftOffset + width / 2.0 - 0.0;
        textTop = height / 2.0 + 0.0 - textTopOffset;
        textBottom = height / 2.0 + textTopOffset - 0.0;
    }

    /**
     * Returns the text rectangle from onSizeChanged with each edge truncated toward zero to an
     * int. For example, 190.6 becomes 190 and 809.4 becomes 809.
     */
    @Override
    public final Rect2 getPath() {
        int l = (int) (textLeft);
        int t = (int) (textTop);
        int r = (int) (textRight);
        int b = (int) (textBottom);
        return new Rect2(l, t, r, b);
    }

    /**
     * Builds one closed path: from the start point out to the outer edge, along the outer arc, to
     * one head corner, the tip and the other head corner, onto the inner edge, back along the
     * inner arc, then closed. A new list and path are built on each call.
     */
    @Override
    public final List getCommands() {
        List list = new ArrayList();
        Path2 contour = new Path2();
        contour.addCommand(new MoveTo(startX, startY));
        contour.addCommand(new LineTo(outerX, outerY));
        // When hitGap is positive, outerX equals outerArcStartX, so this line has zero length.
        // Otherwise it runs from the tail base point to the start of the outer arc.
        contour.addCommand(new LineTo(outerArcStartX, outerArcStartY));
        contour.addCommand(new ArcToCommand(innerWidth, innerHeight, outerStartAngle, outerSweepAngle));
        contour.addCommand(new LineTo(hookX, hookY));
        contour.addCommand(new LineTo(tipX, tipY));
        // Likewise, arcTop equals innerIntersect when hitGap is positive, so the next line has
        // length only when the head base points were used.
        contour.addCommand(new LineTo(arcTopX, arcTopY));
        contour.addCommand(new LineTo(innerIntersectX, innerIntersectY));
        contour.addCommand(new ArcToCommand(innerRadiusX, innerRadiusY, innerStartAngle, innerSweepAngle));
        contour.addCommand(new LineTo(innerEndX, innerEndY));
        contour.addCommand(new ClosePath());
        list.add(contour);
        return list;
    }
}
