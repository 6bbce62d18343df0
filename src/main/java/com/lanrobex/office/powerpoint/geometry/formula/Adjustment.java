package com.lanrobex.office.powerpoint.geometry.formula;

/** A named adjust value or guide and its formula. */
final class Adjustment {
    final String name;
    final Formula formula;

    Adjustment(String name, Formula formula) {
        this.name = name;
        this.formula = formula;
    }
}
