package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "tan x y": x * tan(y), y in 60000ths of a degree. */
public final class TanFormula extends Formula {
    private Expression x;
    private Expression y;

    public TanFormula(Expression x, Expression y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final double evaluate(Map values) {
        return this.x.evaluate(values) * Math.tan(Math.toRadians(this.y.evaluate(values) / 60000));
    }
}
