/*
 * Holds a tab stop's position and alignment as an immutable value; equality needs both to match,
 * but ordering looks at position alone, so two stops at one position with different alignments
 * compare as 0 while not being equal.
 */
package com.lanrobex.office.powerpoint.properties;

/**
 * A tab stop: its position in EMUs and its alignment; tab stops sort by position.
 */
public final class RunStyleMapping implements Comparable {
	private final int position;
	private final ParagraphAlignment alignment;

	public RunStyleMapping(int position, ParagraphAlignment alignment) {
		this.position = position;
		this.alignment = alignment;
	}

	public final int getPosition() {
		return position;
	}

	public final ParagraphAlignment getAlignment() {
		return alignment;
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof RunStyleMapping && position == ((RunStyleMapping) other).position
				&& alignment == ((RunStyleMapping) other).alignment;
	}

	@Override
	public final int hashCode() {
		return 31 * position + (alignment == null ? 0 : alignment.hashCode());
	}

	@Override
	public final int compareTo(Object other) {
		// An argument that is not a RunStyleMapping fails this cast with a ClassCastException.
		return Integer.compare(position, ((RunStyleMapping) other).position);
	}
}
