package com.lanrobex.office.powerpoint.binary.file.record.document.slideinfo;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * A child container of the document info list that no reader looks into.
 */
public class SlideBackground extends ContainerRecord {
    public SlideBackground(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }
}
