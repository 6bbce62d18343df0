package com.lanrobex.office.powerpoint.util2;

/**
 * An index that a method sets for its caller.
 */
public final class Span {
    public int value;
}
