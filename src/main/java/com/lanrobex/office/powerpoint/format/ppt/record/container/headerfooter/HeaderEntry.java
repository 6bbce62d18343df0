package com.lanrobex.office.powerpoint.format.ppt.record.container.headerfooter;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * HeadersFootersAtom: the date format and which of date, slide number, header and footer show.
 */
public class HeaderEntry extends Record {
    public HeaderEntry(byte[] source, int start, int len) {
        this.readHeader(source, start);
    }

    public static final int TYPE = 4058;
}
