/*
 * Backs a TextBuffer with one StringBuffer that only grows through append, so offsets into it stay
 * valid.
 */
package com.lanrobex.office.powerpoint.text.rope;

public final class StringTextBuffer implements TextBuffer {

    StringBuffer buffer = new StringBuffer();

    @Override
    public final char charAt(int index) {
        return buffer.charAt(index);
    }

    @Override
    public final int length() {
        return buffer.length();
    }

    @Override
    public final String substring(int offset, int length) {
        // Turns the (offset, length) form into StringBuffer's (start, end) form. For example, (3,
        // 4) reads positions 3 to 6.
        return buffer.substring(offset, offset + length);
    }

    @Override
    public final void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin) {
        // Here srcEnd is an end index, not a length, unlike substring.
        buffer.getChars(srcBegin, srcEnd, dst, dstBegin);
    }

    @Override
    public final void append(CharSequence str) {
        buffer.append(str);
    }
}
