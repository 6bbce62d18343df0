/*
 * Clamps the value of one expression to the range given by two other expressions.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

public final class PinFormula extends Formula {
    private Expression min;
    private Expression value;
    private Expression max;

    public PinFormula(Expression min, Expression value, Expression max) {
        this.min = min;
        this.value = value;
        this.max = max;
    }

    @Override
    public final double evaluate(Map values) {
        // The min test runs first, so min=0, max=100 and value=150 give 100, while min=10, max=5
        // and value=7 give 10.
        return this.value.evaluate(values) < this.min.evaluate(values) ? this.min.evaluate(values) : (this.value.evaluate(values) > this.max.evaluate(values) ? this.max.evaluate(values) : this.value.evaluate(values));
    }
}
