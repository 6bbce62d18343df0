/*
 * Builds a left-pointing arrow. onSizeChanged clamps the shaft-thickness and head-length
 * adjustments and caches the shaft edges, the head base and an inner x. getCommands then traces a
 * seven-point outline from the tip at the left middle through the head and shaft. getPath and
 * getCommands read only these cached fields, so onSizeChanged must run first after each size
 * change.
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

public class LeftArrowGeometry extends Geometry {

    private double x1;
    private double topY;
    private double maxAdj2;
    private double bottomY;
    private double innerX;
    private double adjustment1;
    private double adjustment2;

    public LeftArrowGeometry() {
        adjustment1 = 50000D;
        adjustment2 = 50000D;
    }

    public LeftArrowGeometry(double adj1, double adj2) {
        this();
        adjustment1 = adj1;
        adjustment2 = adj2;
    }

    public LeftArrowGeometry(Map map) {
        this();
        Double value = (Double) map.get("adj1");
        if (value != null) {
            adjustment1 = value.doubleValue();
        }
        value = (Double) map.get("adj2");
        if (value != null) {
            adjustment2 = value.doubleValue();
        }
    }

    @Override
    public final void onSizeChanged() {
        // This bound lets headLength reach the full width, because a2 at maxAdj2 gives a2 * min /
        // 100000 = width.
        maxAdj2 = (width * 100000D) / Math.min(width, height);
        double a1 = adjustment1;
        if (a1 < 0.0D)
            a1 = 0.0D;
        else if (a1 > 100000D)
            a1 = 100000D;
        double a2 = adjustment2;
        if (a2 < 0.0D)
            a2 = 0.0D;
        else if (a2 > maxAdj2)
            a2 = maxAdj2;
        double headLength = (a2 * Math.min(width, height)) / 100000D;
        x1 = (0.0D + headLength) - 0.0D;
        // adjustment1 sets the shaft thickness as a share of the height, split evenly about the
        // middle. With width 200, height 100 and both defaults, headLength is 50, halfShaft 25,
        // topY 25 and bottomY 75.
        double halfShaft = (a1 * height) / 200000D;
        topY = ((0.0D + height / 2D) - 0.0D) - halfShaft;
        bottomY = ((0.0D + halfShaft) + height / 2D) - 0.0D;
        // dx locates where the head's slanted edge from the tip to (x1, 0) crosses the shaft top,
        // scaling headLength by topY over height / 2. Here dx = 25 * 50 / 50 = 25, so innerX is
        // 25.
        double dx = (topY * headLength) / (height / 2D);
        innerX = (0.0D + x1) - dx;
    }

    @Override
    public final Rect2 getPath() {
        // For the example, this gives Rect2(25, 25, 200, 75) after the int casts.
        return new Rect2((int) innerX, (int) topY, (int) width, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List list = new ArrayList();
        Path2 commandPath = new Path2();
        // From the tip, the outline goes up to the head's top corner and in to the shaft. It runs
        // along the shaft top to the right edge and back along the shaft bottom, then out to the
        // head's bottom corner, and ClosePath returns to the tip.
        commandPath.addCommand(new MoveTo(0.0D, height / 2D));
        commandPath.addCommand(new LineTo(x1, 0.0D));
        commandPath.addCommand(new LineTo(x1, topY));
        commandPath.addCommand(new LineTo(width, topY));
        commandPath.addCommand(new LineTo(width, bottomY));
        commandPath.addCommand(new LineTo(x1, bottomY));
        commandPath.addCommand(new LineTo(x1, height));
        commandPath.addCommand(new ClosePath());
        list.add(commandPath);
        return list;
    }
}
