/*
 * Path operation that keeps the end point of a straight segment as two expressions; toPathCommand
 * evaluates both against the value map and builds a LineTo.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.PathCommand;

import java.util.Map;

final class LineToOperation extends PathOperation {
    private Expression x;
    private Expression y;

    LineToOperation(Expression x, Expression y) {
        super((byte)0);
        this.x = x;
        this.y = y;
    }

    @Override
    public final PathCommand toPathCommand(Map values) {
        return new LineTo(this.x.evaluate(values), this.y.evaluate(values));
    }
}
