/*
 * Path operation that keeps a control point and an end point as four expressions; toPathCommand
 * evaluates them against the value map and builds a QuadBezToCommand.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geom.QuadBezToCommand;
import com.lanrobex.office.powerpoint.geom.PathCommand;

import java.util.Map;

final class QuadBezToOperation extends PathOperation {
    private Expression x1;
    private Expression y1;
    private Expression x2;
    private Expression y2;

    QuadBezToOperation(Expression x1, Expression y1, Expression x2, Expression y2) {
        super((byte)0);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final PathCommand toPathCommand(Map values) {
        // Evaluation runs x1, y1, x2, y2, and the curve starts at the previous command's end
        // point.
        return new QuadBezToCommand(this.x1.evaluate(values), this.y1.evaluate(values), this.x2.evaluate(values), this.y2.evaluate(values));
    }
}
