package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * KinsokuAtom: the level of line breaking rules of East Asian text.
 */
public class ExHyperlink extends Record {
    public static final int TYPE = 0x0FD2;

    private int level;

    public ExHyperlink(byte[] buffer, int start, int length) {
        readHeader(buffer, start);
        this.level = LittleEndian.getInt(buffer, start + 8);
    }

    /** The level of the rules: 0 strict, 1 normal, 2 custom. */
    public final int getId() {
        return this.level;
    }
}
