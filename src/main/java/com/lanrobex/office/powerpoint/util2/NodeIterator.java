/*
 * A list iterator that edits the nodes and size of a DoublyLinkedList in place. The cursor is the
 * node that the next call to next() would return, and lastReturned is the node that remove and set
 * act on.
 */
package com.lanrobex.office.powerpoint.util2;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

final class NodeIterator implements ListIterator {

    final DoublyLinkedList owner;
    Node cursor;
    Node lastReturned;

    public NodeIterator(final DoublyLinkedList list, Node firstElement) {
        owner = list;
        cursor = firstElement;
    }

    /**
     * A node with both links null has been unlinked by clear or remove, so the iterator no longer
     * points into a list.
     */
    private final void checkValid() {
        if ((cursor.next == null) && (cursor.prev == null))
            throw new ConcurrentModificationException();
    }

    @Override
    public final void add(final Object value) {
        checkValid();
        Node newElt = new Node();
        newElt.value = value;
        // The new node goes before the cursor, so a following next() still returns the same
        // element, and remove or set needs another next() or previous() first.
        newElt.next = cursor;
        newElt.prev = cursor.prev;
        cursor.prev = newElt;
        newElt.prev.next = newElt;
        lastReturned = null;
        ++owner.size;
    }

    @Override
    public final boolean hasNext() {
        checkValid();
        return cursor.next != null;
    }

    @Override
    public final boolean hasPrevious() {
        checkValid();

        // When the node before the cursor has a null prev, it is the head sentinel, so there is no
        // previous element.
        return cursor.prev.prev != null;
    }

    @Override
    public final Object next() {
        checkValid();

        if (cursor.next == null) {
            throw new NoSuchElementException();
        }
        lastReturned = cursor;
        Object result = cursor.value;
        cursor = cursor.next;
        return result;
    }

    @Override
    public final int nextIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object previous() {
        checkValid();

        if (cursor.prev.prev == null)
        {
            throw new NoSuchElementException();
        }
        cursor = cursor.prev;
        lastReturned = cursor;
        return cursor.value;
    }

    @Override
    public final int previousIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        if ((lastReturned == null) || (lastReturned.value == null)) {
            throw new IllegalStateException();
        }

        // After next(), the removed node sits just before the cursor; after previous(), it is the
        // cursor itself; moving to its next covers both cases. Clearing its links and value makes
        // a second remove fail.
        cursor = lastReturned.next;
        lastReturned.next.prev = lastReturned.prev;
        lastReturned.prev.next = lastReturned.next;
        lastReturned.next = null;
        lastReturned.prev = null;
        lastReturned.value = null;
        lastReturned = null;
        --owner.size;
    }

    @Override
    public final void set(Object value) {
        checkValid();
        if ((lastReturned == null) || (lastReturned.value == null)) {
            throw new IllegalStateException();
        }
        lastReturned.value = value;
    }
}
