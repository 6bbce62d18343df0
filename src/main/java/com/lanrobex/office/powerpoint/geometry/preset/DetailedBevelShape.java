/*
 * Draws a rectangle the size of the shape holding a centred icon built from arcs and lines, plus a
 * separate small closed figure below it, as four stacked paths. onSizeChanged sizes the icon from
 * the shorter side and stores both absolute points and relative arc arguments in fields.
 * getCommands only reads those fields, so onSizeChanged must have run for the current size. The
 * same arc and line sequence appears in the base, shade and outline paths, so any change to the
 * icon has to be copied into all three.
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

public class DetailedBevelShape extends Geometry {

    @Override
    public final void onSizeChanged() {
        // The icon is a square of three quarters of the shorter side, centred in the shape.
        double halfIconSize = Math.min(width, height) * 3.0 / 8.0;
        double iconTop = height / 2.0 + 0.0 - halfIconSize;
        double iconLeft = width / 2.0 + 0.0 - halfIconSize;
        double iconSize = Math.min(width, height) * 3.0 / 4.0;
        // Five fields are fractions of iconSize alone and are passed as arc arguments: sideInnerX,
        // sideInnerY, centerX, sideOuterX and sideOuterY. The rest add iconTop or iconLeft and are
        // absolute points. topY reuses centerX as its offset, so changing one changes the other.
        sideInnerX = 1.0 * iconSize / 7.0;
        sideInnerY = 3.0 * iconSize / 14.0;
        centerX = 2.0 * iconSize / 7.0;
        // Worked example with width 160 and height 112: iconSize 84, iconTop 14, iconLeft 38. The
        // sizes are sideInnerX 12, sideInnerY 18, centerX 24, sideOuterX 6 and sideOuterY 9. The
        // points are topY 38, rightInnerY 65, bottomInnerY 77, bottomY 80, leftX 56, rightInnerX
        // 74 and bottomInnerX 86.
        topY = centerX + iconTop - 0.0;
        rightInnerY = 17.0 * iconSize / 28.0 + iconTop - 0.0;
        bottomInnerY = iconTop + 21.0 * iconSize / 28.0 - 0.0;
        bottomY = iconTop + 11.0 * iconSize / 14.0 - 0.0;
        leftX = sideInnerY + iconLeft - 0.0;
        rightInnerX = iconLeft + 3.0 * iconSize / 7.0 - 0.0;
        bottomInnerX = iconLeft + 4.0 * iconSize / 7.0 - 0.0;
        sideOuterX = 1.0 * iconSize / 14.0;
        sideOuterY = 3.0 * iconSize / 28.0;
    }

    /**
     * The bounds are width and height cast to int, so fractions are truncated.
     */
    @Override
    public final Rect2 getPath() {
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List<Path2> getCommands() {
        List<Path2> list = new ArrayList<Path2>();

        Path2 basePath = new Path2();
        basePath.setExtrusionOk(false);
        basePath.setStroke(false);
        basePath.addCommand(new MoveTo(0.0d, 0.0d));
        basePath.addCommand(new LineTo(width, 0.0d));
        basePath.addCommand(new LineTo(width, height));
        basePath.addCommand(new LineTo(0.0d, height));
        basePath.addCommand(new ClosePath());
        // The main figure starts at (leftX, topY) and is built, in order, from three arcs, three
        // straight segments and three more arcs before it closes.
        basePath.addCommand(new MoveTo(leftX, topY));
        basePath.addCommand(new ArcToCommand(centerX, centerX, 10800000.0d, 10800000.0d));
        basePath.addCommand(new ArcToCommand(sideInnerX, sideInnerY, 0.0d, 5400000.0d));
        basePath.addCommand(new ArcToCommand(sideOuterX, sideOuterY, 16200000.0d, -5400000.0d));
        // The straight run goes to (bottomInnerX, bottomInnerY), then across to rightInnerX, then
        // to rightInnerY. All of these are fixed points rather than arc-relative sizes.
        basePath.addCommand(new LineTo(bottomInnerX, bottomInnerY));
        basePath.addCommand(new LineTo(rightInnerX, bottomInnerY));
        basePath.addCommand(new LineTo(rightInnerX, rightInnerY));
        basePath.addCommand(new ArcToCommand(sideInnerX, sideInnerY, 10800000.0d, 5400000.0d));
        basePath.addCommand(new ArcToCommand(sideOuterX, sideOuterY, 5400000.0d, -5400000.0d));
        basePath.addCommand(new ArcToCommand(sideInnerX, sideInnerX, 0.0d, -10800000.0d));
        basePath.addCommand(new ClosePath());
        // A second closed subpath starts at the horizontal centre at height bottomY and consists
        // of a single arc whose first two arguments are both sideOuterY.
        basePath.addCommand(new MoveTo(width / 2.0d, bottomY));
        basePath.addCommand(new ArcToCommand(sideOuterY, sideOuterY, 16200000.0d, 21600000.0d));
        basePath.addCommand(new ClosePath());
        list.add(basePath);

        // Unlike basePath, the shade path has no outer rectangle; it holds only the icon's two
        // subpaths, drawn with the Darken fill mode.
        Path2 shadePath = new Path2();
        shadePath.setExtrusionOk(false);
        shadePath.setFill(FillMode.Darken);
        shadePath.setStroke(false);
        shadePath.addCommand(new MoveTo(leftX, topY));
        shadePath.addCommand(new ArcToCommand(centerX, centerX, 10800000.0d, 10800000.0d));
        shadePath.addCommand(new ArcToCommand(sideInnerX, sideInnerY, 0.0d, 5400000.0d));
        shadePath.addCommand(new ArcToCommand(sideOuterX, sideOuterY, 16200000.0d, -5400000.0d));
        shadePath.addCommand(new LineTo(bottomInnerX, bottomInnerY));
        shadePath.addCommand(new LineTo(rightInnerX, bottomInnerY));
        shadePath.addCommand(new LineTo(rightInnerX, rightInnerY));
        shadePath.addCommand(new ArcToCommand(sideInnerX, sideInnerY, 10800000.0d, 5400000.0d));
        shadePath.addCommand(new ArcToCommand(sideOuterX, sideOuterY, 5400000.0d, -5400000.0d));
        shadePath.addCommand(new ArcToCommand(sideInnerX, sideInnerX, 0.0d, -10800000.0d));
        shadePath.addCommand(new ClosePath());
        shadePath.addCommand(new MoveTo(width / 2.0d, bottomY));
        shadePath.addCommand(new ArcToCommand(sideOuterY, sideOuterY, 16200000.0d, 21600000.0d));
        shadePath.addCommand(new ClosePath());
        list.add(shadePath);

        Path2 iconOutline = new Path2();
        iconOutline.setExtrusionOk(false);
        iconOutline.setFill(FillMode.None);
        iconOutline.addCommand(new MoveTo(leftX, topY));
        iconOutline.addCommand(new ArcToCommand(centerX, centerX, 10800000.0d, 10800000.0d));
        iconOutline.addCommand(new ArcToCommand(sideInnerX, sideInnerY, 0.0d, 5400000.0d));
        iconOutline.addCommand(new ArcToCommand(sideOuterX, sideOuterY, 16200000.0d, -5400000.0d));
        iconOutline.addCommand(new LineTo(bottomInnerX, bottomInnerY));
        iconOutline.addCommand(new LineTo(rightInnerX, bottomInnerY));
        iconOutline.addCommand(new LineTo(rightInnerX, rightInnerY));
        iconOutline.addCommand(new ArcToCommand(sideInnerX, sideInnerY, 10800000.0d, 5400000.0d));
        iconOutline.addCommand(new ArcToCommand(sideOuterX, sideOuterY, 5400000.0d, -5400000.0d));
        iconOutline.addCommand(new ArcToCommand(sideInnerX, sideInnerX, 0.0d, -10800000.0d));
        iconOutline.addCommand(new ClosePath());
        iconOutline.addCommand(new MoveTo(width / 2.0d, bottomY));
        iconOutline.addCommand(new ArcToCommand(sideOuterY, sideOuterY, 16200000.0d, 21600000.0d));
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

    private double centerX;

    private double sideInnerX;

    private double leftX;

    private double topY;

    private double rightInnerY;

    private double bottomInnerY;

    private double bottomY;

    private double sideInnerY;

    private double sideOuterY;

    private double rightInnerX;

    private double sideOuterX;

    private double bottomInnerX;
}
