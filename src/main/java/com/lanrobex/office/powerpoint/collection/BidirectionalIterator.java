package com.lanrobex.office.powerpoint.collection;

import java.util.ListIterator;

/**
 * An iterator that moves both ways over a {@link PositionSequence}.
 */
public interface BidirectionalIterator extends ListIterator {
}
