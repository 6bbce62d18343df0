package com.lanrobex.office.powerpoint.format.ppt.record.container.headerfooter;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * HeadersFootersAtom: the date format and which of date, slide number, header and footer show.
 */
public class HeaderEntry extends Record {
    private short formatId;
    private short flags;

    public HeaderEntry(byte[] source, int start, int len) {
        this.readHeader(source, start);
        this.formatId = LittleEndian.getShort(source, start + 8);
        this.flags = LittleEndian.getShort(source, start + 10);
    }

    public static final int TYPE = 4058;
}
