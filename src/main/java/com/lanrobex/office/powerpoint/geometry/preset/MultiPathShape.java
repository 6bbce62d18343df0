/*
 * Draws three stacked sheets in a 21600 by 21600 grid: a front sheet with a wavy lower edge, and
 * two rear sheets each showing only an offset strip along the top and right. The first path fills
 * the three sheets as separate closed subpaths without stroke. The second strokes the front
 * outline and the visible edges of the rear strips, and the third traces the outer silhouette of
 * the whole group with fill and stroke both off. onSizeChanged scales grid constants to the
 * current size for getPath and must run before it.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

/**
 * Three stacked pages with wavy bottom edges, drawn from three paths:
 * a filled body without stroke, the unfilled inner outlines and the unfilled silhouette.
 */
public class MultiPathShape extends Geometry {
    private double leftX;
    private double topY;
    private double rightX;
    private double centerX;
    private double bottomY;

    @Override
    public final void onSizeChanged() {
        // Each value is a grid coordinate scaled by size/21600. 3675 is the front sheet's top,
        // 20782 the y where its wave starts on the left, and 18595 its right edge. With height
        // 21600 and width 10800, topY is 3675, bottomY is 20782 and rightX is 9297.5.
        topY = height * 3675.0 / 21600.0;
        bottomY = height * 20782.0 / 21600.0;
        leftX = width * 9298.0 / 21600.0;
        centerX = width * 12286.0 / 21600.0;
        rightX = width * 18595.0 / 21600.0;
    }

    @Override
    public final Rect2 getPath() {
        // The rectangle covers the front sheet from its left to its right edge, and from its top
        // down to the left end of the wave. The casts truncate, so 9297.5 becomes 9297.
        return new Rect2(0, (int) topY, (int) rightX, (int) bottomY);
    }

    @Override
    public final List getCommands() {
        List<Path2> paths = new ArrayList<Path2>();
        {
            Path2 path = new Path2();
            path.setExtrusionOk(false);
            path.setWidth(Double.valueOf(21600.0));
            path.setHeight(Double.valueOf(21600.0));
            path.setStroke(false);
            // For the front sheet, the cubic curve from the lower-left point has its first control
            // point below the start and its second level with the end (18595, 18022), which
            // produces the wave. The sheet then closes along its right and top edges.
            path.addCommand(new MoveTo(0.0, 20782.0));
            path.addCommand(new CubicBezToCommand(9298.0, 23542.0, 9298.0, 18022.0, 18595.0, 18022.0));
            path.addCommand(new LineTo(18595.0, 3675.0));
            path.addCommand(new LineTo(0.0, 3675.0));
            path.addCommand(new ClosePath());
            // The middle sheet starts on the front sheet's top edge, steps up to y 1815, runs
            // right to x 20000 and down to y 16252. It then curves back onto the front sheet's
            // right edge at (18595, 16352) and closes up that edge, so only the exposed L-shaped
            // strip is filled.
            path.addCommand(new MoveTo(1532.0, 3675.0));
            path.addCommand(new LineTo(1532.0, 1815.0));
            path.addCommand(new LineTo(20000.0, 1815.0));
            path.addCommand(new LineTo(20000.0, 16252.0));
            path.addCommand(new CubicBezToCommand(19298.0, 16252.0, 18595.0, 16352.0, 18595.0, 16352.0));
            path.addCommand(new LineTo(18595.0, 3675.0));
            path.addCommand(new ClosePath());
            // The rear sheet repeats that pattern one step further, from the middle sheet's top at
            // y 1815 up to y 0 and out to the full width 21600. It ends on the middle sheet's
            // right edge at x 20000.
            path.addCommand(new MoveTo(2972.0, 1815.0));
            path.addCommand(new LineTo(2972.0, 0.0));
            path.addCommand(new LineTo(21600.0, 0.0));
            path.addCommand(new LineTo(21600.0, 14392.0));
            path.addCommand(new CubicBezToCommand(20800.0, 14392.0, 20000.0, 14467.0, 20000.0, 14467.0));
            path.addCommand(new LineTo(20000.0, 1815.0));
            path.addCommand(new ClosePath());
            paths.add(path);
        }
        {
            Path2 path = new Path2();
            path.setExtrusionOk(false);
            path.setFill(FillMode.None);
            path.setWidth(Double.valueOf(21600.0));
            path.setHeight(Double.valueOf(21600.0));
            // The front outline is traced in the opposite direction to the fill path, so the wave
            // curve lists the same points in reverse order.
            path.addCommand(new MoveTo(0.0, 3675.0));
            path.addCommand(new LineTo(18595.0, 3675.0));
            path.addCommand(new LineTo(18595.0, 18022.0));
            path.addCommand(new CubicBezToCommand(9298.0, 18022.0, 9298.0, 23542.0, 0.0, 20782.0));
            path.addCommand(new ClosePath());
            // These two subpaths have no line back along the sheet in front and no ClosePath, so a
            // closing segment from end to start is never drawn. Only each strip's left, top and
            // right edges and its end curve are stroked.
            path.addCommand(new MoveTo(1532.0, 3675.0));
            path.addCommand(new LineTo(1532.0, 1815.0));
            path.addCommand(new LineTo(20000.0, 1815.0));
            path.addCommand(new LineTo(20000.0, 16252.0));
            path.addCommand(new CubicBezToCommand(19298.0, 16252.0, 18595.0, 16352.0, 18595.0, 16352.0));
            path.addCommand(new MoveTo(2972.0, 1815.0));
            path.addCommand(new LineTo(2972.0, 0.0));
            path.addCommand(new LineTo(21600.0, 0.0));
            path.addCommand(new LineTo(21600.0, 14392.0));
            path.addCommand(new CubicBezToCommand(20800.0, 14392.0, 20000.0, 14467.0, 20000.0, 14467.0));
            paths.add(path);
        }
        {
            Path2 path = new Path2();
            path.setFill(FillMode.None);
            path.setWidth(Double.valueOf(21600.0));
            path.setHeight(Double.valueOf(21600.0));
            path.setStroke(false);
            // The silhouette follows the outer boundary of all three sheets, from the start of the
            // wave, round each sheet's curved corner and up the right side. It then steps back
            // left along the tops and closes at (0, 3675).
            path.addCommand(new MoveTo(0.0, 20782.0));
            path.addCommand(new CubicBezToCommand(9298.0, 23542.0, 9298.0, 18022.0, 18595.0, 18022.0));
            path.addCommand(new LineTo(18595.0, 16352.0));
            path.addCommand(new CubicBezToCommand(18595.0, 16352.0, 19298.0, 16252.0, 20000.0, 16252.0));
            path.addCommand(new LineTo(20000.0, 14467.0));
            path.addCommand(new CubicBezToCommand(20000.0, 14467.0, 20800.0, 14392.0, 21600.0, 14392.0));
            path.addCommand(new LineTo(21600.0, 0.0));
            path.addCommand(new LineTo(2972.0, 0.0));
            path.addCommand(new LineTo(2972.0, 1815.0));
            path.addCommand(new LineTo(1532.0, 1815.0));
            path.addCommand(new LineTo(1532.0, 3675.0));
            path.addCommand(new LineTo(0.0, 3675.0));
            path.addCommand(new ClosePath());
            paths.add(path);
        }
        return paths;
    }

}
