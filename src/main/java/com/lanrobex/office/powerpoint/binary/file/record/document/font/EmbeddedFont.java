package com.lanrobex.office.powerpoint.binary.file.record.document.font;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * FontCollectionContainer: the fonts of the document.
 */
public class EmbeddedFont extends ContainerRecord {
    public static final int TYPE = 0x07D5;

    public EmbeddedFont(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }
}
