/*
 * Reads two little-endian ints, a start and an end time, from the first eight bytes after the
 * record header.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class MediaTimingAtom extends Record {
    public static final int TYPE = 4015;
    private int startTime;
    private int endTime;

    public MediaTimingAtom(byte[] buffer, int start, int length) {
        readHeader(buffer, start);
        int offset = start;
        this.startTime = LittleEndian.getInt(buffer, offset + 0 + 8);
        // The end time sits at start+12.
        this.endTime = LittleEndian.getInt(buffer, offset + 4 + 8);
    }
}
