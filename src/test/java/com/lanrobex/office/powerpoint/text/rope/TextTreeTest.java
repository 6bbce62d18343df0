package com.lanrobex.office.powerpoint.text.rope;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The text tree a shape keeps its text in, read back as the layout reads it. */
public class TextTreeTest {

    /** A short read late in a long text, crossing from one node of the tree into the next, reads both sides. */
    @Test
    public void shortReadCrossingIntoTheNextNodeOfALongText() {
        TextTree text = new TextTree("shape", true);
        char[] piece = new char[512];
        // At 512 characters a piece and 255 pieces a node, 300 pieces fill more than one node.
        for (int i = 0; i < 300; i++) {
            // Piece i is a single letter repeated, cycling a to z, so each character shows which
            // piece it came from.
            Arrays.fill(piece, (char) ('a' + i % 26));
            text.append(new String(piece));
        }

        // a node holds 255 pieces of 512 characters: the last of piece 254 ('u'), the first of piece 255 ('v')
        assertEquals("uv", text.subSequence(255 * 512 - 1, 2).toString());
    }
}
