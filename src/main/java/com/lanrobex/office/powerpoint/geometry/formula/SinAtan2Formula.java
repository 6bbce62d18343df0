/*
 * Guide formula x * sin(atan2(z, y)), the counterpart of CosAtan2Formula.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "sat2 x y z": x * sin(arctan(z / y)). */
public final class SinAtan2Formula extends Formula {
    private Expression x;
    private Expression y;
    private Expression z;

    public SinAtan2Formula(Expression x, Expression y, Expression z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final double evaluate(Map values) {
        // z is passed to atan2 first; for y = 3, z = 4 and x = 10 the sine is 4/5, so the result
        // is 8.
        return this.x.evaluate(values) * Math.sin(Math.atan2(this.z.evaluate(values), this.y.evaluate(values)));
    }
}
