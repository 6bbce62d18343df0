/*
 * An appendable text whose subSequence takes a start and a length rather than a start and an end.
 */
package com.lanrobex.office.powerpoint.text.rope;

import java.io.Serializable;

public interface TextView extends TextElement, Serializable {

    public CharSequence subSequence(int start, int length);

    public void append(CharSequence str);
}
