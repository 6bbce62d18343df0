/*
 * Path operation that keeps the four arcTo operands as unevaluated expressions and turns them into
 * an ArcToCommand once the guide values are known.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.PathCommand;

import java.util.Map;

final class ArcToOperation extends PathOperation {
    private Expression wR;
    private Expression hR;
    private Expression stAng;
    private Expression swAng;

    ArcToOperation(Expression wR, Expression hR, Expression stAng, Expression swAng) {
        // The same byte 0 goes to the superclass in each path operation shown.
        super((byte)0);
        this.wR = wR;
        this.hR = hR;
        this.stAng = stAng;
        this.swAng = swAng;
    }

    @Override
    public final PathCommand toPathCommand(Map values) {
        // Operands are evaluated in the order wR, hR, stAng, swAng; the two angles stay in
        // 60000ths of a degree, as the guides produce them.
        return new ArcToCommand(this.wR.evaluate(values), this.hR.evaluate(values), this.stAng.evaluate(values), this.swAng.evaluate(values));
    }
}
