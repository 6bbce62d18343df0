/*
 * Declares a serializable sequence addressed by int positions: insert, look up values and
 * positions, find the previous key, iterate both ways.
 */
package com.lanrobex.office.powerpoint.collection;

import java.io.Serializable;

public interface PositionSequence extends Serializable {

	/**
	 * 取position对应的元素位置。
	 */
	int findPosition(int position);

	/**
	 * 插入元素。
	 */
	void insert(Object v, int position);

	/**
	 * 构建一个迭代器。
	 */
	BidirectionalIterator iterator(int position);

	/**
	 * 取前一个元素的位置。
	 */
	int previousKey(int position);

	/**
	 * 取元素值。
	 */
	Object valueAt(int position);

}
