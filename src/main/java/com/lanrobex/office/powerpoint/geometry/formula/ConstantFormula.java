/*
 * Guide formula that returns its fixed value and ignores the value map, so it depends on no
 * earlier guide.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** "val x": the value x. */
public final class ConstantFormula extends Formula {
    private double value;

    public ConstantFormula(double value) {
        this.value = value;
    }

    @Override
    public final double evaluate(Map values) {
        return this.value;
    }
}
