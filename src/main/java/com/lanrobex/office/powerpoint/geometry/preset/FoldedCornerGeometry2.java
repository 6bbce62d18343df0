/*
 * Builds a shape from one adjustment value. onSizeChanged clamps it, turns it into an offset
 * measured from the shorter side, and caches the offset and three rectangle edges. getPath and
 * getCommands read those cached fields afterwards, so onSizeChanged must run after each size
 * change and before the getters. getCommands returns a closed fill-only path followed by an
 * unclosed stroke-only copy of the same outline.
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
import java.util.Map;

public class FoldedCornerGeometry2 extends Geometry {

    private double innerX;
    private double innerY;
    private double bottomY;
    private double adjustment;
    private double maxOffset;
    private double offset;

    public FoldedCornerGeometry2() {
        adjustment = 8333D;
    }

    public FoldedCornerGeometry2(double adj) {
        this();
        adjustment = adj;
    }

    /**
     * A missing "adj" key keeps the default 8333; a non-Double value fails the cast with
     * ClassCastException.
     */
    public FoldedCornerGeometry2(Map map) {
        this();
        Double value = (Double) map.get("adj");
        if (value != null) adjustment = value;
    }

    @Override
    public final void onSizeChanged() {
        // The clamp limit caps the offset at half the height, because maxOffset * min / 100000 =
        // height / 2. With width 200 and height 100, maxOffset is 50000 and the default adjustment
        // gives offset 8.333.
        maxOffset = (50000D * height) / Math.min(width, height);
        double adj = adjustment;
        if (adj < 0.0D)
            adj = 0.0D;
        else if (adj > maxOffset)
            adj = maxOffset;
        offset = (adj * Math.min(width, height)) / 100000D;
        double currentHeight = height;
        double currentOffset = offset;
        // With those numbers, dx = 200 * 0.7071 = 141.42 and dy = 5.89. So innerX is 58.58, innerY
        // 2.44 and bottomY 97.56.
        double dx = width * Math.cos(Math.toRadians(45D));
        double dy = offset * Math.sin(Math.toRadians(45D));
        double right = ((0.0D + width) - 0.0D) - dx;
        double top = ((0.0D + offset) - 0.0D) - dy;
        double lower = ((0.0D + height) - 0.0D) + dy;
        double bottom = lower - offset;
        innerX = right;
        innerY = top;
        bottomY = bottom;
    }

    @Override
    public final Rect2 getPath() {
        // The int casts truncate the fractions, turning the example edges into 58, 2 and 97.
        return new Rect2((int) innerX, (int) innerY, (int) width, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List list = new ArrayList();
        Path2 commandPath = new Path2();
        commandPath.setStroke(false);
        commandPath.setExtrusionOk(false);
        commandPath.addCommand(new MoveTo(width, height));
        // Both arcs use radii width and offset; between them, a straight line runs to the left
        // edge at height offset.
        commandPath.addCommand(new ArcToCommand(width, offset, 5400000D, 5400000D));
        commandPath.addCommand(new LineTo(0.0D, offset));
        commandPath.addCommand(new ArcToCommand(width, offset, 10800000D, 5400000D));
        commandPath.addCommand(new ClosePath());
        list.add(commandPath);
        commandPath = new Path2();
        // The stroke copy repeats the fill path's commands without ClosePath, so edits to one list
        // must be mirrored in the other.
        commandPath.setFill(com.lanrobex.office.powerpoint.geom.FillMode.None);
        commandPath.addCommand(new MoveTo(width, height));
        commandPath.addCommand(new ArcToCommand(width, offset, 5400000D, 5400000D));
        commandPath.addCommand(new LineTo(0.0D, offset));
        commandPath.addCommand(new ArcToCommand(width, offset, 10800000D, 5400000D));
        list.add(commandPath);
        return list;
    }
}
