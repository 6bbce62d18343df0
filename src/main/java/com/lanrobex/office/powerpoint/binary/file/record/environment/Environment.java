package com.lanrobex.office.powerpoint.binary.file.record.environment;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * A child container of the document that no reader looks into.
 */
public class Environment extends ContainerRecord {
    public Environment(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }
}
