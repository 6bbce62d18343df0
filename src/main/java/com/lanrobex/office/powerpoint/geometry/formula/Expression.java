package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

/**
 * An operand of a guide formula (ECMA-376 Part 1, 20.1.9.11), evaluated against the values
 * computed so far ("w", "h", adjust values and guides by name).
 */
public interface Expression {
    double evaluate(Map values);
}
