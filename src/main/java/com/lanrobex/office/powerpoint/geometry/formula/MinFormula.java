package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "min x y": the smaller of x and y. */
public final class MinFormula extends Formula {
    private Expression x;
    private Expression y;

    public MinFormula(Expression x, Expression y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final double evaluate(Map values) {
        return Math.min(this.x.evaluate(values), this.y.evaluate(values));
    }
}
