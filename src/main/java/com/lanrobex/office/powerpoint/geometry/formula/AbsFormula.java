/*
 * Guide formula taking the absolute value of its one operand, which is evaluated against the map
 * of named values computed so far.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "abs x": |x|. */
public final class AbsFormula extends Formula {
    private Expression x;

    public AbsFormula(Expression x) {
        this.x = x;
    }

    @Override
    public final double evaluate(Map values) {
        return Math.abs(this.x.evaluate(values));
    }
}
