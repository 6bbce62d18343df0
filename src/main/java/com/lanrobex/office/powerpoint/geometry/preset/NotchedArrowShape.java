/*
 * Builds a right-pointing arrow: a full-height block on the left from x 0 to tipX, a narrower
 * shaft from tipX to headBaseX, and a triangular head ending at the middle of the right edge.
 * onSizeChanged clamps the four adjust values, each limit depending on the width, the height or an
 * earlier value, and caches the coordinates that getPath and getCommands read, so it must run
 * after each resize and before them.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotchedArrowShape extends Geometry {
    private double adj1 = 25000;
    private double adj2 = 25000;
    private double adj3 = 25000;
    private double adj4 = 64977;

    public NotchedArrowShape() {
        super();
    }

    public NotchedArrowShape(double adj1, double adj2, double adj3, double adj4) {
        super();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
    }

    public NotchedArrowShape(Map<String, Double> adjValues) {
        super();
        Double adj;
        adj = (Double) adjValues.get("adj1");
        if (adj != null)
            adj1 = adj;
        adj = (Double) adjValues.get("adj2");
        if (adj != null)
            adj2 = adj;
        adj = (Double) adjValues.get("adj3");
        if (adj != null)
            adj3 = adj;
        adj = (Double) adjValues.get("adj4");
        if (adj != null)
            adj4 = adj;
    }

    private double adjMaxShaft;
    private double adjMaxHead;
    private double adjMaxTip;
    private double shaftWidth;
    private double halfTipX;
    private double stemTopY;
    private double shaftTopY;
    private double shaftBottomY;
    private double stemBottomY;
    private double tipX;
    private double headBaseX;

    @Override
    public final void onSizeChanged() {
        // Caps adj2 so the head's half-height dy2 never exceeds height / 2.
        adjMaxShaft = 50000 * height * 1 / Math.min(width, height);

        double a2 = (adj2 < 0) ? 0 : ((adj2 > adjMaxShaft) ? adjMaxShaft : adj2);
        shaftWidth = 2 * a2 / 1;
        // a1 is capped at twice a2, which keeps the shaft half-thickness dy1 no larger than dy2,
        // so the shaft never juts past the head.
        double a1 = (adj1 < 0) ? 0 : ((adj1 > shaftWidth) ? shaftWidth : adj1);

        // Caps adj3 so the head length dx1 never exceeds the width.
        adjMaxHead = 100000 * width * 1 / Math.min(width, height);

        double a3 = (adj3 < 0) ? 0 : ((adj3 > adjMaxHead) ? adjMaxHead : adj3);
        // adjMaxTip keeps tipX no greater than headBaseX: at its cap tipX equals width - dx1
        // exactly, so the block never runs into the head.
        adjMaxTip = 100000 - Math.min(width, height) * a3 * 1 / width;
        double a4 = (adj4 < 0) ? 0 : ((adj4 > adjMaxTip) ? adjMaxTip : adj4);
        // Example: width 200, height 100 and the defaults give stemTopY 25, shaftTopY 37.5,
        // shaftBottomY 62.5, stemBottomY 75, headBaseX 175 and tipX 129.95; getPath then yields
        // (0, 0, 129, 100).
        double dy2 = a2 * Math.min(width, height) / 100000;
        double dy1 = a1 * Math.min(width, height) / 200000;
        stemTopY = 0 + height / 2 - dy2;
        shaftTopY = 0 + height / 2 - dy1;
        shaftBottomY = 0 + height / 2 + dy1;
        stemBottomY = 0 + height / 2 + dy2;
        double dx1 = Math.min(width, height) * a3 / 100000;
        headBaseX = 0 + width - dx1;
        tipX = width * a4 / 100000;
        halfTipX = 1 * tipX / 2;
    }

    @Override
    public final com.lanrobex.office.powerpoint.common.Rect2 getPath() {
        return new com.lanrobex.office.powerpoint.common.Rect2((int) 0,
                (int) 0, (int) tipX, (int) height);
    }

    @Override
    public final List getCommands() {
        List<Path2> components = new ArrayList<Path2>();
        Path2 path = new Path2();
        path.addCommand(new MoveTo(0, 0));
        path.addCommand(new LineTo(tipX, 0));
        path.addCommand(new LineTo(tipX, shaftTopY));
        path.addCommand(new LineTo(headBaseX, shaftTopY));
        path.addCommand(new LineTo(headBaseX, stemTopY));
        path.addCommand(new LineTo(width, height / 2));
        path.addCommand(new LineTo(headBaseX, stemBottomY));
        path.addCommand(new LineTo(headBaseX, shaftBottomY));
        path.addCommand(new LineTo(tipX, shaftBottomY));
        path.addCommand(new LineTo(tipX, height));
        path.addCommand(new LineTo(0, height));
        path.addCommand(new ClosePath());
        components.add(path);
        return components;
    }
}
