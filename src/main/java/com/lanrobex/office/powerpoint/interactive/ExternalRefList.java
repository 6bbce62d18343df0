/*
 * Reads a record body as a packed run of six-byte entries, each a little-endian int id and a short
 * value, into RunRecord pairs.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

import java.util.ArrayList;

public class ExternalRefList extends Record {
    public static final int TYPE = 4002;
    private RunRecord[] entries;

    public ExternalRefList(byte[] buffer, int start, int length) {
        readHeader(buffer, start);
        int offset = start + 8;
        int total = 0;
        ArrayList entries = new ArrayList();
        // each entry is a 4-byte id followed by a 2-byte value
        while (total < getLength()) {
            int sid = LittleEndian.getInt(buffer, offset);
            offset += 4;
            total += 4;
            short value = LittleEndian.getShort(buffer, offset);
            offset += 2;
            total += 2;
            entries.add(new RunRecord(sid, value));
        }
        this.entries = (RunRecord[]) entries.toArray(new RunRecord[entries.size()]);
    }

    public final RunRecord[] getEntries() {
        return this.entries;
    }
}
