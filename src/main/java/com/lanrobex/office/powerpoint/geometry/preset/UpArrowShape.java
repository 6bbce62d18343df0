/*
 * Computes an up arrow's outline and text box from its size and two adjust values, both in
 * 1/100000 and defaulting to 50000. adj1 sets the shaft width as a share of the width, and adj2
 * sets the head height as a share of the shorter side. onSizeChanged clamps both values and stores
 * the coordinates that getPath and getCommands read, so it must run after every resize.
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

/** The up arrow preset: the head on top, the shaft below it. */
public class UpArrowShape extends Geometry {
    private double adjustment1 = 50000;
    private double adjustment2 = 50000;

    private double headBottomY;
    private double leftInnerX;
    private double rightInnerX;
    private double textTopY;

    public UpArrowShape() {
    }

    public UpArrowShape(Map av) {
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
        // adj2 is capped so the head is never taller than the shape; with width 100 and height 200
        // the cap is 200000.
        double maxAdj2 = 100000 * (height) / Math.min(width, height);

        double adj1Clamped = adjustment1 < 0 ? (0) : (adjustment1 > 100000 ? (100000) : (adjustment1));

        double adj2Clamped = adjustment2 < 0 ? (0) : (adjustment2 > maxAdj2 ? (maxAdj2) : (adjustment2));

        // Example: width 100, height 200 and the defaults give headBottomY = 50, dx1 = 25,
        // leftInnerX = 25 and rightInnerX = 75.
        headBottomY = adj2Clamped * (Math.min(width, height)) / 100000;

        double dx1 = adj1Clamped * width / 200000;

        leftInnerX = (width) / 2 - dx1;

        rightInnerX = (width) / 2 + dx1;

        // This is where the shaft edge meets the head's left slope; with the example values, 50 -
        // 25 * 50 / 50 = 25.
        textTopY = headBottomY - leftInnerX * headBottomY / (width / 2);
    }

    @Override
    public final Rect2 getPath() {
        // The text box covers the shaft from that slope point down to the bottom, with coordinates
        // truncated to int.
        return new Rect2((int) leftInnerX, (int) textTopY, (int) rightInnerX, (int) height);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        Path2 path = new Path2();
        // The outline runs from the head's left tip to the apex and the right tip, then down the
        // shaft's right side, across the bottom and up its left side before closing.
        path.addCommand(new MoveTo(0, headBottomY));
        path.addCommand(new LineTo(width / 2, 0));
        path.addCommand(new LineTo(width, headBottomY));
        path.addCommand(new LineTo(rightInnerX, headBottomY));
        path.addCommand(new LineTo(rightInnerX, height));
        path.addCommand(new LineTo(leftInnerX, height));
        path.addCommand(new LineTo(leftInnerX, headBottomY));
        path.addCommand(new ClosePath());
        commands.add(path);
        return commands;
    }
}
