/*
 * Guide formula computing (x + y) / z from three operands, each evaluated against the same value
 * map.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "+/ x y z": (x + y) / z. */
public final class AddDivideFormula extends Formula {
    private Expression x;
    private Expression y;
    private Expression z;

    public AddDivideFormula(Expression x, Expression y, Expression z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final double evaluate(Map values) {
        // This is floating-point division, so a zero z gives infinity or NaN instead of an
        // exception: (1 + 2) / 0 is positive infinity.
        return (this.x.evaluate(values) + this.y.evaluate(values)) / this.z.evaluate(values);
    }
}
