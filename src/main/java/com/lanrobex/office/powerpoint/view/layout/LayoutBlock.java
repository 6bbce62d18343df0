/*
 * Lays out a block of text as a list of LayoutLine objects, each holding LayoutNode items, and
 * maps a character position to a cursor over them. iteratorAt walks the lines, then the items of
 * one line, adding up lengths and heights on the way. It hands the result to createIterator, which
 * subclasses override to return their own iterator type. Width is computed lazily from the nodes.
 * The size accessors and iteratorAt lock on the block, so each sees the fields in a consistent
 * state.
 */
package com.lanrobex.office.powerpoint.view.layout;

import com.lanrobex.office.powerpoint.util2.DoublyLinkedList;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class LayoutBlock extends LayoutNode {
    protected int width;
    protected int height;
    protected int length;

    /**
     * Always holds at least one line, created in the constructor, so iteratorAt never ends its
     * line walk with a null line.
     */
    protected List lines;

    public LayoutBlock() {
        this.lines = new DoublyLinkedList();

        LayoutLine line = new LayoutLine();
        this.lines.add(line);
    }

    public final int getLength() {
        synchronized (this) {
            return this.length;
        }
    }

    public int getWidth() {
        synchronized (this) {
            // A negative width marks it stale. It is then recomputed as the largest width among
            // the nodes that an iterator from position 0 yields.
            if (this.width < 0) {
                BlockIterator itr = this.iteratorAt(0);
                this.width = 0;

                do {
                    if (itr.hasNext()) {
                        this.width = Math.max(this.width, itr.nextNode()
                                .getWidth());
                    } else {
                        break;
                    }
                } while (true);
            }

            return this.width;
        }
    }

    public int getHeight() {
        synchronized (this) {
            return this.height;
        }
    }

    @Override
    public final Cursor cursorAt(final int position) {
        return this.iteratorAt(position);
    }

    public final BlockIterator iteratorAt(final int position) {
        synchronized (this) {
            // maps a char offset into a cursor position
            int u = 0; // char offset
            int v = 0; // y position

            ListIterator lineIt = this.lines.listIterator();
            LayoutLine line = null;
            while (lineIt.hasNext()) {
                line = (LayoutLine) lineIt.next();
                // A position on a line boundary belongs to the following line. With lines of
                // length 5 and 3, position 5 gives 0+5<=5 and moves on, leaving u=5. Positions
                // past the end stay on the last line because hasNext is false there.
                if (((u + line.length) <= position) && lineIt.hasNext()) {
                    // not in this line, to next.
                    u += line.length;
                    v += line.height;
                    continue;
                }

                // found, or at last line in block unit.
                // either way, use this line:
                break;
            }

            ListIterator<LayoutNode> itemIt = line.items.listIterator();
            while (itemIt.hasNext()) {
                final LayoutNode node = itemIt.next();

                final int lengthNode = node.getLength();

                // Stops at the first node whose end passes position and steps back, so the
                // iterator's next call returns that node. u and v then hold the offset and the
                // accumulated height before it. If no node passes position, the iterator is left
                // after the last item.
                if (u + lengthNode > position) {
                    itemIt.previous();
                    break;
                } else {
                    v += node.getHeight();
                    u += lengthNode;
                }
            }

            return this.createIterator(lineIt, line, itemIt, v, u);
        }
    }

    protected BlockIterator createIterator(ListIterator lineIt,
            LayoutLine line, ListIterator itemIt, int v, int u) {
        return new BlockIterator(this, lineIt, line, itemIt, v, u);
    }

    @Override
    public String toString() {
        StringBuilder outParam = new StringBuilder();
        outParam.append(this.getClass().getSimpleName()).append(
                "(attributes(length = ").append(this.length).append(
                        "),(width = ").append(this.getWidth()).append(
                                "),(height = ").append(this.getHeight()).append(
                                        "))&&childs[");
        Iterator iterator = this.lines.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            outParam.append("\n(").append(i).append("-");
            outParam.append(((LayoutLine) iterator.next()).toString()).append(")");
            i++;
        }
        return outParam.append("]").toString();
    }
}
