/*
 * Draws a rectangle the size of the shape with a right-pointing triangle centred inside it, built
 * as four stacked paths. onSizeChanged turns the inherited width and height into the triangle's
 * bounding edges and stores them in fields. getCommands only reads those fields, so onSizeChanged
 * must run for the current size first; until then every edge is 0. The list holds the filled base,
 * then the darkened triangle, the triangle outline and the frame outline, in that order.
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

public class BevelNarrowShape extends Geometry {

    @Override
    public final void onSizeChanged() {
        // The icon is a square of three quarters of the shorter side, centred in the shape.
        double halfIconSize = Math.min(width, height) * 3.0 / 8.0;
        // Worked example: width 200 and height 100 give halfIconSize 37.5, so topEdge 12.5,
        // bottomEdge 87.5, leftEdge 62.5 and rightEdge 137.5.
        topEdge = height / 2.0 + 0.0 - halfIconSize;
        bottomEdge = height / 2.0 + halfIconSize - 0.0;
        leftEdge = width / 2.0 + 0.0 - halfIconSize;
        rightEdge = halfIconSize + width / 2.0 - 0.0;
    }

    /**
     * The bounds are width and height cast to int, which truncates fractions: a width of 10.7
     * gives 10.
     */
    @Override
    public final Rect2 getPath() {
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List<Path2> getCommands() {
        List<Path2> list = new ArrayList<Path2>();

        // The base path holds the full rectangle and then, as a second subpath, the triangle. Its
        // apex is at rightEdge on the vertical centre line and its upright side is at leftEdge.
        Path2 basePath = new Path2();
        basePath.setExtrusionOk(false);
        basePath.setStroke(false);
        basePath.addCommand(new MoveTo(0.0d, 0.0d));
        basePath.addCommand(new LineTo(width, 0.0d));
        basePath.addCommand(new LineTo(width, height));
        basePath.addCommand(new LineTo(0.0d, height));
        basePath.addCommand(new ClosePath());
        basePath.addCommand(new MoveTo(rightEdge, height / 2.0d));
        basePath.addCommand(new LineTo(leftEdge, topEdge));
        basePath.addCommand(new LineTo(leftEdge, bottomEdge));
        basePath.addCommand(new ClosePath());
        list.add(basePath);

        // The triangle's points are repeated in basePath, shadePath and iconOutline, so a change
        // to them has to be made in all three.
        Path2 shadePath = new Path2();
        shadePath.setExtrusionOk(false);
        shadePath.setFill(FillMode.Darken);
        shadePath.setStroke(false);
        shadePath.addCommand(new MoveTo(rightEdge, height / 2.0d));
        shadePath.addCommand(new LineTo(leftEdge, topEdge));
        shadePath.addCommand(new LineTo(leftEdge, bottomEdge));
        shadePath.addCommand(new ClosePath());
        list.add(shadePath);

        Path2 iconOutline = new Path2();
        iconOutline.setExtrusionOk(false);
        iconOutline.setFill(FillMode.None);
        // The outline visits the triangle's points in the opposite order from the filled paths:
        // apex, then bottom, then top.
        iconOutline.addCommand(new MoveTo(rightEdge, height / 2.0d));
        iconOutline.addCommand(new LineTo(leftEdge, bottomEdge));
        iconOutline.addCommand(new LineTo(leftEdge, topEdge));
        iconOutline.addCommand(new ClosePath());
        list.add(iconOutline);

        // Only the frame outline leaves the extrusion and stroke flags at Path2's defaults.
        Path2 frameOutline = new Path2();
        frameOutline.setFill(FillMode.None);
        frameOutline.addCommand(new MoveTo(0.0d, 0.0d));
        frameOutline.addCommand(new LineTo(width, 0.0d));
        frameOutline.addCommand(new LineTo(width, height));
        frameOutline.addCommand(new LineTo(0.0d, height));
        frameOutline.addCommand(new ClosePath());
        list.add(frameOutline);

        return list;
    }

    private double leftEdge;

    private double rightEdge;

    private double topEdge;

    private double bottomEdge;
}
