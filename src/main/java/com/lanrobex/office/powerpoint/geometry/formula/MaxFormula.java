package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "max x y": the larger of x and y. */
public final class MaxFormula extends Formula {
    private Expression x;
    private Expression y;

    public MaxFormula(Expression x, Expression y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final double evaluate(Map values) {
        return Math.max(this.x.evaluate(values), this.y.evaluate(values));
    }
}
