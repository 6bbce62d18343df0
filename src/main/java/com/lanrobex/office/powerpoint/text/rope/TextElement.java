package com.lanrobex.office.powerpoint.text.rope;

/**
 * A node or piece of a text tree: something with a length in characters.
 */
public interface TextElement {

    int length();
}
