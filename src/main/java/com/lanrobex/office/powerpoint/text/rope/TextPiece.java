/*
 * Views a window (offset, length) of a shared TextBuffer. Indices passed to its methods are
 * relative to the window and are turned into buffer positions by adding offset. Pieces made from
 * other pieces point into the same buffer, so no text is copied.
 */
package com.lanrobex.office.powerpoint.text.rope;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class TextPiece implements TextElement, Serializable {

    protected TextBuffer buffer;
    protected int offset;
    protected int length;

    public TextPiece(TextBuffer buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Create a TextPiece holding the text of the given TextPiece from
     * 'offset' to its end.
     */
    public TextPiece(TextPiece piece, int offset) {
        // offset may equal piece.length, which gives an empty piece. For example, a piece at
        // buffer offset 10 with length 8, split at 3, becomes offset 13 with length 5.
        Preconditions.checkPositionIndex(offset, piece.length);

        this.buffer = piece.buffer;
        this.offset = piece.offset + offset;
        this.length = piece.length - offset;
    }

    /**
     * Create a TextPiece that extracts text in range [offset, offset+length) from the given piece.
     */
    public TextPiece(TextPiece piece, int offset, int length) {
        Preconditions.checkPositionIndex(offset, piece.length);
        // Unlike the two-argument constructor, this one refuses an empty result and requires the
        // range to fit inside the source piece.
        Preconditions.checkArgument(length > 0 && (offset + length) <= piece.length, "length");

        this.buffer = piece.buffer;
        this.offset = piece.offset + offset;
        this.length = length;
    }

    public final char charAt(int index) {
        // index must be below length; the buffer is then read at offset plus index.
        Preconditions.checkElementIndex(index, length, "index");

        return buffer.charAt(offset + index);
    }

    @Override
    public final int length() {
        return length;
    }

    public final String substring(int start, int end) {
        Preconditions.checkPositionIndexes(start, end, length);

        // Converts (start, end) into the buffer's (offset, length) form. For example, start 2 and
        // end 5 read 3 characters from offset + 2.
        return buffer.substring(offset + start, end - start);
    }

    public final void getChars(int sourceBegin, int sourceEnd, char[] target, int targetBegin) {
        Preconditions.checkPositionIndex(targetBegin, target.length);
        Preconditions.checkPositionIndexes(sourceBegin, sourceEnd, length);
        // Checks that the target index is valid, that the source range lies inside the piece, and
        // that the target has room for the range. Only then is the buffer read.
        Preconditions.checkArgument((sourceEnd - sourceBegin) <= target.length - targetBegin);

        buffer.getChars(offset + sourceBegin, offset + sourceEnd, target, targetBegin);
    }

    /**
     * Extend the current piece.
     */
    public final void extend(int length) {
        // No bounds check is made. The buffer must already hold the extra characters right after
        // the piece's current end.
        this.length += length;
    }

    @Override
    public final String toString() {
        return substring(0, this.length);
    }
}
