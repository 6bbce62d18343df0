/*
 * Describes a ring: an ellipse that fills the width-by-height box, with a concentric elliptical
 * hole inset on every side by a thickness taken from the adjustment. onSizeChanged sets the hole's
 * radii and a rectangle inscribed in the outer ellipse, and getPath and getCommands read those
 * fields, so it must run first. Both ellipses go into one path, so the hole and the outer edge are
 * filled and stroked together.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CrossShape extends Geometry {

    /**
     * Default 25000, as a share of the shorter side in 1/100000 units; clamped to 0..50000.
     */
    private double adjustment = 25000;

    private double adjustedRadius;
    private double innerLeftX;
    private double outerLeftX;
    private double innerTopY;
    private double outerTopY;
    private double outerRightX;
    private double outerBottomY;

    public CrossShape() {
    }

    public CrossShape(double dAdj) {
        this();
        adjustment = dAdj;
    }

    public CrossShape(Map av) {
        this();
        Double dAdj = (Double) av.get("adj");
        if (dAdj != null)
            adjustment = dAdj;
    }

    @Override
    public final void onSizeChanged() {
        double adjustedAdjustment = adjustment < 0 ? (0) : (adjustment > 50000 ? (50000) : (adjustment));

        // With width 400, height 200 and the default, the thickness is 50. innerLeftX is then 150
        // and innerTopY 50, and getCommands uses these as the hole's radii. At 50000 the shorter
        // inner radius reaches 0.
        adjustedRadius = adjustedAdjustment * (Math.min(width, height)) / 100000;

        innerLeftX = 0 + (width) / 2 - adjustedRadius;

        innerTopY = 0 + (height) / 2 - adjustedRadius;

        // The 45-degree point of the outer ellipse: with width 400, scaledWidth is 141.42, so
        // outerLeftX is 58.58 and outerRightX 341.42.
        double scaledWidth = Math.cos(Math.toRadians(45)) * width / 2;

        double scaledHeight = Math.sin(Math.toRadians(45)) * height / 2;

        outerLeftX = 0 + (width) / 2 - scaledWidth;

        outerRightX = 0 + (width) / 2 + scaledWidth;

        outerTopY = 0 + (height) / 2 - scaledHeight;

        outerBottomY = 0 + (height) / 2 + scaledHeight;
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2((int) outerLeftX, (int) outerTopY, (int) outerRightX, (int) outerBottomY);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        {
            Path2 path = new Path2();
            // outer ellipse
            path.addCommand(new MoveTo(0, height / 2));
            // Starting from the left-middle point, four quarter sweeps of 90 degrees (in 60000ths)
            // trace the full outer ellipse.
            path.addCommand(new ArcToCommand(width / 2, height / 2, (180 * 60000), (90 * 60000)));
            path.addCommand(new ArcToCommand(width / 2, height / 2, (270 * 60000), (90 * 60000)));
            path.addCommand(new ArcToCommand(width / 2, height / 2, (0 * 60000), (90 * 60000)));
            path.addCommand(new ArcToCommand(width / 2, height / 2, (90 * 60000), (90 * 60000)));
            path.addCommand(new ClosePath());

            // inner ellipse, traced in the opposite direction
            path.addCommand(new MoveTo(adjustedRadius, height / 2));
            // The hole starts at its own left-middle point, inset by the thickness, and negative
            // sweeps reverse the direction. The region inside both ellipses is then left unfilled
            // under either the even-odd or the non-zero winding rule.
            path.addCommand(new ArcToCommand(innerLeftX, innerTopY, (180 * 60000), -(90 * 60000)));
            path.addCommand(new ArcToCommand(innerLeftX, innerTopY, (90 * 60000), -(90 * 60000)));
            path.addCommand(new ArcToCommand(innerLeftX, innerTopY, (0 * 60000), -(90 * 60000)));
            path.addCommand(new ArcToCommand(innerLeftX, innerTopY, (270 * 60000), -(90 * 60000)));
            path.addCommand(new ClosePath());

            commands.add(path);
        }

        return commands;
    }
}
