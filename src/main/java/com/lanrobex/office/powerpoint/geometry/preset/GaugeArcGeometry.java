/*
 * Draws, in one path, a funnel outline plus an elliptical opening at its top. The outer edge
 * follows most of an ellipse centred at (width/2, height/4) with radii width/2 and height/4, runs
 * down to a small ellipse at the bottom with radii width/8 and height/16, follows its lower side
 * and closes; a second closed ellipse, inset by a twentieth of the shorter side, sits inside the
 * top. onSizeChanged derives every point and angle the commands use, so it must run before
 * getCommands; angles are kept in 60000ths of a degree.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;

/**
 * A funnel: a wide elliptical top narrowing to a small arc at the bottom,
 * with an elliptical opening at the top.
 */
public class GaugeArcGeometry extends Geometry {
    private double arcStartX;
    private double arcStartY;
    private double startAngle;
    private double endAngle;
    private double innerX;
    private double innerY;
    private double radiusX;
    private double radiusY;
    private double swingAngle;
    private double secondAngle;
    private double midX;
    private double leftX;
    private double topY;

    @Override
    public final void onSizeChanged() {
        double min = Math.min(width, height);
        // rl is the inset of the opening; leftX and topY are used as the opening's radii, and midX
        // as its leftmost x. For 400 by 400, rl is 20, giving radii 180 by 80 and midX 20.
        double rl = 1 * min / 20.0;
        leftX = (width / 2 + 0 - rl);

        topY = (height / 4 + 0 - rl);

        double vd = 8;
        double x = (width / 2) * Math.cos(Math.toRadians(vd));
        double y = (height / 4) * Math.sin(Math.toRadians(vd));
        // Polar angle of the point at parametric angle 8 degrees on the top ellipse; about 4.02
        // degrees for a square shape, giving start 175.98, sweep 188.04 and second sweep 171.96
        // degrees.
        double angle = Math.toDegrees(Math.atan2(y, x));
        double vangle = angle * 60000.0;
        swingAngle = vangle;
        startAngle = 10800000.0 - vangle;
        endAngle = 10800000.0 + (2 * vangle) - 0;
        secondAngle = 10800000.0 - (2 * vangle);
        radiusX = ((width / 2) * 1 / 4);
        radiusY = ((height / 4) * 1 / 4);
        double stAngle = Math.toRadians(startAngle / 60000.0);

        // The polar-radius formula r = ab / sqrt((a sin t)^2 + (b cos t)^2) places arcStart on the
        // top ellipse at startAngle; if width and height are both 0, z is 0 and k becomes NaN.
        double ix = ((width / 2) * Math.sin(stAngle));
        double jy = ((height / 4) * Math.cos(stAngle));
        double z = Math.sqrt(jy * jy + ix * ix + 0);

        double k = ((width / 2) * (height / 4)) / z;

        double t1 = (k * Math.cos(stAngle));
        double t2 = (k * Math.sin(stAngle));

        arcStartX = (t1 + (width / 2) - 0);

        arcStartY = (t2 + (height / 4) - 0);

        // Same formula on the bottom ellipse, whose centre is radiusY above the bottom edge, at
        // the angle swingAngle.
        ix = (radiusY * Math.cos(Math.toRadians(swingAngle / 60000.0)));
        jy = ((radiusX) * Math.sin(Math.toRadians(swingAngle / 60000.0)));
        z = Math.sqrt(ix * ix + jy * jy + 0);

        k = ((radiusX) * radiusY) / z;
        t1 = k * Math.cos(Math.toRadians(swingAngle / 60000.0));
        t2 = k * Math.sin(Math.toRadians(swingAngle / 60000.0));

        innerX = (t1 + (width / 2) - 0);

        innerY = (t2 + ((height) + 0 - radiusY) - 0);

        midX = ((width / 2) + 0 - leftX);
    }

    @Override
    public final Rect2 getPath() {
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List getCommands() {
        final List result = new ArrayList();
        Path2 path = new Path2();
        path.addCommand(new MoveTo(arcStartX, arcStartY));

        // The last ArcToCommand argument is a sweep, so endAngle serves as the sweep here, ending
        // near the right side at startAngle plus endAngle.
        path.addCommand(new ArcToCommand(width / 2, height / 4, startAngle, endAngle));
        path.addCommand(new LineTo(innerX, innerY));
        path.addCommand(new ArcToCommand(radiusX, radiusY, swingAngle, secondAngle));
        path.addCommand(new ClosePath());
        path.addCommand(new MoveTo(midX, height / 4));
        // A full turn with negative sweep, opposite to the outer arcs, starting from the opening's
        // leftmost point (midX, height/4).
        path.addCommand(new ArcToCommand(leftX, topY, 10800000.0f, -21600000.0f));
        path.addCommand(new ClosePath());
        result.add(path);
        return result;
    }
}
