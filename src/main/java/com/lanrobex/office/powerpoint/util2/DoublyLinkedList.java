/*
 * A linked list of values held between two empty sentinel nodes, which are created on first use.
 * It supports only appending, size queries, clearing, iteration through NodeIterator, and
 * splitting off a tail. NodeIterator shares the nodes and the size field with the list and updates
 * both when it adds or removes; clear and splitAt reset or recount size themselves.
 */
package com.lanrobex.office.powerpoint.util2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A doubly linked list with sentinel nodes. Most methods are not implemented
 * and throw {@link UnsupportedOperationException}.
 */
public final class DoublyLinkedList implements List {

    /**
     * Number of value nodes, not counting the two sentinels.
     */
    int size;
    /**
     * Sentinels carry no value, and head.prev and tail.next stay null, which is how the iterator
     * finds the ends. Both are null until ensureSentinels runs, and again after clear.
     */
    Node head;
    Node tail;

    /** Creates a NodeIterator at the start of the list */
    @Override
    public final ListIterator listIterator() {
        ensureSentinels();
        return new NodeIterator(this, head.next);
    }

    private final void ensureSentinels() {
        if (head == null) {
            head = new Node();
            tail = new Node();
            head.next = tail;
            tail.prev = head;
        }
    }

    @Override
    public final void add(final int index, final Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean add(final Object value) {
        ensureSentinels();
        // Null is refused because NodeIterator.remove and set treat a null value as a node that is
        // already unlinked.
        if (value == null)
            throw new IllegalArgumentException();

        Node newElt = new Node();
        newElt.value = value;
        Node prev = tail.prev;
        prev.next = newElt;
        newElt.prev = prev;
        newElt.next = tail;
        tail.prev = newElt;
        ++size;
        return true;
    }

    @Override
    public final boolean addAll(final int arg0, final Collection arg1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final Collection arg0) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Each node, sentinels included, has its links and value cleared, so an iterator still
        // holding one of them fails checkValid with ConcurrentModificationException. The walk ends
        // on the node whose next is null, which is the tail sentinel.
        Node cur = head;
        while (cur != null) {

            final Node next = cur.next;
            cur.next = null;
            cur.prev = null;
            cur.value = null;
            if (next == null) {
                break; // Don't do this through a cur == tail condition !
            }
            cur = next;
        }
        head = tail = null;
        size = 0;
    }

    @Override
    public final boolean contains(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsAll(final Collection arg0) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(final int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int indexOf(final Object arg0) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final int lastIndexOf(final Object arg0) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator listIterator(final int index) {
        if ((index < 0) || (index > size)) {
            throw new IndexOutOfBoundsException();
        }
        ListIterator it;
        // Walks from the nearer end. For size 10, index 2 calls next twice from the start, while
        // index 7 starts at the tail and calls previous three times, leaving the cursor on the
        // element at index 7.
        if (index < (size >> 1)) {
            it = listIterator();
            for (int i = index; i > 0; --i) {
                it.next();
            }
        } else {
            ensureSentinels();
            NodeIterator tmp = new NodeIterator(this, tail);

            for (int i = index; i < size; ++i)
            {
                tmp.previous();
            }
            it = tmp;
        }
        return it;
    }

    @Override
    public final Object remove(final int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(final Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] a) {
        throw new UnsupportedOperationException();
    }

    /**
     * Moves the elements from the iterator's position to the end of this list
     * into a new list. The iterator is moved to the end of this list.
     */
    public final DoublyLinkedList splitAt(ListIterator itPos) {
        DoublyLinkedList result = new DoublyLinkedList();
        NodeIterator it = (NodeIterator) itPos;
        Node n = it.cursor;
        // A cursor on the tail has nothing after it, so an empty list without sentinels is
        // returned.
        if (n != tail)
        {
            it.cursor = tail;
            it.lastReturned = null;
            result.ensureSentinels();
            // The nodes from n to the last one move across as a chain: with a, b, c, d and the
            // cursor on c, result holds c and d, this list keeps a and b, and the iterator is left
            // at this list's tail.
            Node prev = n.prev;
            result.head.next = n;
            n.prev = result.head;
            // Taking care of tail reference
            Node lastNode = tail.prev;
            result.tail.prev = lastNode;
            lastNode.next = result.tail;
            tail.prev = prev;
            prev.next = tail;
            // Both sizes are recounted by walking the nodes, because the index of the split point
            // is not tracked.
            this.recountSize();
            result.recountSize();
        }
        return result; // size=0 : empty list
    }

    private final void recountSize() {
        if (head != null) {
            size = 0;
            // Starts after head and stops on the tail sentinel, the node whose next is null, so
            // neither sentinel is counted.
            Node tmp = head.next;
            while (tmp.next != null) // Count without sentinels
            {
                tmp = tmp.next;
                ++size;
            }
        } else {
            size = 0;
        }
    }

    /**
     * Returns a ListIterator positioned at the end of the list. As a side effect,
     * the sentinels are created if needed.
     */
    public final ListIterator createIterator() {
        ensureSentinels();
        // Starting on the tail, previous() returns the last element and add() appends.
        return new NodeIterator(this, tail);
    }
}
