/*
 * Builds the outline of a shape with one pointed end on the left edge at topY and another on the
 * right edge at bottomRightY, joined by a band that turns through small elliptical arcs near the
 * vertical centre line. onSizeChanged clamps the three adjust values, derives x and y positions
 * from the inherited width and height, and stores them in fields. getPath and getCommands only
 * read those fields, so onSizeChanged must run first. getCommands returns three paths over the
 * same geometry: an unstroked body, an unstroked piece filled with DarkenLess, and an unfilled
 * outline. Angles are in 60000ths of a degree.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThreeAdjustGeometry extends Geometry {

    private double adjust1 = 50000.0;
    private double adjust2 = 50000.0;
    private double adjust3 = 16667.0;

    public ThreeAdjustGeometry() {

    }

    public ThreeAdjustGeometry(double adjust1, double adjust2, double adjust3) {
        this();
        this.adjust1 = adjust1;
        this.adjust2 = adjust2;
        this.adjust3 = adjust3;
    }

    /**
     * Map keys adj1 to adj3 override the defaults when present. Each value must be a Double or the
     * cast throws.
     */
    public ThreeAdjustGeometry(Map m) {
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
    }

    private double topY;
    private double bottomRightY;
    private double upperY;
    private double lowerY;
    private double bottomY;
    private double midY;
    private double bottomMidY;
    private double cornerRadius;
    private double lowerInnerY;
    private double leftInset;
    private double centerX;
    private double innerTopY;
    private double innerBottomY;
    private double leftWidth;
    private double maxAdjust2;
    private double maxAdjust1;
    private double textRight;

    /**
     * adj3 is clamped first because it bounds adj1: that bound, 100000 − adj3, is kept in
     * maxAdjust2. The bound for adj2 is kept in maxAdjust1 and depends only on the size.
     */
    @Override
    public final void onSizeChanged() {
        // adj3 clamped to 0..33333
        double clampedA3 = adjust3;
        clampedA3 = clampedA3 < 0.0 ? 0.0 : clampedA3;
        clampedA3 = clampedA3 > 33333.0 ? 33333.0 : clampedA3;

        // adj1 clamped to 0..100000-adj3
        maxAdjust2 = 100000.0 - clampedA3;
        double clampedA1 = adjust1;
        clampedA1 = clampedA1 < 0.0 ? 0.0 : clampedA1;
        clampedA1 = clampedA1 > maxAdjust2 ? maxAdjust2 : clampedA1;

        // adj2 clamped to 0..maxAdjust1
        double halfWidth = width / 2.0 + 0.0 - (width / 32.0);
        // adj2 is capped so that leftWidth can reach at most width/2 − width/32. For 1000×1000 the
        // cap is (500 − 31.25)·100000/1000 = 46875, so the default adj2 of 50000 drops to 46875
        // and leftWidth becomes 468.75.
        maxAdjust1 = (halfWidth * 100000.0) / Math.min(width, height);
        double clampedA2 = adjust2;
        clampedA2 = clampedA2 < 0.0 ? 0.0 : clampedA2;
        clampedA2 = clampedA2 > maxAdjust1 ? maxAdjust1 : clampedA2;

        // Calculate x positions
        leftWidth = (clampedA2 * Math.min(width, height)) / 100000.0;
        textRight = width + 0.0 - leftWidth;

        // Calculate y positions
        double topBottomHalf = (clampedA1 * height) / 200000.0;
        // upperAdj is negative: half of adj3's share of the height. With 1000×1000 and the
        // defaults (adj1 50000, adj3 16667), topBottomHalf is 250 and upperAdj ≈ −83.3, so upperY
        // ≈ 166.7 and lowerY ≈ 833.3.
        double upperAdj = (height * clampedA3) / (-200000.0);
        upperY = (height / 2.0 + upperAdj) - topBottomHalf;
        lowerY = (height / 2.0 + topBottomHalf) - upperAdj;
        // topY reduces to height/2 + upperAdj, ≈ 416.7 in the example, the left point's y. The
        // rest follow from it: bottomRightY ≈ 583.3, midY ≈ 833.3, bottomMidY ≈ 166.7, lowerInnerY
        // ≈ 666.7 and bottomY ≈ 333.3.
        topY = topBottomHalf + upperY - 0.0;
        bottomRightY = height + 0.0 - topY;
        midY = (topY * 2.0) / 1.0;
        bottomMidY = height + 0.0 - midY;
        lowerInnerY = midY + 0.0 - upperY;
        bottomY = height + 0.0 - lowerInnerY;

        // Calculate arc dimensions
        cornerRadius = (clampedA3 * Math.min(width, height)) / 400000.0;
        // The turning arcs have x radius width/32 and y radius cornerRadius, which is ≈ 41.7 in
        // the example. leftInset and centerX sit one x radius either side of width/2 (468.75 and
        // 531.25).
        leftInset = width / 2.0 + 0.0 - (width / 32.0);
        centerX = width / 2.0 + (width / 32.0) - 0.0;
        // innerTopY and innerBottomY lie one y radius inside upperY and bottomY. The shaded piece
        // and the outline's extra line at leftInset start from them.
        innerTopY = upperY + cornerRadius - 0.0;
        innerBottomY = bottomY + 0.0 - cornerRadius;
    }

    /**
     * Returns the text rectangle, leftWidth to textRight across and upperY to lowerY down, with
     * each edge truncated to an int.
     */
    @Override
    public final Rect2 getPath() {
        int l = (int) (leftWidth);
        int t = (int) (upperY);
        int r = (int) (textRight);
        int b = (int) (lowerY);
        return new Rect2(l, t, r, b);
    }

    @Override
    public final List getCommands() {
        List list = new ArrayList();

        // Path 1: main shape, not stroked
        Path2 frame = new Path2();
        frame.setExtrusionOk(false);
        frame.setStroke(false);
        frame.addCommand(new MoveTo(0.0, topY));
        frame.addCommand(new LineTo(leftWidth, 0.0));
        frame.addCommand(new LineTo(leftWidth, upperY));
        frame.addCommand(new LineTo(width / 2.0, upperY));
        frame.addCommand(new ArcToCommand((width / 32.0), cornerRadius, 16200000.0, 10800000.0));
        frame.addCommand(new ArcToCommand((width / 32.0), cornerRadius, 16200000.0, -10800000.0));
        frame.addCommand(new LineTo(textRight, bottomY));
        frame.addCommand(new LineTo(textRight, bottomMidY));
        frame.addCommand(new LineTo(width, bottomRightY));
        frame.addCommand(new LineTo(textRight, height));
        frame.addCommand(new LineTo(textRight, lowerY));
        frame.addCommand(new LineTo(width / 2.0, lowerY));
        // A quarter turn starting at 5400000 (90°), leading to the segment that drops to leftInset
        // at lowerInnerY.
        frame.addCommand(new ArcToCommand((width / 32.0), cornerRadius, 5400000.0, 5400000.0));
        frame.addCommand(new LineTo(leftInset, lowerInnerY));
        frame.addCommand(new LineTo(leftWidth, lowerInnerY));
        frame.addCommand(new LineTo(leftWidth, midY));
        frame.addCommand(new ClosePath());
        list.add(frame);

        // Path 2: darkened part, not stroked
        Path2 leftPanel = new Path2();
        // The shaded piece spans from centerX at innerTopY down to bottomY through two arcs. It is
        // filled with DarkenLess and not stroked.
        leftPanel.setExtrusionOk(false);
        leftPanel.setFill(FillMode.DarkenLess);
        leftPanel.setStroke(false);
        leftPanel.addCommand(new MoveTo(centerX, innerTopY));
        leftPanel.addCommand(new ArcToCommand((width / 32.0), cornerRadius, 0.0, 5400000.0));
        leftPanel.addCommand(new ArcToCommand((width / 32.0), cornerRadius, 16200000.0, -10800000.0));
        leftPanel.addCommand(new LineTo(centerX, bottomY));
        leftPanel.addCommand(new ClosePath());
        list.add(leftPanel);

        // Path 3: outline, no fill
        Path2 outline = new Path2();
        // Repeats the body's commands with fill off, then adds two separate vertical strokes, one
        // at centerX and one at leftInset. Each starts with its own MoveTo, so neither joins the
        // closed contour.
        outline.setExtrusionOk(false);
        outline.setFill(FillMode.None);
        outline.addCommand(new MoveTo(0.0, topY));
        outline.addCommand(new LineTo(leftWidth, 0.0));
        outline.addCommand(new LineTo(leftWidth, upperY));
        outline.addCommand(new LineTo(width / 2.0, upperY));
        outline.addCommand(new ArcToCommand((width / 32.0), cornerRadius, 16200000.0, 10800000.0));
        outline.addCommand(new ArcToCommand((width / 32.0), cornerRadius, 16200000.0, -10800000.0));
        outline.addCommand(new LineTo(textRight, bottomY));
        outline.addCommand(new LineTo(textRight, bottomMidY));
        outline.addCommand(new LineTo(width, bottomRightY));
        outline.addCommand(new LineTo(textRight, height));
        outline.addCommand(new LineTo(textRight, lowerY));
        outline.addCommand(new LineTo(width / 2.0, lowerY));
        outline.addCommand(new ArcToCommand((width / 32.0), cornerRadius, 5400000.0, 5400000.0));
        outline.addCommand(new LineTo(leftInset, lowerInnerY));
        outline.addCommand(new LineTo(leftWidth, lowerInnerY));
        outline.addCommand(new LineTo(leftWidth, midY));
        outline.addCommand(new ClosePath());
        outline.addCommand(new MoveTo(centerX, innerTopY));
        outline.addCommand(new LineTo(centerX, bottomY));
        outline.addCommand(new MoveTo(leftInset, innerBottomY));
        outline.addCommand(new LineTo(leftInset, lowerInnerY));
        list.add(outline);

        return list;
    }
}
