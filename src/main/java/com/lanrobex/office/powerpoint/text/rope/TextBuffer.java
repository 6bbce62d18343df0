/*
 * Defines an append-only character store that is read by absolute offset. substring takes an
 * offset and a length, not an end index.
 */
package com.lanrobex.office.powerpoint.text.rope;

import java.io.Serializable;

public interface TextBuffer extends TextElement, Serializable {

    public char charAt(int index);

    public String substring(int offset, int length);

    public void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin);

    public void append(CharSequence str);
}
