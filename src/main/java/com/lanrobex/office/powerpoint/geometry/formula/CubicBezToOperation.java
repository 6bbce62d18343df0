/*
 * Path operation that keeps two control points and an end point as six expressions; toPathCommand
 * evaluates them against the value map and builds a CubicBezToCommand.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geom.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geom.PathCommand;

import java.util.Map;

final class CubicBezToOperation extends PathOperation {
    private Expression x1;
    private Expression y1;
    private Expression x2;
    private Expression y2;
    private Expression x3;
    private Expression y3;

    CubicBezToOperation(Expression x1, Expression y1, Expression x2, Expression y2, Expression x3, Expression y3) {
        // The same byte 0 goes to the superclass in each path operation shown.
        super((byte)0);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final PathCommand toPathCommand(Map values) {
        // The curve starts at the previous command's end point, so only (x1, y1), (x2, y2) and the
        // end point (x3, y3) are evaluated, in that order.
        return new CubicBezToCommand(this.x1.evaluate(values), this.y1.evaluate(values), this.x2.evaluate(values), this.y2.evaluate(values), this.x3.evaluate(values), this.y3.evaluate(values));
    }
}
