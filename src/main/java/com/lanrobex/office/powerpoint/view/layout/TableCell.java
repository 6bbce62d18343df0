/*
 * Extends a text block with padding, an optional fixed width and height, and membership in a
 * MergeGroup, and makes its iterator a CellIterator.
 */
package com.lanrobex.office.powerpoint.view.layout;

import java.util.ListIterator;

/**
 * This is used as a cell in TableGrid.
 * 
 */
public final class TableCell extends LayoutBlock {
    /**
     * Position of the cell in the grid's cell list, written by TableCursor moves and by
     * TableGrid.insertCell.
     */
    int index;

    /**
     * A value of zero or less means no fixed size, so getHeight and getWidth fall back to content
     * size plus padding.
     */
    int explicitHeight = -1;
    private int explicitWidth = -1;

    protected MergeGroup mergeGroup = null;

    private int reservedA = 1;
    private int bottomPadding = 0;
    private int reservedB = 1;
    private int rightPadding = 0;
    private int reservedC = 1;
    private int leftPadding = 0;
    private int reservedD = 1;
    private int topPadding = 0;

    public final void setTopPadding(final float value) {
        // Rounds by adding 0.5 and truncating, so 2.6 becomes 3 and 2.4 becomes 2.
        this.topPadding = (int) (value + 0.5);
    }

    public final void setBottomPadding(final float value) {
        this.bottomPadding = (int) (value + 0.5);
    }

    public final void setRightPadding(final float value) {
        this.rightPadding = (int) (value + 0.5);
    }

    public final void setLeftPadding(final float value) {
        this.leftPadding = (int) (value + 0.5);
    }

    @Override
    public final int getHeight() {
        if (this.explicitHeight > 0) {
            return this.explicitHeight;
        } else {
            return super.getHeight() + this.bottomPadding + this.topPadding;
        }
    }

    @Override
    public final int getWidth() {
        if (this.explicitWidth > 0) {
            return this.explicitWidth;
        } else {
            return super.getWidth() + this.leftPadding + this.rightPadding;
        }
    }

    public final int getExplicitWidth() {
        return this.explicitWidth;
    }

    public final void setExplicitWidth(final int value) {
        this.explicitWidth = value;
    }

    public final boolean isMerged() {
        return this.mergeGroup != null;
    }

    public final int getMergeStart() {
        // Both merge bounds are -1 for an unmerged cell. Otherwise they are the smallest and
        // largest cell indices in its group.
        return this.mergeGroup == null ? -1 : this.mergeGroup.getFirst();
    }

    public final int getMergeEnd() {
        return this.mergeGroup == null ? -1 : this.mergeGroup.getLast();
    }

    @Override
    protected final BlockIterator createIterator(ListIterator li,
            LayoutLine ll, ListIterator ln, int iv,
            int iu) {
        return new CellIterator(this, li, ll, ln, iv, iu);
    }
}
