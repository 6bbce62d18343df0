package com.lanrobex.office.powerpoint.geometry.formula;

/**
 * The formula of a shape guide (ECMA-376 Part 1, 20.1.9.11). Angles are in 60000ths of a degree.
 */
public abstract class Formula implements Expression {
}
