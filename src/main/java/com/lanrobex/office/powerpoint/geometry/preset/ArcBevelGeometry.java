/*
 * Builds a shape inside the width-by-height box: a circle with radius three-eighths of the shorter
 * side, centred in the box, with a small circle and a stepped polygon drawn inside it.
 * onSizeChanged turns the current width and height into the guide fields, and getCommands reads
 * those fields to emit five Path2 layers. In list order these are a base layer with stroking off,
 * a Darken layer, a Lighten layer, an unfilled outline of the circles and polygon, and an unfilled
 * outline of the box. onSizeChanged must run after every size change and before getCommands; until
 * it first runs, every guide is 0.0.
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

public class ArcBevelGeometry extends Geometry {
    /**
     * Guide coordinates written by onSizeChanged and read by getCommands; leftX is an x position
     * inside the circle, and lineWidth is used only as the small circle's radius.
     */
    private double topY, leftX, innerTopY, outerTopY, innerY1, innerX1, innerX2, innerY2, innerY3, innerX3, arcRadius, lineWidth;

    @Override
    public final void onSizeChanged() {

        // For width 128 and height 64: arcRadius 24, topY 8, left 40, w 48; w equals 2 *
        // arcRadius, so the w-by-w square with top-left corner (left, topY) exactly bounds the
        // circle, and each guide below is that corner plus a fraction of w.
        arcRadius = Math.min(width, height) * 3 / 8;
        double height2 = height / 2;
        topY = 0 + height2 - arcRadius;
        double width2 = width / 2;
        double left = 0 + width2 - arcRadius;
        double w = Math.min(width, height) * 3 / 4;
        double w1 = 1 * w / 32;
        // Continuing the example, innerTopY 9.5 and lineWidth 4.5 put the small circle's centre at
        // y 14 and its bottom at 18.5, above outerTopY 23, so the small circle and the polygon do
        // not touch.
        innerTopY = topY + w1 - 0;
        double w2 = 5 * w / 16;
        outerTopY = topY + w2 - 0;
        double w3 = 3 * w / 8;
        innerY1 = topY + w3 - 0;
        double w4 = 13 * w / 16;
        innerY2 = topY + w4 - 0;
        double w5 = 7 * w / 8;
        innerY3 = topY + w5 - 0;
        // The polygon's x guides are symmetric about width / 2: in the example leftX 55 and
        // innerX2 73 sit 9 either side of 64, and innerX1 59.5 and innerX3 68.5 sit 4.5 either
        // side.
        leftX = left + w2 - 0;
        double w6 = 13 * w / 32;
        innerX1 = left + w6 - 0;
        double w7 = 19 * w / 32;
        innerX3 = left + w7 - 0;
        double w8 = 11 * w / 16;
        innerX2 = left + w8 - 0;
        double w9 = 3 * w / 32;
        lineWidth = w9;
    }

    @Override
    public final Rect2 getPath() {
        // The int casts drop any fractional part of width and height, so the returned bounds can
        // be slightly smaller than the shape's box.
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        Path2 path2 = new Path2();
        path2.setExtrusionOk(false);
        path2.setStroke(false);
        // The base layer traces the whole box as its first subpath, then the outer circle.
        path2.addCommand(new MoveTo(0, 0));
        path2.addCommand(new LineTo(0 + width, 0));
        path2.addCommand(new LineTo(0 + width, height));
        path2.addCommand(new LineTo(0, 0 + height));
        path2.addCommand(new ClosePath());
        // topY is height / 2 - arcRadius, so this start point is the top of the circle centred in
        // the box, and the arc is drawn from there with radius arcRadius on both axes.
        path2.addCommand(new MoveTo(width / 2, topY));
        path2.addCommand(new ArcToCommand(arcRadius, arcRadius, 16200000, 21600000));
        path2.addCommand(new ClosePath());
        commands.add(path2);
        Path2 path21 = new Path2();
        path21.setExtrusionOk(false);
        // The Darken layer covers the outer circle, the small circle and the polygon, each as its
        // own subpath.
        path21.setFill(FillMode.Darken);
        path21.setStroke(false);
        path21.addCommand(new MoveTo(width / 2, topY));
        path21.addCommand(new ArcToCommand(arcRadius, arcRadius, 16200000, 21600000));
        path21.addCommand(new ClosePath());
        path21.addCommand(new MoveTo(width / 2, innerTopY));
        path21.addCommand(new ArcToCommand(lineWidth, lineWidth, 16200000, 21600000));
        // The polygon is a narrow upright from innerX1 to innerX3, with a tab to its left at the
        // top (leftX to innerX1, outerTopY to innerY1) and a wider bar at the bottom from leftX to
        // innerX2 between innerY2 and innerY3.
        path21.addCommand(new MoveTo(leftX, outerTopY));
        path21.addCommand(new LineTo(leftX, innerY1));
        path21.addCommand(new LineTo(innerX1, innerY1));
        path21.addCommand(new LineTo(innerX1, innerY2));
        path21.addCommand(new LineTo(leftX, innerY2));
        path21.addCommand(new LineTo(leftX, innerY3));
        path21.addCommand(new LineTo(innerX2, innerY3));
        path21.addCommand(new LineTo(innerX2, innerY2));
        path21.addCommand(new LineTo(innerX3, innerY2));
        path21.addCommand(new LineTo(innerX3, outerTopY));
        path21.addCommand(new ClosePath());
        commands.add(path21);
        Path2 path22 = new Path2();
        path22.setExtrusionOk(false);
        // The Lighten layer covers only the small circle and the polygon, listing the same ten
        // polygon vertices in reverse order after the shared starting corner (leftX, outerTopY).
        path22.setFill(FillMode.Lighten);
        path22.setStroke(false);
        path22.addCommand(new MoveTo(width / 2, innerTopY));
        path22.addCommand(new ArcToCommand(lineWidth, lineWidth, 16200000, 21600000));
        path22.addCommand(new MoveTo(leftX, outerTopY));
        path22.addCommand(new LineTo(innerX3, outerTopY));
        path22.addCommand(new LineTo(innerX3, innerY2));
        path22.addCommand(new LineTo(innerX2, innerY2));
        path22.addCommand(new LineTo(innerX2, innerY3));
        path22.addCommand(new LineTo(leftX, innerY3));
        path22.addCommand(new LineTo(leftX, innerY2));
        path22.addCommand(new LineTo(innerX1, innerY2));
        path22.addCommand(new LineTo(innerX1, innerY1));
        path22.addCommand(new LineTo(leftX, innerY1));
        path22.addCommand(new ClosePath());
        commands.add(path22);
        Path2 path23 = new Path2();
        path23.setExtrusionOk(false);
        // With fill set to None and stroke left at its default, this layer outlines the outer
        // circle, the small circle and the polygon, using the Lighten layer's vertex order.
        path23.setFill(FillMode.None);
        path23.addCommand(new MoveTo(width / 2, topY));
        path23.addCommand(new ArcToCommand(arcRadius, arcRadius, 16200000, 21600000));
        path23.addCommand(new ClosePath());
        path23.addCommand(new MoveTo(width / 2, innerTopY));
        path23.addCommand(new ArcToCommand(lineWidth, lineWidth, 16200000, 21600000));
        path23.addCommand(new MoveTo(leftX, outerTopY));
        path23.addCommand(new LineTo(innerX3, outerTopY));
        path23.addCommand(new LineTo(innerX3, innerY2));
        path23.addCommand(new LineTo(innerX2, innerY2));
        path23.addCommand(new LineTo(innerX2, innerY3));
        path23.addCommand(new LineTo(leftX, innerY3));
        path23.addCommand(new LineTo(leftX, innerY2));
        path23.addCommand(new LineTo(innerX1, innerY2));
        path23.addCommand(new LineTo(innerX1, innerY1));
        path23.addCommand(new LineTo(leftX, innerY1));
        path23.addCommand(new ClosePath());
        commands.add(path23);
        Path2 path24 = new Path2();
        // The last layer outlines the whole box and, unlike the others, leaves extrusion at its
        // default.
        path24.setFill(FillMode.None);
        path24.addCommand(new MoveTo(0, 0));
        path24.addCommand(new LineTo(0 + width, 0));
        path24.addCommand(new LineTo(0 + width, height));
        path24.addCommand(new LineTo(0, 0 + height));
        path24.addCommand(new ClosePath());
        commands.add(path24);
        return commands;
    }
}
