package com.lanrobex.office.powerpoint.text.rope;

import com.google.common.base.Preconditions;

/**
 * The root holds TextNodes after its sentinel, and each node holds TextPieces of at most 512
 * characters.
 */
public final class TextTree extends TextNodeBase implements TextView {

    /*
     * This source will hold all the text pieces created in this tree.
     */
    protected TextSource source;

    /**
     * Starts with one empty TextNode after the sentinel, so children[count - 1] is always a
     * TextNode when append runs.
     */
    public TextTree(String s, boolean writable) {
        source = new TextSource(s, writable);
        appendChild(new TextNode());
    }

    @Override
    public final int length() {
        // Read under the same lock that append() uses for its updates.
        synchronized (this) {
            return endOffsets[count - 1];
        }
    }

    @Override
    public final CharSequence subSequence(int start, int length) {
        // The second argument is a length. The reader sees the tree's current content through its
        // own offsets.
        return new TextTreeReader(this, start, length);
    }

    @Override
    public final void append(CharSequence str) {
        Preconditions.checkArgument(str.length() != 0);

        // Text goes into the buffer before any piece is extended or created, so a piece never
        // covers characters that are not there yet.
        final TextBuffer buffer = source.getBuffer();
        int offset = buffer.length();
        buffer.append(str);

        int remaining = str.length();

        if (count != 0) {

            TextPiece lastpiece = null;
            TextNode lastnode = (TextNode) children[count - 1];
            if (lastnode.count != 0) {
                // For a node holding only its sentinel this reads children[0], which is null, so
                // nothing is extended.
                lastpiece = (TextPiece) lastnode.children[lastnode.count - 1];
            }

            if (lastpiece != null) {
                // There is a last piece. Make it longer, up to 512 characters.
                final int avail = Math.min(512 - lastpiece.length(), remaining);

                // For example, a 500-character last piece and 30 new characters: 12 extend the
                // piece and 18 go into a new one. The piece, its node and the root offset change
                // together under the lock that length() uses.
                synchronized (this) {
                    lastpiece.extend(avail);
                    ((TextNode) children[count - 1]).extendLast(avail);
                    this.endOffsets[count - 1] += avail;
                }

                offset += avail;
                remaining -= avail;

                // Whatever did not fit goes into new pieces below.
            }
        }

        // Store the remaining text in new pieces of at most 512 characters.
        while (remaining > 0) {
            int len = Math.min(512, remaining);
            TextPiece piece = new TextPiece(buffer, offset, len);
            offset += len;
            remaining -= len;

            // Append to the last node.
            synchronized (this) {
                TextNode node = (TextNode) children[count - 1];
                // A node counts as full at 256 slots, including the sentinel.
                if (node.isFull()) {
                    // The last node is full, so start a new one.
                    node = new TextNode();
                    appendChild(node);
                }
                node.appendChild(piece);
                // node.appendChild has already updated the node's own offsets, so only the root's
                // last offset is raised here.
                this.endOffsets[count - 1] += piece.length();
            }
        }
    }

    @Override
    protected final int branchFactor() {
        // We will grow the main node by 2 always.
        return 2;
    }

    @Override
    protected final TextElement[] newChildArray(int capacity) {
        Preconditions.checkArgument(capacity <= Integer.MAX_VALUE);

        return new TextNode[capacity];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("-----TextTree------\n");
        for (int i = 1; i < count; i++) {
            TextNode node = (TextNode) children[i];
            sb.append("TextNode " + i + " " + endOffsets[i] + "\n");
            for (int j = 1; j < node.count; j++) {
                TextPiece piece = (TextPiece) node.children[j];
                sb.append("TextPiece " + j + " " + node.endOffsets[j] + " "
                                + piece.substring(0, piece.length) + "\n");
            }
        }

        return sb.toString();
    }
}
