/*
 * Draws a rectangle the size of the shape holding a centred icon: an upright rectangle whose top
 * right corner is cut diagonally, with a triangle shaded inside the cut corner. onSizeChanged
 * derives the icon's edges and the corner point of the cut from the inherited width and height,
 * and stores them in fields. getCommands reads only those fields, so it depends on onSizeChanged
 * having run for the current size. The filled base, a light shade, a dark shade, the icon outline
 * and the frame outline are returned in that order.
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

public class CubeShape2 extends Geometry {

    @Override
    public final void onSizeChanged() {
        // The icon is centred in the shape and sized from the shorter side.
        double halfIconHeight = Math.min(width, height) * 3.0 / 8.0;
        topEdge = height / 2.0 + 0.0 - halfIconHeight;
        bottomEdge = halfIconHeight + height / 2.0 - 0.0;
        // The icon is narrower than it is tall. Its half-width is 9/32 of the shorter side against
        // 3/8 for its half-height, so the icon measures 9/16 by 3/4 of the shorter side. With
        // width 200 and height 100: topEdge 12.5, bottomEdge 87.5, leftEdge 71.875 and rightEdge
        // 128.125.
        double halfIconWidth = Math.min(width, height) * 9.0 / 32.0;
        leftEdge = width / 2.0 + 0.0 - halfIconWidth;
        rightEdge = halfIconWidth + width / 2.0 - 0.0;
        // Size of the folded top right corner.
        double foldSize = Math.min(width, height) * 3.0 / 16.0;
        // innerLeftX and innerTopY mark the inner corner of the square cut from the icon. In the
        // example, foldSize 18.75 gives innerLeftX 109.375 and innerTopY 31.25.
        innerLeftX = rightEdge + 0.0 - foldSize;
        innerTopY = foldSize + topEdge - 0.0;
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
        basePath.addCommand(new MoveTo(leftEdge, topEdge));
        basePath.addCommand(new LineTo(innerLeftX, topEdge));
        basePath.addCommand(new LineTo(rightEdge, innerTopY));
        basePath.addCommand(new LineTo(rightEdge, bottomEdge));
        basePath.addCommand(new LineTo(leftEdge, bottomEdge));
        basePath.addCommand(new ClosePath());
        list.add(basePath);

        // The lighter layer covers the icon body but steps around the whole corner square through
        // (innerLeftX, innerTopY). Because of this it does not overlap the darker triangle drawn
        // next.
        Path2 lightShadePath = new Path2();
        lightShadePath.setExtrusionOk(false);
        lightShadePath.setFill(FillMode.DarkenLess);
        lightShadePath.setStroke(false);
        lightShadePath.addCommand(new MoveTo(leftEdge, topEdge));
        lightShadePath.addCommand(new LineTo(innerLeftX, topEdge));
        lightShadePath.addCommand(new LineTo(innerLeftX, innerTopY));
        lightShadePath.addCommand(new LineTo(rightEdge, innerTopY));
        lightShadePath.addCommand(new LineTo(rightEdge, bottomEdge));
        lightShadePath.addCommand(new LineTo(leftEdge, bottomEdge));
        lightShadePath.addCommand(new ClosePath());
        list.add(lightShadePath);

        // The darker layer is the half of the corner square on the inner side of the diagonal cut,
        // with its right angle at (innerLeftX, innerTopY).
        Path2 darkShadePath = new Path2();
        darkShadePath.setExtrusionOk(false);
        darkShadePath.setFill(FillMode.Darken);
        darkShadePath.setStroke(false);
        darkShadePath.addCommand(new MoveTo(innerLeftX, topEdge));
        darkShadePath.addCommand(new LineTo(innerLeftX, innerTopY));
        darkShadePath.addCommand(new LineTo(rightEdge, innerTopY));
        darkShadePath.addCommand(new ClosePath());
        list.add(darkShadePath);

        Path2 iconOutline = new Path2();
        iconOutline.setExtrusionOk(false);
        iconOutline.setFill(FillMode.None);
        iconOutline.addCommand(new MoveTo(leftEdge, topEdge));
        iconOutline.addCommand(new LineTo(innerLeftX, topEdge));
        iconOutline.addCommand(new LineTo(rightEdge, innerTopY));
        iconOutline.addCommand(new LineTo(rightEdge, bottomEdge));
        iconOutline.addCommand(new LineTo(leftEdge, bottomEdge));
        iconOutline.addCommand(new ClosePath());
        // This second subpath draws the two inner edges of the corner triangle and is left open.
        // It ends at (innerLeftX, topEdge), a point that already lies on the outer outline.
        iconOutline.addCommand(new MoveTo(rightEdge, innerTopY));
        iconOutline.addCommand(new LineTo(innerLeftX, innerTopY));
        iconOutline.addCommand(new LineTo(innerLeftX, topEdge));
        list.add(iconOutline);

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

    private double innerLeftX;

    private double topEdge;

    private double bottomEdge;

    private double innerTopY;
}
