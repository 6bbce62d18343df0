package com.lanrobex.office.powerpoint.geometry.formula;

/** The text rectangle of a custom geometry, its sides given as guide operands. */
final class TextRect {
    Expression left;
    Expression top;
    Expression right;
    Expression bottom;

    TextRect(byte b) {
    }
}
