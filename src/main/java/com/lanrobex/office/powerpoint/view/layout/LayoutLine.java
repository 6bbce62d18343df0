/*
 * Holds one line of a LayoutBlock: its LayoutNode items in order, plus a height and a length.
 * LayoutBlock.iteratorAt reads these fields directly and sums them line by line to locate a
 * position.
 */
package com.lanrobex.office.powerpoint.view.layout;

import com.lanrobex.office.powerpoint.util2.DoublyLinkedList;

import java.util.Iterator;

public final class LayoutLine {
    int height;
    int length;
    DoublyLinkedList items = new DoublyLinkedList();

    protected LayoutLine() {
    }

    @Override
    public final String toString() {
        StringBuilder outParam = new StringBuilder();
        outParam.append(this.getClass().getSimpleName()).append(" ")
                .append("childs[");
        Iterator iterator = this.items.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            outParam.append("\n(").append(i).append("-");
            outParam.append(((LayoutNode) iterator.next()).toString()).append(")");
            i++;
        }
        return outParam.append("]").toString();
    }

}
