package com.lanrobex.office.powerpoint.view.layout;

/**
 * The bullet of the first line of a paragraph: for an automatic number, the
 * counter of each list level up to the paragraph's own.
 */
public final class BulletInfo {
    public int[] numbering;
}
