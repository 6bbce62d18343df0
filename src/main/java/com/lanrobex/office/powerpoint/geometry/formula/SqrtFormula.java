package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "sqrt x": the square root of x. */
public final class SqrtFormula extends Formula {
    private Expression x;

    public SqrtFormula(Expression x) {
        this.x = x;
    }

    @Override
    public final double evaluate(Map values) {
        return Math.sqrt(this.x.evaluate(values));
    }
}
