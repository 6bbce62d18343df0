/*
 * Walks a block's layout nodes as one sequence across its lines, moving forward from line to line
 * but backward only within the current line. Each add, remove and set goes through the current
 * line's item iterator and then grow, which keeps the line's and the block's length and height in
 * step and sets the block's width to -1; the block's fields change under its lock. The text offset
 * moves by each node's length, so getOffset reports where the last returned node starts.
 */
package com.lanrobex.office.powerpoint.view.layout;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A cursor over the nodes of a block, line after line. It keeps the text
 * offset of the cursor, and the block's length, height and width up to date as nodes are added, removed or replaced.
 */
public class BlockIterator implements Cursor {
    private final LayoutBlock block;
    private final ListIterator lineIt;
    private LayoutLine line;
    private ListIterator itemIt;
    // text offset of the cursor
    private int offset;
    // text offset of the node last returned
    private int nodeOffset;
    private LayoutNode lastReturned;
    /**
     * True after next, when the cursor sits past lastReturned, and false after previous, when it
     * sits before it; remove and set move offset only when it is true.
     */
    private boolean lastWasNext;

    protected BlockIterator(LayoutBlock block, ListIterator lineIt,
            LayoutLine line, ListIterator itemIt, int v, int u) {
        this.block = block;
        this.lineIt = lineIt;
        this.line = line;
        this.itemIt = itemIt;
        this.offset = u;
        this.nodeOffset = u;
    }

    @Override
    public final boolean hasNext() {
        if (itemIt.hasNext()) {
            return true;
        }
        // Looks ahead for a later line that has items, then steps lineIt back as many times, so
        // the check skips empty lines but leaves the line position unchanged.
        int steps = 0;
        boolean found = false;
        while (!found && lineIt.hasNext()) {
            found = ((LayoutLine) lineIt.next()).items.listIterator().hasNext();
            steps++;
        }
        while (steps-- > 0) {
            lineIt.previous();
        }
        return found;
    }

    @Override
    public final Object next() {
        return nextNode();
    }

    public final LayoutNode nextNode() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        while (!itemIt.hasNext()) {
            line = (LayoutLine) lineIt.next();
            itemIt = line.items.listIterator();
        }
        LayoutNode node = (LayoutNode) itemIt.next();
        // At offset 10, a node of length 5 gives nodeOffset 10 and offset 15.
        nodeOffset = offset;
        offset += node.getLength();
        lastReturned = node;
        lastWasNext = true;
        return node;
    }

    @Override
    public final boolean hasPrevious() {
        return itemIt.hasPrevious();
    }

    @Override
    public final Object previous() {
        LayoutNode node = (LayoutNode) itemIt.previous();
        offset -= node.getLength();
        nodeOffset = offset;
        lastReturned = node;
        lastWasNext = false;
        return node;
    }

    @Override
    public final int nextIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int previousIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * The text offset of the node last returned.
     */
    public final int getOffset() {
        return nodeOffset;
    }

    private void grow(int length, int height) {
        line.length += length;
        line.height += height;
        synchronized (block) {
            block.length += length;
            block.height += height;
            block.width = -1;
        }
    }

    @Override
    public final void add(Object obj) {
        LayoutNode node = (LayoutNode) obj;
        itemIt.add(node);
        // The node goes in before the cursor, so offset moves past it; clearing lastReturned makes
        // a remove or set right after add throw.
        offset += node.getLength();
        grow(node.getLength(), node.getHeight());
        lastReturned = null;
    }

    @Override
    public final void remove() {
        if (lastReturned == null) {
            throw new IllegalStateException();
        }
        itemIt.remove();
        // After next the cursor was past the node, so offset drops by its length, from 15 back to
        // 10 in the example above.
        if (lastWasNext) {
            offset -= lastReturned.getLength();
        }
        grow(-lastReturned.getLength(), -lastReturned.getHeight());
        lastReturned = null;
    }

    @Override
    public final void set(Object obj) {
        if (lastReturned == null) {
            throw new IllegalStateException();
        }
        LayoutNode node = (LayoutNode) obj;
        itemIt.set(node);
        // Only the differences are applied: replacing a node of length 5 with one of length 8 adds
        // 3 to the line, the block and, after next, offset.
        int length = node.getLength() - lastReturned.getLength();
        int height = node.getHeight() - lastReturned.getHeight();
        if (lastWasNext) {
            offset += length;
        }
        grow(length, height);
        lastReturned = node;
    }

    @Override
    public void invalidate(int sign) {
        if (sign != 0) {
            synchronized (block) {
                block.width = -1;
            }
        }
    }
}
