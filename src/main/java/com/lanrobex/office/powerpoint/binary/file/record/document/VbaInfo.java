/*
 * Parses a VBA info container: readHeader takes the 8-byte record header at offset, and
 * RecordParser turns the len - 8 bytes after it into the children, so len must include the header.
 */
package com.lanrobex.office.powerpoint.binary.file.record.document;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * VBAInfoContainer: the reference to the VBA project storage.
 */
public class VbaInfo extends ContainerRecord {
    public static final int TYPE = 0x03FF;

    public VbaInfo(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }
}
