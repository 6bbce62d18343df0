package com.lanrobex.office.powerpoint.text.rope;

import com.google.common.base.Preconditions;

import android.text.GetChars;

/**
 * Reads a range of a TextTree. Reading forward steps piece by piece, and any other position
 * triggers a seek through both levels of the tree.
 */
final class TextTreeReader implements GetChars {

    /**
     * This is the current position of the reader, relative to start.
     */
    int position;

    /**
     * The tree we are reading from.
     */
    final TextTree tree;

    /**
     * The root absolute start position where this reader reads from.
     */
    int start;

    /**
     * The length of the reader, from start.
     */
    int length;

    /**
     * Index of the current node in the tree.
     */
    int nodeIndex;

    /**
     * Index of the current piece within the current node.
     */
    int pieceIndex;

    /**
     * The current piece.
     */
    TextPiece piece;

    /**
     * Offset of the current position within piece.
     */
    int pieceOffset;

    /*
     * Constructors
     */

    public TextTreeReader(TextTree tree, int offset, int length) {
        this.tree = tree;
        Preconditions.checkPositionIndex(offset, tree.length());
        Preconditions.checkArgument(length >= 0);
        Preconditions.checkArgument(offset + length <= tree.length());

        // start is absolute in the tree, while position and length are relative to start.
        this.start = offset;
        this.length = Math.min(length, tree.length() - offset);
        seek(0);
    }

    /*
     * Private methods
     */

    /**
     * Position the piece pointers to the next piece accordingly. Useful when
     * end of a piece is reached.
     */
    private void advancePiece() {

        // At the end of the range the pointers stay on the last piece that was read.
        if (position < length) {
            // count includes the sentinel, so reaching count means the node is used up. In the
            // next node, pieces start again at index 1.
            if (++pieceIndex == ((TextNode) tree.children[nodeIndex]).count) {
                // End of node reached. Get to the next node.
                Preconditions.checkState((nodeIndex + 1) < tree.count);
                nodeIndex++;
                pieceIndex = 1;
                pieceOffset = 0;
                piece = (TextPiece) ((TextNode) tree.children[nodeIndex]).children[pieceIndex];
            } else {
                piece = (TextPiece) ((TextNode) tree.children[nodeIndex]).children[pieceIndex];
                pieceOffset = 0;
            }
        }
    }

    /**
     * Seek the reader to the given position. Should only be called when
     * direct-access is needed, such as when the current position changes to
     * non-consecutive position in charAt(), getChars() or toString().
     */
    private void seek(int position) {
        // Move pointer position to index. The first thing we do is to position pieceIndex to the
        // correct piece, using TextTree's efficient search method.
        this.position = position;

        // Two-step lookup: the root finds the node, then the node finds the piece from the
        // position minus the text that comes before that node.
        nodeIndex = tree.findChildIndex(start + position);
        TextNode node = (TextNode) tree.children[nodeIndex];
        pieceIndex = node.findChildIndex(start + position - tree.endOffsets[nodeIndex - 1]);

        piece = (TextPiece) node.children[pieceIndex];

        // For example, start 0, position 600, node 1 with 0 characters before it, and piece 2
        // whose preceding end is 512 give pieceOffset 88.
        pieceOffset = start - tree.endOffsets[nodeIndex - 1]
                        - node.endOffsets[pieceIndex - 1] + position;
    }

    /*
     * CharSequence implementation
     */

    @Override
    public final char charAt(int position) {
        Preconditions.checkPositionIndex(position, length);

        // Only a jump costs a seek. Reading forward reuses the current piece.
        if (this.position != position) {
            seek(position);
        }

        TextPiece p = piece;
        char c = p.charAt(pieceOffset);

        this.pieceOffset++;
        this.position++;

        // Advances right away, so the next sequential call finds piece at the following character.
        if (pieceOffset == p.length()) {
            // Try to advance to a new piece.
            advancePiece();
        }

        return c;
    }

    @Override
    public final void getChars(int sourceBegin, int sourceEnd, char[] target, int targetBegin) {
        Preconditions.checkArgument(target.length - targetBegin >= sourceEnd - sourceBegin);
        Preconditions.checkPositionIndexes(sourceBegin, sourceEnd, length);

        if (this.position != sourceBegin) {
            seek(sourceBegin);
        }

        // Copies in runs that stop at piece boundaries. Each run is at most the rest of the
        // current piece.
        while (sourceBegin < sourceEnd) {
            int len = Math.min(sourceEnd - sourceBegin, piece.length - pieceOffset);
            piece.getChars(pieceOffset, pieceOffset + len, target, targetBegin);

            pieceOffset += len;
            position += len;
            sourceBegin += len;
            targetBegin += len;

            if (pieceOffset == piece.length()) {
                advancePiece();
            }
        }
    }

    @Override
    public final int length() {
        return length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        Preconditions.checkPositionIndexes(start, end, this.length);
        // Offsets are relative to this reader, so the new reader starts at this.start + start in
        // the tree.
        return new TextTreeReader(tree, this.start + start, end - start);
    }

    @Override
    public final String toString() {
        // Always reads from 0 and leaves position at length when done.
        StringBuilder sb = new StringBuilder(this.length);
        if (this.position != 0) {
            seek(0);
        }

        while (this.position < this.length) {
            TextPiece p = piece;
            int len = Math.min(p.length() - pieceOffset, this.length - this.position);
            sb.append(p.substring(pieceOffset, pieceOffset + len));

            pieceOffset += len;
            this.position += len;
            if (pieceOffset == p.length()) {
                advancePiece();
            }
        }

        return sb.toString();
    }
}
