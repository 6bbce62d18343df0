package com.lanrobex.office.powerpoint.util2;

/**
 * A boolean that a method sets for its caller.
 */
public final class Flag {
    public boolean value;
}
