package com.lanrobex.office.powerpoint.geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.properties.NamedMapValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresetShapeFactoryTest {

    /**
     * adjusts are name and value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Geometry preset(String name, double width, double height, Object... adjusts) {
        Map values = new HashMap();
        for (int i = 0; i < adjusts.length; i += 2) {
            values.put(adjusts[i], adjusts[i + 1]);
        }
        Geometry shape = new ShapeHolder(new NamedMapValue(name, values)).getShape();
        // The size is set after the shape is built, and guides are evaluated for that size.
        shape.setSize(width, height);
        return shape;
    }

    private static Path2 path(Geometry shape, int index) {
        return (Path2) shape.getCommands().get(index);
    }

    /**
     * Height is not checked.
     */
    private static void assertRect(int left, int top, int width, Rect2 rect) {
        assertEquals(left, rect.getLeft());
        assertEquals(top, rect.getTop());
        assertEquals(width, rect.getWidth());
    }

    /** plus: x1 = ss * adj / 100000, arms cut x1 from each corner; text in the wide bar. */
    @Test
    public void plusIsOutlinedWithStraightLines() {
        // ss = min(200, 100) = 100 and x1 = 100 * 25000 / 100000 = 25, so the arms cut in at 175
        // and 75, and the text rect spans 0..200 from y = 25.
        Geometry plus = preset("plus", 200, 100, "adj", 25000.0);

        assertEquals("[MoveTo [x=0.0, y=25.0], LineTo [x=25.0, y=25.0], LineTo [x=25.0, y=0.0], "
                + "LineTo [x=175.0, y=0.0], LineTo [x=175.0, y=25.0], LineTo [x=200.0, y=25.0], "
                + "LineTo [x=200.0, y=75.0], LineTo [x=175.0, y=75.0], LineTo [x=175.0, y=100.0], "
                + "LineTo [x=25.0, y=100.0], LineTo [x=25.0, y=75.0], LineTo [x=0.0, y=75.0], ClosePath]",
                path(plus, 0).getCommands().toString());
        assertRect(0, 25, 200, plus.getPath());
    }

    /** adj of plus is pinned to 0..50000: 90000 cuts as 50000 does. */
    @Test
    public void adjustValueOutOfRangeIsPinned() {
        // With adj pinned to 50000, x1 = 50: the path starts at y = 50 and its fourth point lies
        // at x = 200 - 50 = 150.
        List commands = path(preset("plus", 200, 100, "adj", 90000.0), 0).getCommands();

        assertEquals("MoveTo [x=0.0, y=50.0]", commands.get(0).toString());
        assertEquals("LineTo [x=150.0, y=0.0]", commands.get(3).toString());
    }

    /** roundRect: radius = ss * adj / 100000 = 20; text inset by radius * 29289 / 100000. */
    @Test
    public void roundRectTurnsItsCornersWithQuarterArcs() {
        // Angles are in 60000ths of a degree: 1.08E7 is 180, 1.62E7 is 270, 5400000 is 90. The
        // inset is 20 * 29289 / 100000 = 5.86, which the rect keeps as left 5 and width 189.
        Geometry roundRect = preset("roundRect", 200, 100, "adj", 20000.0);

        assertEquals("[MoveTo [x=0.0, y=20.0], ArcToCommand [wR=20.0, hR=20.0, stAng=1.08E7, swAng=5400000.0], "
                + "LineTo [x=180.0, y=0.0], ArcToCommand [wR=20.0, hR=20.0, stAng=1.62E7, swAng=5400000.0], "
                + "LineTo [x=200.0, y=80.0], ArcToCommand [wR=20.0, hR=20.0, stAng=0.0, swAng=5400000.0], "
                + "LineTo [x=20.0, y=100.0], ArcToCommand [wR=20.0, hR=20.0, stAng=5400000.0, swAng=5400000.0], "
                + "ClosePath]", path(roundRect, 0).getCommands().toString());
        assertRect(5, 5, 189, roundRect.getPath());
    }

    /** curvedConnector3: x2 = w * adj1 / 100000, x1 = x2 / 2, x3 = (r + x2) / 2; an open, unfilled line. */
    @Test
    public void curvedConnectorBendsWithBeziers() {
        // x2 = 200 * 25000 / 100000 = 50, x1 = 25, x3 = (200 + 50) / 2 = 125.
        Path2 connector = path(preset("curvedConnector3", 200, 100, "adj1", 25000.0), 0);

        assertEquals("[MoveTo [x=0.0, y=0.0], "
                + "CubicBezToCommand [x1=25.0, y1=0.0, x2=50.0, y2=25.0, x3=50.0, y3=50.0], "
                + "CubicBezToCommand [x1=50.0, y1=75.0, x2=125.0, y2=100.0, x3=200.0, y3=100.0]]",
                connector.getCommands().toString());
        assertEquals(FillMode.None, connector.getFill());
    }

    /** cube: the side is shaded darker, the top lighter, neither stroked; the last path strokes the edges. */
    @Test
    public void cubeShadesItsFaces() {
        // y1 = 100 * 25000 / 100000 = 25: the side face runs from x = 175 to 200, and the text
        // rect is 200 - 25 = 175 wide.
        Geometry cube = preset("cube", 200, 100, "adj", 25000.0);

        assertEquals("[MoveTo [x=175.0, y=25.0], LineTo [x=200.0, y=0.0], LineTo [x=200.0, y=75.0], "
                + "LineTo [x=175.0, y=100.0], ClosePath]", path(cube, 1).getCommands().toString());
        assertEquals(FillMode.DarkenLess, path(cube, 1).getFill());
        assertFalse(path(cube, 1).isStroke());
        assertEquals(FillMode.LightenLess, path(cube, 2).getFill());
        // Path 3 is the edge outline, so it has no fill.
        assertEquals(FillMode.None, path(cube, 3).getFill());
        assertRect(0, 25, 175, cube.getPath());
    }

    /**
     * cloudCallout with adj1 = 0, adj2 = 100000 at 216 x 216: the point is (108, 324), the cloud's edge
     * towards it (108, 216); g11 = (108 - 66) / 3 = 14, bubbles of radius 6, 12, 18 centred 0, 32 and 76 above it.
     */
    @Test
    public void cloudCalloutRunsItsBubblesToThePoint() {
        List bubbles = path(preset("cloudCallout", 216, 216, "adj1", 0.0, "adj2", 100000.0), 1).getCommands();

        // Each bubble starts on its right edge: centre x 108 plus radius 6, 12, 18 gives 114, 120,
        // 126, at y 324, 292, 248.
        assertEquals("MoveTo [x=114.0, y=324.0]", bubbles.get(0).toString());
        // A sweep of 2.16E7 is a full 360 degrees.
        assertEquals("ArcToCommand [wR=6.0, hR=6.0, stAng=0.0, swAng=2.16E7]", bubbles.get(1).toString());
        assertEquals("MoveTo [x=120.0, y=292.0]", bubbles.get(3).toString());
        assertEquals("MoveTo [x=126.0, y=248.0]", bubbles.get(6).toString());
    }

    /** upArrow: one head on top down to y = ss * adj2 / 100000, a shaft w * adj1 / 100000 wide below it. */
    @Test
    public void upArrowHasItsHeadOnTop() {
        // With no adjust values given, the head reaching y = 50 and the 50-wide shaft both follow
        // from the defaults at ss = 100.
        Geometry arrow = preset("upArrow", 100, 200);

        assertEquals("[MoveTo [x=0.0, y=50.0], LineTo [x=50.0, y=0.0], LineTo [x=100.0, y=50.0], "
                + "LineTo [x=75.0, y=50.0], LineTo [x=75.0, y=200.0], LineTo [x=25.0, y=200.0], "
                + "LineTo [x=25.0, y=50.0], ClosePath]", path(arrow, 0).getCommands().toString());
        assertRect(25, 25, 50, arrow.getPath());
    }

    /** stripedRightArrow: the first stripe runs from 0 to ss / 32, the second from ss / 16 to ss / 8. */
    @Test
    public void stripedRightArrowPlacesItsStripes() {
        // ss = 100: 100 / 32 = 3.125, 100 / 16 = 6.25, 100 / 8 = 12.5.
        List commands = path(preset("stripedRightArrow", 200, 100), 0).getCommands();

        assertEquals("LineTo [x=3.125, y=25.0]", commands.get(1).toString());
        assertEquals("MoveTo [x=6.25, y=25.0]", commands.get(5).toString());
        assertEquals("LineTo [x=12.5, y=25.0]", commands.get(6).toString());
    }

    /** circularArrow: the line from the arrowhead ends on the inner ellipse, where the inner arc starts. */
    @Test
    public void circularArrowMeetsItsInnerArc() {
        List commands = path(preset("circularArrow", 200, 200), 0).getCommands();
        LineTo corner = (LineTo) commands.get(5);
        ArcToCommand inner = (ArcToCommand) commands.get(6);

        // The point lies on the ellipse centred at (100, 100) with the arc's radii when dx² + dy²
        // = 1.
        double dx = (corner.getX() - 100) / inner.getWidthRadius();
        double dy = (corner.getY() - 100) / inner.getHeightRadius();
        assertEquals(1.0, dx * dx + dy * dy, 1e-6);
    }

    /** pie: the text rectangle is the square inscribed at 45 degrees, from (w/2 - wd2 cos 45, h/2 - hd2 sin 45). */
    @Test
    public void pieTextSitsInsideTheCircle() {
        // wd2 = 100 and hd2 = 50, with cos 45 ≈ 0.7071: left 100 - 70.7 = 29.3, top 50 - 35.4 =
        // 14.6, width 141.4.
        assertRect(29, 14, 141, preset("pie", 200, 100).getPath());
    }

    /** chartPlus, chartStar, chartX: the filled, unstroked frame comes first so the lines drawn after it show. */
    @Test
    public void chartShapesDrawTheirLinesOverTheFrame() {
        for (String name : new String[] {"chartPlus", "chartStar", "chartX"}) {
            Geometry chart = preset(name, 100, 100);

            assertFalse(name, path(chart, 0).isStroke());
            // The last path holds the lines and must stay unfilled, or it would cover the frame.
            assertEquals(name, FillMode.None, path(chart, chart.getCommands().size() - 1).getFill());
        }
    }

    @Test
    public void unknownNameGivesNoShape() {
        // Both overloads return null for an unknown name rather than throwing.
        assertNull(PresetShapeFactory.createPreset("noSuchShape"));
        assertNull(PresetShapeFactory.createPreset("noSuchShape", new HashMap()));
    }
}
