/*
 * Builds a bracket-like outline: from the top-left corner an elliptic arc of horizontal radius
 * width and vertical radius offset reaches the right edge, a line runs down it, and a second arc
 * returns to the bottom-left corner. Two paths share those commands, one closed, filled and
 * unstroked, the other left open with fill off. onSizeChanged caches the values that getPath and
 * getCommands read, so it must run after each resize first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WaveShape extends Geometry {
    private double adj = 8333;

    public WaveShape() {
        super();
    }

    public WaveShape(double adj) {
        super();
        this.adj = adj;
    }

    public WaveShape(Map<String, Double> adjValues) {
        super();
        Double adj;
        adj = (Double) adjValues.get("adj");
        if (adj != null)
            this.adj = adj;
    }

    private double maxAdj;
    private double offset;
    private double topY;
    private double centerX;
    private double bottomY;
    private double arcY;

    @Override
    public final void onSizeChanged() {
        // Caps adj so offset never exceeds height / 2 and the two arcs cannot overlap.
        maxAdj = 50000 * height / Math.min(width, height);

        double a = (adj < 0) ? 0 : ((adj > maxAdj) ? maxAdj : adj);
         offset = a * Math.min(width, height) / 100000;

        // Example: width 50, height 200 and the default 8333 give offset 4.17 and arcY 195.83.
        arcY = 0 + height - offset;
        double dy1 = width * Math.cos(Math.toRadians(45));
        double dy2 = offset * Math.sin(Math.toRadians(45));
        double inclinedX = 0 + dy1 - 0;
        double inclineTopY = 0 + offset - dy2;
        double inclineBottomY = 0 + height + dy2 - offset;
        centerX = inclinedX;
        topY = inclineTopY;
        // centerX is width * cos 45 degrees, and topY and bottomY sit offset * (1 - sin 45
        // degrees) in from the top and bottom; the example gives the rectangle (0, 1, 35, 198).
        bottomY = inclineBottomY;
    
    }

    @Override
    public final com.lanrobex.office.powerpoint.common.Rect2 getPath() {
        return new com.lanrobex.office.powerpoint.common.Rect2((int) 0,
                (int) topY, (int) centerX, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List<Path2> components = new ArrayList<Path2>();
        Path2 path = new Path2();
        path.setExtrusionOk(false);
        path.setStroke(false);
        path.addCommand(new MoveTo(0, 0));
        path.addCommand(new ArcToCommand(width , offset,
                16200000, 5400000));
        path.addCommand(new LineTo(width, arcY));
        path.addCommand(new ArcToCommand(width, offset, 0, 5400000));
        path.addCommand(new ClosePath());
        components.add(path);

        Path2 pathInner = new Path2();
        pathInner.setFill(FillMode.None);
        pathInner.addCommand(new MoveTo(0, 0));
        pathInner.addCommand(new ArcToCommand(width , offset,
                16200000, 5400000));
        pathInner.addCommand(new LineTo(width, arcY));
        pathInner.addCommand(new ArcToCommand(width, offset, 0, 5400000));
         components.add(pathInner);
        return components;
    }
}
