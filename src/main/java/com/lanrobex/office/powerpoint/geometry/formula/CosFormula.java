package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "cos x y": x * cos(y), y in 60000ths of a degree. */
public final class CosFormula extends Formula {
    private Expression x;
    private Expression y;

    public CosFormula(Expression x, Expression y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final double evaluate(Map values) {
        return this.x.evaluate(values) * Math.cos(Math.toRadians(this.y.evaluate(values) / 60000));
    }
}
