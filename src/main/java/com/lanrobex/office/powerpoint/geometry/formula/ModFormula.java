/*
 * Guide formula giving the length of the vector (x, y, z).
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "mod x y z": sqrt(x^2 + y^2 + z^2). */
public final class ModFormula extends Formula {
    private Expression x;
    private Expression y;
    private Expression z;

    public ModFormula(Expression x, Expression y, Expression z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final double evaluate(Map values) {
        // Each operand is evaluated once into a local so it can be squared; for x = 3, y = 4 and z
        // = 0 the result is 5.
        double a = this.x.evaluate(values);
        double b = this.y.evaluate(values);
        double c = this.z.evaluate(values);
        return Math.sqrt(a * a + b * b + c * c);
    }
}
