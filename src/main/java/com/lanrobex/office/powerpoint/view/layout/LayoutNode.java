/*
 * Base type for layout elements, giving each a text length, a width, a height and a cursor at a
 * position.
 */
package com.lanrobex.office.powerpoint.view.layout;

public abstract class LayoutNode {
    public abstract int getLength();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Cursor cursorAt(int position);

    @Override
    public String toString() {
        return getClass().getSimpleName() +
                ": [length = " + getLength() + "]";
    }
}
