/*
 * An inner rope node that holds text pieces, with slot 0 kept as an empty sentinel whose end
 * offset is 0. The constructor copies a range of another node's children and rebases their end
 * offsets so that they start from 0.
 */
package com.lanrobex.office.powerpoint.text.rope;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class TextNode extends TextNodeBase {

    public TextNode() {
    }

    /**
     * Constructs a TextNode from the children in [offset, end) of the given
     * TextNode.
     */
    public TextNode(TextNode node, int offset, int end) {
        // offset must be at least 1 because slot 0 is the sentinel, and children from offset up to
        // but not including end are copied.
        Preconditions.checkArgument(offset > 0);
        Preconditions.checkArgument(end <= node.count);

        reset(roundUpCapacity(end - offset + 1));
        this.count = end - offset + 1;
        System.arraycopy(node.endOffsets, offset, endOffsets, 1, end - offset);
        // For example, with end offsets [0,3,7,10], offset 2 and end 4: the copied values 7 and 10
        // minus 3 become 4 and 7, and count becomes 3.
        final int adj = node.endOffsets[offset - 1];
        if (adj > 0) {
            for (int i = 1; i < this.count; i++) {
                endOffsets[i] = endOffsets[i] - adj;
            }
        }

        System.arraycopy(node.children, offset, children, 1, end - offset);
    }

    public final void extendLast(int change) {
        // Only the end offset changes. The caller must lengthen the last piece by the same amount,
        // as TextTree.append does.
        endOffsets[count - 1] += change;
    }

    @Override
    protected final int branchFactor() {
        return 5;
    }

    @Override
    protected final TextElement[] newChildArray(int capacity) {
        // Capacity is capped at 512. The array holds TextPiece, so storing a node as a child would
        // throw ArrayStoreException.
        Preconditions.checkArgument(capacity <= 512);

        return new TextPiece[capacity];
    }

    public final boolean isFull() {
        // count includes the sentinel slot, so a full node holds 255 pieces.
        return count == 256;
    }

    @Override
    public final String toString() {
        return Arrays.toString(children);
    }
}
