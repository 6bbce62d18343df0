package com.lanrobex.office.powerpoint.view;

/*
 * A view context with a scale of 1 in both directions.
 */
public final class UnitScale implements ViewContext {
    /**
     * Top-level context: shapes under it get no extra scaling.
     */
    @Override
    public final double getScaleX2() {
        return 1;
    }

    @Override
    public final double getScaleY2() {
        return 1;
    }
}
