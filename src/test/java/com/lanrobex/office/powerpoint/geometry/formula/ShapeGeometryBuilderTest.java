/*
 * Builds geometries with PathBuilder from formula objects and checks the resulting path commands,
 * fill and stroke flags, and text rectangle after setSize. It also evaluates each guide operator
 * directly against a map holding w and h. c and g are shorthands for a constant and for a
 * reference to a named guide.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeGeometryBuilderTest {

    private static Expression c(double value) {
        return new ConstantFormula(value);
    }

    private static Expression g(String name) {
        return new GuideReference(name);
    }

    /** A custom geometry as a file gives it: adjust value, guides built on it and on w, h, then the path. */
    @Test
    public void customGeometryEvaluatesItsGuides() {
        PathBuilder builder = new PathBuilder()
                .addAdjustGuide("adj", new ConstantFormula(25000))
                .addGuide("x1", new MultiplyDivideFormula(new GuideFormula(PresetConstant._ss), g("adj"), c(100000)))
                .addGuide("x2", new AddSubtractFormula(new GuideFormula(PresetConstant._r), c(0), g("x1")))
                .addGuide("y1", new PinFormula(c(0), new AddDivideFormula(g("x1"), g("x2"), c(2)), new GuideFormula(PresetConstant._vc)))
                .setTextRect(g("x1"), c(0), g("x2"), new GuideFormula(PresetConstant._b));
        builder.startPath().moveTo(c(0), g("y1")).lineTo(g("x2"), c(0))
                .arcTo(g("x1"), g("x1"), new GuideFormula(PresetConstant._3cd4), new GuideFormula(PresetConstant._cd4))
                .cubicBezTo(c(1), c(2), c(3), c(4), c(5), c(6)).quadBezTo(g("x1"), c(7), c(8), c(9)).closePath();
        ShapeGeometryBuilder geometry = builder.build();

        // Guides use w and h from this size: 200 x 100.
        geometry.setSize(200, 100);

        // ss = 100, x1 = 25, x2 = 175, y1 = pin(0, (25 + 175) / 2, vc = 50) = 50
        Path2 path = (Path2) geometry.getCommands().get(0);
        assertEquals("[MoveTo [x=0.0, y=50.0], LineTo [x=175.0, y=0.0], "
                + "ArcToCommand [wR=25.0, hR=25.0, stAng=1.62E7, swAng=5400000.0], "
                + "CubicBezToCommand [x1=1.0, y1=2.0, x2=3.0, y2=4.0, x3=5.0, y3=6.0], "
                + "QuadBezToCommand [x1=25.0, y1=7.0, x2=8.0, y2=9.0], ClosePath]", path.getCommands().toString());
        Rect2 text = geometry.getPath();
        assertEquals(25, text.getLeft());
        assertEquals(150, text.getWidth());
    }

    @Test
    public void pathFlagsReachTheDrawnPaths() {
        PathBuilder builder = new PathBuilder();
        // The first path sets only a fill mode and keeps the default stroke; the second turns off
        // fill and stroke, which reads back as FillMode.None and no stroke.
        builder.startPath().setFillMode(FillMode.Darken).moveTo(c(0), c(0));
        builder.startPath().setFill(false).setStroke(false).moveTo(c(0), c(0));
        List paths = builder.build().getCommands();

        Path2 shaded = (Path2) paths.get(0);
        assertEquals(FillMode.Darken, shaded.getFill());
        assertTrue(shaded.isStroke());
        Path2 bare = (Path2) paths.get(1);
        assertEquals(FillMode.None, bare.getFill());
        assertFalse(bare.isStroke());
    }

    /** The operators of ECMA-376 Part 1, 20.1.9.11; angles in 60000ths of a degree. */
    @Test
    public void guideOperatorsComputeWhatTheSpecSays() {
        // A raw map holding only w and h; constants such as wd10 are worked out from these.
        Map values = new HashMap();
        values.put("w", 200.0);
        values.put("h", 100.0);

        assertEquals(5, new AbsFormula(c(-5)).evaluate(values), 1e-9);
        // Angles come out in 60000ths of a degree: atan2 of (1, 1) is 45 degrees, 2700000. The
        // first argument is x, so (0, -1) gives -90 degrees.
        assertEquals(2700000, new Atan2Formula(c(1), c(1)).evaluate(values), 1e-6);
        assertEquals(-5400000, new Atan2Formula(c(0), c(-1)).evaluate(values), 1e-6);
        // 10 * cos(atan2(4, 3)) = 10 * 3 / 5 = 6; the sin form below gives 10 * 4 / 5 = 8.
        assertEquals(6, new CosAtan2Formula(c(10), c(3), c(4)).evaluate(values), 1e-9);
        assertEquals(8, new SinAtan2Formula(c(10), c(3), c(4)).evaluate(values), 1e-9);
        // 10 * cos(180 degrees) = -10.
        assertEquals(-10, new CosFormula(c(10), c(10800000)).evaluate(values), 1e-9);
        assertEquals(10, new SinFormula(c(10), c(5400000)).evaluate(values), 1e-9);
        assertEquals(10, new TanFormula(c(10), c(2700000)).evaluate(values), 1e-9);
        // mod is sqrt(3^2 + 4^2 + 12^2) = sqrt(169) = 13.
        assertEquals(13, new ModFormula(c(3), c(4), c(12)).evaluate(values), 1e-9);
        assertEquals(4, new SqrtFormula(c(16)).evaluate(values), 1e-9);
        assertEquals(7, new MaxFormula(c(7), c(-8)).evaluate(values), 1e-9);
        assertEquals(-8, new MinFormula(c(7), c(-8)).evaluate(values), 1e-9);
        // The test 0 is not greater than 0, so the else value wd10 = 200 / 10 = 20 is chosen.
        assertEquals(20, new IfElseFormula(c(0), c(10), new GuideFormula(PresetConstant._wd10)).evaluate(values), 1e-9);
    }
}
