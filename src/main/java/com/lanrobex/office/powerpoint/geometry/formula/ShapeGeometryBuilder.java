/*
 * Holds the built shape geometry and turns it into concrete numbers. onSizeChanged rebuilds a
 * shared name-to-value map from the current width and height and all guide formulas. getPath and
 * getCommands then read that map, so they reflect the size at the last onSizeChanged call.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ShapeGeometryBuilder extends Geometry {
    /**
     * The keys are w, h and guide names, and the values are boxed doubles.
     */
    private Map values = new HashMap();
    List shapeGuides = new ArrayList();
    List paths = new ArrayList();
    TextRect textRect;
    List adjustGuides = new ArrayList();

    public ShapeGeometryBuilder() {
    }

    public final void setTextRect(TextRect textRect) {
        this.textRect = textRect;
    }

    @Override
    protected final void onSizeChanged() {
        Iterator it = null;
        // Cleared first so values from an earlier size do not linger. A guide whose name repeats
        // an earlier one, or repeats w or h, overwrites that entry, and later formulas see the
        // newest value.
        this.values.clear();
        this.values.put("w", Double.valueOf(this.width));
        this.values.put("h", Double.valueOf(this.height));
        it = this.adjustGuides.iterator();

        Adjustment a;
        while(it.hasNext()) {
            a = (Adjustment)it.next();
            this.values.put(a.name, Double.valueOf(a.formula.evaluate(this.values)));
        }

        it = this.shapeGuides.iterator();

        while(it.hasNext()) {
            a = (Adjustment)it.next();
            this.values.put(a.name, Double.valueOf(a.formula.evaluate(this.values)));
        }

    }

    @Override
    public final Rect2 getPath() {
        // The casts truncate toward zero, so 99.7 becomes 99 and -0.5 becomes 0.
        int x1 = (int)this.textRect.left.evaluate(this.values);
        int y1 = (int)this.textRect.top.evaluate(this.values);
        int x2 = (int)this.textRect.right.evaluate(this.values);
        int y2 = (int)this.textRect.bottom.evaluate(this.values);
        return new Rect2(x1, y1, x2, y2);
    }

    @Override
    public final List getCommands() {
        List result = new ArrayList();
        Iterator it = this.paths.iterator();

        while(it.hasNext()) {
            PathData pathData = (PathData)it.next();
            Path2 path = new Path2();
            path.setWidth(Double.valueOf(pathData.width));
            path.setHeight(Double.valueOf(pathData.height));
            // When fill is false, the stored fill mode is replaced by None.
            path.setFill(pathData.fill ? pathData.fillMode : FillMode.None);
            path.setStroke(pathData.stroke);
            path.setExtrusionOk(pathData.extrusionOk);
            Iterator opIt = pathData.operations.iterator();

            while(opIt.hasNext()) {
                PathOperation op = (PathOperation)opIt.next();
                path.addCommand(op.toPathCommand(this.values));
            }

            result.add(path);
        }

        return result;
    }

}
