package com.lanrobex.office.powerpoint.util2;

/**
 * A node of {@link DoublyLinkedList}.
 */
final class Node {
    Node prev;
    Node next;
    Object value;
}
