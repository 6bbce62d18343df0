/*
 * Guide formula x * cos(atan2(z, y)), which scales x by the cosine of the angle of the point (y,
 * z).
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "cat2 x y z": x * cos(arctan(z / y)). */
public final class CosAtan2Formula extends Formula {
    private Expression x;
    private Expression y;
    private Expression z;

    public CosAtan2Formula(Expression x, Expression y, Expression z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final double evaluate(Map values) {
        // atan2 takes z first, then y; for y = 3, z = 4 and x = 10 the cosine is 3/5, so the
        // result is 6.
        return this.x.evaluate(values) * Math.cos(Math.atan2(this.z.evaluate(values), this.y.evaluate(values)));
    }
}
