package com.lanrobex.office.powerpoint.text.rope;

import java.io.Serializable;

/**
 * Holds the buffer that all the text pieces of one tree point into.
 */
final class TextSource implements Serializable {

    private final String name;
    private final boolean writable;
    private final TextBuffer buffer = new StringTextBuffer();

    TextSource(String name, boolean writable) {
        this.name = name;
        this.writable = writable;
    }

    final TextBuffer getBuffer() {
        return buffer;
    }

    @Override
    public final String toString() {
        return name + (writable ? " (writable)" : "");
    }
}
