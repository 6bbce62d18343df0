/*
 * Walks a PositionList's values in position order, holding a block index into its BlockTree and an
 * offset inside that block. It records the list's size counter when created, and hasNext,
 * hasPrevious, next and previous each compare it again, so an insert before the last position
 * makes them throw ConcurrentModificationException. Only reading and moving are supported.
 */
package com.lanrobex.office.powerpoint.collection;

import com.shared.lang.check.Checks;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * 双向迭代器。
 *
 */
public final class PositionIterator implements BidirectionalIterator {

	final PositionList owner;

	private int modCount;

	private int index;
	
	private int offset;
	
	public PositionIterator(PositionList owner, int position) {
		this.owner = owner;
		this.modCount = owner.size;
		// Starts at the first stored position not below position; past the last one, index equals
		// the tree size and hasNext is false.
		this.index = owner.tree.indexFor(position);
		if (this.index < owner.tree.size()) {
			LeafBlock block = (LeafBlock) owner.tree.valueAt(this.index);
			this.offset = block.indexFor(owner.tree.toLocalIndex(this.index, position));
			Checks.checkIndex(this.offset, block.size());
		}
	}

	private void checkModCount() {
		if (this.modCount != this.owner.size) {
			throw new ConcurrentModificationException();
		}
	}

	@Override
	public final void add(Object v) {
		// NOT IMPLS
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean hasNext() {
		this.checkModCount();
		return this.index < this.owner.tree.size();
	}

	@Override
	public final boolean hasPrevious() {
		this.checkModCount();
		// By precedence this reads offset > 0 || (index > 0 && block 0 is non-empty).
		return this.offset > 0 || this.index > 0
				&& ((LeafBlock) owner.tree.valueAt(0)).size() > 0;
	}

	@Override
	public final Object next() {
		this.checkModCount();
		Checks.checkIndex(this.index, this.owner.tree.size());
		LeafBlock block = (LeafBlock) this.owner.tree.valueAt(this.index);
		Object result = block.valueAt(this.offset);
		this.offset++;
		// Moving on as soon as a block is used up leaves index at the tree size after the last
		// element, which hasNext reports.
		if (this.offset == block.size()) {
			this.index++;
			this.offset = 0;
		}
		return result;
	}

	@Override
	public final int nextIndex() {
		// NOT IMPLS
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object previous() {
		this.checkModCount();
		Object result;
		if (this.offset > 0) {
			this.offset--;
			LeafBlock block = (LeafBlock) this.owner.tree.valueAt(this.index);
			result = block.valueAt(this.offset);
		} else if (this.index > 0) {
			// Stepping back from offset 0 moves to the last element of the previous block,
			// mirroring the block change made by next.
			this.index--;
			LeafBlock block = (LeafBlock) this.owner.tree.valueAt(this.index);
			if (block.size() <= 0) {
				throw new RuntimeException();
			}
			this.offset = block.size() - 1;
			result = block.valueAt(this.offset);
		} else {
			throw new NoSuchElementException();
		}
		return result;
	}

	@Override
	public final int previousIndex() {
		// NOT IMPLS
		throw new UnsupportedOperationException();
	}

	@Override
	public final void remove() {
		// NOT IMPLS
		throw new UnsupportedOperationException();
	}

	@Override
	public final void set(Object o) {
		// NOT IMPLS
		throw new UnsupportedOperationException();
	}

}
