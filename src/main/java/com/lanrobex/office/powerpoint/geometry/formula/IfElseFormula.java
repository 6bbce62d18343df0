/*
 * Picks one of two expressions by the sign of a condition expression and evaluates only the chosen
 * branch.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

public final class IfElseFormula extends Formula {
    private Expression condition;
    private Expression ifTrue;
    private Expression ifFalse;

    public IfElseFormula(Expression condition, Expression ifTrue, Expression ifFalse) {
        this.condition = condition;
        this.ifTrue = ifTrue;
        this.ifFalse = ifFalse;
    }

    @Override
    public final double evaluate(Map values) {
        // The test is strictly greater than zero, so a condition of 0 or any negative value
        // selects ifFalse.
        return this.condition.evaluate(values) > (double)0 ? this.ifTrue.evaluate(values) : this.ifFalse.evaluate(values);
    }
}
