/*
 * Builds a single 19-vertex polygon inside a centred square whose side w is three-quarters of the
 * box's shorter side, placing each vertex at a fixed fraction of w counted in 21600ths.
 * onSizeChanged turns width and height into the guide fields, and getCommands reads them to emit
 * four Path2 layers. In list order these are a base layer with stroking off holding the box and
 * the polygon, a Darken layer with the same polygon, an unfilled outline of the polygon, and an
 * unfilled outline of the box. onSizeChanged must run after each size change and before
 * getCommands, since getCommands does not recompute the guides.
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

public class PresetBevelGeometry extends Geometry {
    /**
     * Guide coordinates shared by onSizeChanged and getCommands; suffix numbers do not follow
     * position: left to right the x guides run X1, X2, X3, X4, X10, X5, X6, X9, X7, X8, and top to
     * bottom the y guides run Y1, Y9, Y7, Y8, Y3, Y2, Y5, Y6, Y4.
     */
    private double guideX1, guideY1, guideX2, guideY2, guideX3, guideY3, guideX4, guideY4, guideX5, guideY5, guideX6,
            guideY6, guideX7, guideY7, guideX8, guideY8, guideX9, guideY9, guideX10;

    @Override
    public final void onSizeChanged() {

        // middle is half of w, so guideX1 and guideX8 are the left and right sides of the centred
        // w-by-w square and top is its upper side; every numerator below is between 0 and 21600,
        // so each other guide falls strictly inside that square. Example: width and height 288
        // give middle 108, top 36, guideX1 36, guideX8 252 and w 216.
        double middle = Math.min(width, height) * 3 / 8;
        double height2 = height / 2;
        double top = height2 + 0 - middle;
        double width2 = width / 2;
        guideX1 = width2 + 0 - middle;
        guideX8 = width2 + middle - 0;
        double w = Math.min(width, height) * 3 / 4;
        // Each offset is numerator * w / 21600; with w 216 that is numerator / 100, so guideX2 is
        // 36 + 14.55 = 50.55.
        double w1 = 1455 * w / 21600;
        guideX2 = guideX1 + w1 - 0;
        double w2 = 1905 * w / 21600;
        guideX3 = guideX1 + w2 - 0;
        double w3 = 2325 * w / 21600;
        guideX4 = guideX1 + w3 - 0;
        double w4 = 16155 * w / 21600;
        guideX10 = guideX1 + w4 - 0;
        double w5 = 17010 * w / 21600;
        guideX5 = guideX1 + w5 - 0;
        double w6 = 19335 * w / 21600;
        guideX6 = guideX1 + w6 - 0;
        double w7 = 19725 * w / 21600;
        guideX9 = guideX1 + w7 - 0;
        double w8 = 20595 * w / 21600;
        guideX7 = guideX1 + w8 - 0;
        // The y guides stay in the middle band of the square: in the example they run from guideY1
        // = 36 + 52.8 = 88.8 to guideY4 = 36 + 155.92 = 191.92, while the square spans 36 to 252.
        double w9 = 5280 * w / 21600;
        guideY1 = top + w9 - 0;
        double w10 = 5730 * w / 21600;
        guideY9 = top + w10 - 0;
        double w11 = 6630 * w / 21600;
        guideY7 = top + w11 - 0;
        double w12 = 7492 * w / 21600;
        guideY8 = top + w12 - 0;
        double w13 = 9067 * w / 21600;
        guideY3 = top + w13 - 0;
        double w14 = 9555 * w / 21600;
        guideY2 = top + w14 - 0;
        double w15 = 13342 * w / 21600;
        guideY5 = top + w15 - 0;
        double w16 = 14580 * w / 21600;
        guideY6 = top + w16 - 0;
        double w17 = 15592 * w / 21600;
        guideY4 = top + w17 - 0;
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
        // The base layer traces the whole box first, then the polygon, whose x extent runs the
        // full width of the square from guideX1 to guideX8.
        path2.addCommand(new MoveTo(0, 0));
        path2.addCommand(new LineTo(0 + width, 0));
        path2.addCommand(new LineTo(0 + width, height));
        path2.addCommand(new LineTo(0, 0 + height));
        path2.addCommand(new ClosePath());
        // From (guideX1, guideY1) the boundary runs down the left side to guideY2, steps out
        // through guideX2 to guideX4, drops to the lowest guide guideY4, runs across to guideX5,
        // climbs to reach the right side guideX8 between guideY6 and guideY7, and returns leftward
        // along guideY8, guideY7 and guideY9 to guideY1.
        path2.addCommand(new MoveTo(guideX1, guideY1));
        path2.addCommand(new LineTo(guideX1, guideY2));
        path2.addCommand(new LineTo(guideX2, guideY2));
        path2.addCommand(new LineTo(guideX3, guideY3));
        path2.addCommand(new LineTo(guideX4, guideY3));
        path2.addCommand(new LineTo(guideX4, guideY4));
        path2.addCommand(new LineTo(guideX5, guideY4));
        path2.addCommand(new LineTo(guideX5, guideY5));
        path2.addCommand(new LineTo(guideX6, guideY5));
        path2.addCommand(new LineTo(guideX7, guideY6));
        path2.addCommand(new LineTo(guideX8, guideY6));
        path2.addCommand(new LineTo(guideX8, guideY7));
        path2.addCommand(new LineTo(guideX7, guideY7));
        path2.addCommand(new LineTo(guideX9, guideY8));
        path2.addCommand(new LineTo(guideX5, guideY8));
        path2.addCommand(new LineTo(guideX5, guideY7));
        path2.addCommand(new LineTo(guideX10, guideY9));
        path2.addCommand(new LineTo(guideX3, guideY9));
        path2.addCommand(new LineTo(guideX2, guideY1));
        path2.addCommand(new ClosePath());
        commands.add(path2);
        Path2 path21 = new Path2();
        path21.setExtrusionOk(false);
        // The Darken layer repeats the base layer's polygon vertex for vertex, without the box
        // rectangle.
        path21.setFill(FillMode.Darken);
        path21.setStroke(false);
        path21.addCommand(new MoveTo(guideX1, guideY1));
        path21.addCommand(new LineTo(guideX1, guideY2));
        path21.addCommand(new LineTo(guideX2, guideY2));
        path21.addCommand(new LineTo(guideX3, guideY3));
        path21.addCommand(new LineTo(guideX4, guideY3));
        path21.addCommand(new LineTo(guideX4, guideY4));
        path21.addCommand(new LineTo(guideX5, guideY4));
        path21.addCommand(new LineTo(guideX5, guideY5));
        path21.addCommand(new LineTo(guideX6, guideY5));
        path21.addCommand(new LineTo(guideX7, guideY6));
        path21.addCommand(new LineTo(guideX8, guideY6));
        path21.addCommand(new LineTo(guideX8, guideY7));
        path21.addCommand(new LineTo(guideX7, guideY7));
        path21.addCommand(new LineTo(guideX9, guideY8));
        path21.addCommand(new LineTo(guideX5, guideY8));
        path21.addCommand(new LineTo(guideX5, guideY7));
        path21.addCommand(new LineTo(guideX10, guideY9));
        path21.addCommand(new LineTo(guideX3, guideY9));
        path21.addCommand(new LineTo(guideX2, guideY1));
        path21.addCommand(new ClosePath());
        commands.add(path21);
        Path2 path22 = new Path2();
        path22.setExtrusionOk(false);
        // The outline lists the same 19 vertices in reverse order from the shared start (guideX1,
        // guideY1), with fill None and stroke at its default.
        path22.setFill(FillMode.None);
        path22.addCommand(new MoveTo(guideX1, guideY1));
        path22.addCommand(new LineTo(guideX2, guideY1));
        path22.addCommand(new LineTo(guideX3, guideY9));
        path22.addCommand(new LineTo(guideX10, guideY9));
        path22.addCommand(new LineTo(guideX5, guideY7));
        path22.addCommand(new LineTo(guideX5, guideY8));
        path22.addCommand(new LineTo(guideX9, guideY8));
        path22.addCommand(new LineTo(guideX7, guideY7));
        path22.addCommand(new LineTo(guideX8, guideY7));
        path22.addCommand(new LineTo(guideX8, guideY6));
        path22.addCommand(new LineTo(guideX7, guideY6));
        path22.addCommand(new LineTo(guideX6, guideY5));
        path22.addCommand(new LineTo(guideX5, guideY5));
        path22.addCommand(new LineTo(guideX5, guideY4));
        path22.addCommand(new LineTo(guideX4, guideY4));
        path22.addCommand(new LineTo(guideX4, guideY3));
        path22.addCommand(new LineTo(guideX3, guideY3));
        path22.addCommand(new LineTo(guideX2, guideY2));
        path22.addCommand(new LineTo(guideX1, guideY2));
        path22.addCommand(new ClosePath());
        commands.add(path22);
        Path2 path23 = new Path2();
        // The last layer outlines the whole box and, unlike the others, leaves extrusion at its
        // default.
        path23.setFill(FillMode.None);
        path23.addCommand(new MoveTo(0, 0));
        path23.addCommand(new LineTo(0 + width, 0));
        path23.addCommand(new LineTo(0 + width, height));
        path23.addCommand(new LineTo(0, 0 + height));
        path23.addCommand(new ClosePath());
        commands.add(path23);
        return commands;
    }
}
