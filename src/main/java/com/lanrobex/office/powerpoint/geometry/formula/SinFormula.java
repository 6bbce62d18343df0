package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "sin x y": x * sin(y), y in 60000ths of a degree. */
public final class SinFormula extends Formula {
    private Expression x;
    private Expression y;

    public SinFormula(Expression x, Expression y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final double evaluate(Map values) {
        return this.x.evaluate(values) * Math.sin(Math.toRadians(this.y.evaluate(values) / 60000));
    }
}
