package com.lanrobex.office.powerpoint.view;

/*
 * The scale that a view's parent applies to the views inside it.
 */
public interface ViewContext {
    double getScaleX2();

    double getScaleY2();
}
