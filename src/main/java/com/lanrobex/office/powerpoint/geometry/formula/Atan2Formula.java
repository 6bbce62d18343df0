package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "at2 x y": the angle of the point (x, y), arctan(y / x), in 60000ths of a degree. */
public final class Atan2Formula extends Formula {
    private Expression x;
    private Expression y;

    public Atan2Formula(Expression x, Expression y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final double evaluate(Map values) {
        return Math.toDegrees(Math.atan2(this.y.evaluate(values), this.x.evaluate(values))) * 60000;
    }
}
