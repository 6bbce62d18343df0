package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/** An operand naming an adjust value or a guide computed before. */
public final class GuideReference implements Expression {
    private String name;

    public GuideReference(String name) {
        this.name = name;
    }

    @Override
    public final double evaluate(Map values) {
        return ((Double) values.get(this.name)).doubleValue();
    }
}
