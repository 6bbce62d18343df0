/*
 * Draws a ten-sided polygon with vertices every 36 degrees around an ellipse centered in the box.
 * The horizontal radius is half the width, and the vertical radius is half the height times
 * verticalFactor / 100000. verticalFactor is not clamped, so values above 100000 push vertices
 * past the top and bottom edges. onSizeChanged computes the vertex coordinates, which getPath and
 * getCommands read, so it must run first.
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

public class PentagonShape extends Geometry {
    /**
     * Default 105146; with height 200 the vertical radius is 105.146, and sin(72°) times that is
     * 100.00. The top and bottom vertices then land on y = 0 and y = height.
     */
    private double verticalFactor = 105146;

    private double leftX;
    private double leftInnerX;
    private double rightInnerX;
    private double rightX;
    private double bottomInnerY;
    private double topInnerY;
    private double topY;
    private double bottomY;

    public PentagonShape() {
    }

    public PentagonShape(double dAdj) {
        this();
        verticalFactor = dAdj;
    }

    public PentagonShape(Map av) {
        this();
        Double dAdj = (Double) av.get("vf");
        if (dAdj != null)
            verticalFactor = dAdj;
    }

    @Override
    public final void onSizeChanged() {
        // cos(36°) and cos(72°) set the x offsets of the vertices, and sin(72°) and sin(36°) set
        // their y offsets; with width 200, leftX is 19.10 and rightX 180.90.
        double adjustedRadius = height / 2 * verticalFactor / 100000;
        double widthScale = Math.cos(Math.toRadians(36)) * width / 2;

        double heightFactor = Math.cos(Math.toRadians(72)) * (width) / 2;
        leftX = 0 + (width) / 2 - widthScale;
        leftInnerX = 0 + (width) / 2 - heightFactor;

        rightInnerX = 0 + (width) / 2 + heightFactor;

        rightX = 0 + (width) / 2 + widthScale;

        // With height 200 and the default, topInnerY is 38.20 and bottomY 161.80, despite the
        // names.
        double heightScale = Math.sin(Math.toRadians(72)) * (adjustedRadius);
        double heightScale2 = Math.sin(Math.toRadians(36)) * (adjustedRadius);
        bottomInnerY = 0 + (height) / 2 - heightScale;

        topInnerY = 0 + (height) / 2 - heightScale2;

        bottomY = 0 + (height) / 2 + heightScale2;

        topY = 0 + (height) / 2 + heightScale;
    }

    @Override
    public final Rect2 getPath() {
        // The rectangle between the vertices at 36 degrees above and below the horizontal axis.
        return new Rect2((int) leftX, (int) topInnerY, (int) rightX, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        {
            Path2 path = new Path2();
            // Goes clockwise from the left-middle point; bottomInnerY holds the upper pair of
            // vertices and topY the lower pair.
            path.addCommand(new MoveTo(0, height / 2));
            path.addCommand(new LineTo(leftX, topInnerY));
            path.addCommand(new LineTo(leftInnerX, bottomInnerY));
            path.addCommand(new LineTo(rightInnerX, bottomInnerY));
            path.addCommand(new LineTo(rightX, topInnerY));
            path.addCommand(new LineTo(width, height / 2));
            path.addCommand(new LineTo(rightX, bottomY));
            path.addCommand(new LineTo(rightInnerX, topY));
            path.addCommand(new LineTo(leftInnerX, topY));
            path.addCommand(new LineTo(leftX, bottomY));
            path.addCommand(new ClosePath());
            commands.add(path);
        }

        return commands;
    }
}
