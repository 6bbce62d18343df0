/*
 * Builds a shape inside the width-by-height box from a centred square whose side w is
 * three-quarters of the shorter side: a triangle from the square's top-centre down to its
 * mid-height, a rectangle below it, a small block standing on the triangle's right edge and a
 * notch cut up from the bottom edge. onSizeChanged converts width and height into the guide
 * fields, and getCommands reads them to emit five Path2 layers. In list order these are a base
 * layer with stroking off, a DarkenLess layer, a Darken layer, an unfilled outline with interior
 * seam lines, and an unfilled outline of the box. onSizeChanged must run after each size change
 * and before getCommands, or the guides keep stale or zero values.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;

public class BevelGeometry2 extends Geometry {
    /**
     * Guide coordinates written by onSizeChanged and read by getCommands; the numeric suffixes do
     * not follow position, e.g. innerLeftX2 lies right of innerLeftX3, and innerTopY3 lies between
     * innerTopY and innerTopY2.
     */
    private double topY, leftX, innerLeftX, innerRightX, innerTopY, innerTopY2, innerTopY3, bottomY,
            rightX, innerRightX2, innerLeftX2, innerRightX3, innerLeftX3, innerBottomY;

    @Override
    public final void onSizeChanged() {

        // middle is half of w, so leftX..rightX and topY..bottomY bound a w-by-w square centred in
        // the box, and height / 2 equals topY + w / 2. Example: width and height 160 give middle
        // 60, topY 20, bottomY 140, leftX 20, rightX 140 and w 120.
        double middle = Math.min(width, height) * 3 / 8;
        double height2 = height / 2;
        topY = 0 + height2 - middle;
        bottomY = height2 + middle - 0;
        double width2 = width / 2;
        leftX = 0 + width2 - middle;
        rightX = middle + width2 - 0;
        double w = Math.min(width, height) * 3 / 4;
        double w1 = 1 * w / 16;
        innerTopY = topY + w1 - 0 ;
        double w4 = 3 * w / 16;
        innerTopY3 = topY + w4 - 0 ;
        double w10 = 5 * w / 16;
        innerTopY2 = topY + w10 - 0 ;
        double w6 = 3 * w / 4;
        innerBottomY = topY + w6 - 0 ;
        double w5 = 1 * w / 8;
        // In the example innerLeftX 35 and innerRightX 125 inset the rectangle's sides by w / 8 =
        // 15 from the square, while innerLeftX3 72.5, innerRightX3 87.5 and innerBottomY 110 give
        // a notch 15 wide and 30 tall centred on x 80.
        innerLeftX = leftX + w5 - 0 ;
        double w7 = 7 * w / 16;
        innerLeftX3 = leftX + w7 - 0 ;
        double w8 = 9 * w / 16;
        innerRightX3 = leftX + w8 - 0 ;
        double w9 = 11 * w / 16;
        innerLeftX2 = leftX + w9 - 0 ;
        double w3 = 13 * w / 16;
        // The triangle's right edge drops one unit of y per unit of x from (width / 2, topY), so
        // (innerLeftX2, innerTopY3) and (innerRightX2, innerTopY2) both lie on it: 11/16 - 1/2 =
        // 3/16 and 13/16 - 1/2 = 5/16 of w.
        innerRightX2 = leftX + w3 - 0 ;
        double w12 = 7 * w / 8;
        innerRightX = leftX + w12 - 0 ;
    }

    @Override
    public final Rect2 getPath() {
        // The int casts drop any fractional part of width and height.
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        Path2 path2 = new Path2();
        path2.setExtrusionOk(false);
        path2.setStroke(false);
        // The base layer traces the whole box first, then one boundary running down the triangle's
        // left edge, round the rectangle, up the right edge and around the small block; its
        // ClosePath returns along the triangle's edge to the apex.
        path2.addCommand(new MoveTo(0, 0));
        path2.addCommand(new LineTo(0 + width, 0));
        path2.addCommand(new LineTo(0 + width, height));
        path2.addCommand(new LineTo(0, 0 + height));
        path2.addCommand(new ClosePath());
        path2.addCommand(new MoveTo(width / 2, topY));
        path2.addCommand(new LineTo(leftX, height / 2));
        path2.addCommand(new LineTo(innerLeftX, height / 2));
        path2.addCommand(new LineTo(innerLeftX, bottomY));
        path2.addCommand(new LineTo(innerRightX, bottomY));
        path2.addCommand(new LineTo(innerRightX, height / 2));
        path2.addCommand(new LineTo(rightX, height / 2));
        path2.addCommand(new LineTo(innerRightX2, innerTopY2));
        path2.addCommand(new LineTo(innerRightX2, innerTopY));
        path2.addCommand(new LineTo(innerLeftX2, innerTopY));
        path2.addCommand(new LineTo(innerLeftX2, innerTopY3));
        path2.addCommand(new ClosePath());
        commands.add(path2);
        Path2 path21 = new Path2();
        path21.setExtrusionOk(false);
        // DarkenLess shades the small block and the rectangle minus the notch.
        path21.setFill(FillMode.DarkenLess);
        path21.setStroke(false);
        path21.addCommand(new MoveTo(innerRightX2, innerTopY2));
        path21.addCommand(new LineTo(innerRightX2, innerTopY));
        path21.addCommand(new LineTo(innerLeftX2, innerTopY));
        path21.addCommand(new LineTo(innerLeftX2, innerTopY3));
        path21.addCommand(new ClosePath());
        path21.addCommand(new MoveTo(innerLeftX, height / 2));
        path21.addCommand(new LineTo(innerLeftX, bottomY));
        path21.addCommand(new LineTo(innerLeftX3, bottomY));
        path21.addCommand(new LineTo(innerLeftX3, innerBottomY));
        path21.addCommand(new LineTo(innerRightX3, innerBottomY));
        path21.addCommand(new LineTo(innerRightX3, bottomY));
        path21.addCommand(new LineTo(innerRightX, bottomY));
        path21.addCommand(new LineTo(innerRightX, height / 2));
        path21.addCommand(new ClosePath());
        commands.add(path21);
        Path2 path22 = new Path2();
        path22.setExtrusionOk(false);
        // Darken shades the triangle and the notch, so together the two shading layers cover the
        // whole boundary, meeting only along shared edges.
        path22.setFill(FillMode.Darken);
        path22.setStroke(false);
        path22.addCommand(new MoveTo(width / 2, topY));
        path22.addCommand(new LineTo(leftX, height / 2));
        path22.addCommand(new LineTo(rightX, height / 2));
        path22.addCommand(new ClosePath());
        path22.addCommand(new MoveTo(innerLeftX3, innerBottomY));
        path22.addCommand(new LineTo(innerRightX3, innerBottomY));
        path22.addCommand(new LineTo(innerRightX3, bottomY));
        path22.addCommand(new LineTo(innerLeftX3, bottomY));
        path22.addCommand(new ClosePath());
        commands.add(path22);
        Path2 path23 = new Path2();
        path23.setExtrusionOk(false);
        // The outline layer closes the outer boundary, then adds open seams the boundary does not
        // contain: the block's base along the triangle edge, the line at height / 2 between
        // innerRightX and innerLeftX, and the notch's three inner sides; these seams have no
        // ClosePath.
        path23.setFill(FillMode.None);
        path23.addCommand(new MoveTo(width / 2, topY));
        path23.addCommand(new LineTo(innerLeftX2, innerTopY3));
        path23.addCommand(new LineTo(innerLeftX2, innerTopY));
        path23.addCommand(new LineTo(innerRightX2, innerTopY));
        path23.addCommand(new LineTo(innerRightX2, innerTopY2));
        path23.addCommand(new LineTo(rightX, height / 2));
        path23.addCommand(new LineTo(innerRightX, height / 2));
        path23.addCommand(new LineTo(innerRightX, bottomY));
        path23.addCommand(new LineTo(innerLeftX, bottomY));
        path23.addCommand(new LineTo(innerLeftX, height / 2));
        path23.addCommand(new LineTo(leftX, height / 2));
        path23.addCommand(new ClosePath());
        path23.addCommand(new MoveTo(innerLeftX2, innerTopY3));
        path23.addCommand(new LineTo(innerRightX2, innerTopY2));
        path23.addCommand(new MoveTo(innerRightX, height / 2));
        path23.addCommand(new LineTo(innerLeftX, height / 2));
        path23.addCommand(new MoveTo(innerLeftX3, bottomY));
        path23.addCommand(new LineTo(innerLeftX3, innerBottomY));
        path23.addCommand(new LineTo(innerRightX3, innerBottomY));
        path23.addCommand(new LineTo(innerRightX3, bottomY));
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
