package com.lanrobex.office.powerpoint.text.rope;

import com.google.common.base.Preconditions;

import com.lanrobex.office.powerpoint.util2.IntArrays;

import java.io.Serializable;

public abstract class TextNodeBase implements TextElement, Serializable {

    /**
     * endOffsets[i] is the index in the text after the end of text in
     * children[i]. endOffsets[0] always equals 0.
     */
    protected int[] endOffsets;

    /**
     * Children of this node. Each child can be either a leaf (text piece),
     * or another node.
     */
    protected TextElement[] children;

    /**
     * Number of used slots, counting the sentinel at index 0. An empty node has count 1.
     */
    protected int count;

    public TextNodeBase() {
        reset(branchFactor());
    }

    public TextNodeBase(int capacity) {
        reset(roundUpCapacity(capacity));
    }

    @Override
    public int length() {
        return endOffsets[count - 1];
    }

    /**
     * Each new end offset is the previous end plus the child's length, so endOffsets[count - 1] is
     * always the total length.
     */
    protected final void appendChild(TextElement node) {
        if (count == children.length) {
            // Grow both arrays by the branch factor. Note we have to create
            // new arrays here.
            int newsize = children.length + branchFactor();
            TextElement[] narray = newChildArray(newsize);
            System.arraycopy(children, 0, narray, 0, count);
            children = narray;

            int[] larray = new int[newsize];
            System.arraycopy(endOffsets, 0, larray, 0, count);
            endOffsets = larray;
        }

        children[count] = node;
        endOffsets[count] = endOffsets[count - 1] + node.length();
        count++;
    }

    /**
     * The initial capacity and the growth step of the child arrays.
     */
    protected abstract int branchFactor();

    protected abstract TextElement[] newChildArray(int capacity);

    /**
     * Set the initial capacity. This should only be called once in the really
     * beginning.
     */
    protected final void reset(int capacity) {
        this.children = newChildArray(capacity);
        this.children[0] = null;

        this.endOffsets = new int[capacity];
        this.endOffsets[0] = 0;

        count = 1;
    }

    /**
     * Round up the capacity to the nearest multiple of the branch factor.
     */
    protected final int roundUpCapacity(int capacity) {
        // For example, with factor 5 a capacity of 6 becomes 10, and 5 stays 5.
        final int bf = branchFactor();
        return bf * ((capacity + bf - 1) / bf);
    }

    /**
     * Find the child that contains the given position. 'position' being 0
     * denotes the beginning of this node's content.
     */
    protected final int findChildIndex(int position) {
        // position may equal the total length, which is the position just past the end.
        Preconditions.checkPositionIndex(position, endOffsets[count - 1]);

        int index = IntArrays.lowerBound(endOffsets, position, count);

        // A child that ends exactly at position does not contain it; use the next one.
        if (endOffsets[index] == position) {
            return index + 1;
        } else {
            return index;
        }
    }
}
