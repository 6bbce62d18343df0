/*
 * Outlines a four-sided polygon that starts on the left side, cuts diagonally to the top edge,
 * runs along the top to the top-right corner, then goes straight back to the bottom-left corner.
 * The one adjustment, in 1/100000 units, sets how far along the left and top edges the cut lands.
 * onSizeChanged fills the fields that getPath and getCommands read, so it must run first.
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

public class CornerCutShape extends Geometry {

    /**
     * Default 50000, clamped to 0..100000.
     */
    private double adjustment = 50000;

    private double adjustedWidth;
    private double adjustedHeight;
    private double halfAdjustedWidth;
    private double halfAdjustedHeight;
    private double centerX;
    private double centerY;

    public CornerCutShape() {
    }

    public CornerCutShape(double dAdj) {
        this();
        adjustment = dAdj;
    }

    public CornerCutShape(Map av) {
        this();
        Double dAdj = (Double) av.get("adj");
        if (dAdj != null)
            adjustment = dAdj;
    }

    @Override
    public final void onSizeChanged() {
        // With width 200, height 100 and the default, adjustedWidth is 100, adjustedHeight 50,
        // centerX 150 and centerY 75.
        double adjustedAdjustment = adjustment < 0 ? (0) : (adjustment > 100000 ? (100000) : (adjustment));

        adjustedWidth = width * adjustedAdjustment / 100000;

        halfAdjustedWidth = adjustedWidth * (1) / 2;

        centerX = (adjustedWidth + width) / 2;

        adjustedHeight = adjustedAdjustment * height / 100000;

        halfAdjustedHeight = adjustedHeight * (1) / 2;

        centerY = (adjustedHeight + height) / 2;
    }

    @Override
    public final Rect2 getPath() {
        // The rectangle runs from the origin to the point halfway between the cut's landing points
        // and the far edges.
        return new Rect2(0, 0, (int) centerX, (int) centerY);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        {
            Path2 path = new Path2();
            // At 0 the first two points both fall on the top-left corner and the outline is a
            // triangle; at 100000 they land on the bottom-left and top-right corners and the
            // outline has no area.
            path.addCommand(new MoveTo(0, adjustedHeight));
            path.addCommand(new LineTo(adjustedWidth, 0));
            path.addCommand(new LineTo(width, 0));
            path.addCommand(new LineTo(0, height));
            path.addCommand(new ClosePath());
            commands.add(path);
        }

        return commands;
    }
}
