/*
 * Parses a programmable tags container: the 8-byte header at offset, then the child records in the
 * len - 8 bytes after it.
 */
package com.lanrobex.office.powerpoint.binary.file.record.shapes;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * ProgTagsContainer: programmable tags.
 */
public class ProgTags extends ContainerRecord {
    public static final int TYPE = 0x1388;

    public ProgTags(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }
}
