package com.lanrobex.office.powerpoint.view.layout;

import java.util.ListIterator;

/**
 * A position among the nodes of a layout, which adds, removes and replaces
 * nodes in place.
 */
public interface Cursor extends ListIterator {
    /**
     * Tells the layout that the width of the node just placed changed when
     * <code>sign</code> is not 0.
     */
    void invalidate(int sign);
}
