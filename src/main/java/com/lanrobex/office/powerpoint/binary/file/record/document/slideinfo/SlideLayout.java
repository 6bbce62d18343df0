/*
 * Parses a slide view info container: the 8-byte header at offset, then the child records in the
 * len - 8 bytes that follow, as the children of this record.
 */
package com.lanrobex.office.powerpoint.binary.file.record.document.slideinfo;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * SlideViewInfoContainer: view settings, instance 0 for slides, 1 for notes.
 */
public class SlideLayout extends ContainerRecord {
    public static final int TYPE = 0x03FA;

    public SlideLayout(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }
}
