/*
 * Parses the external object list container: the 8-byte header at offset, then the child records
 * in the len - 8 bytes that follow it.
 */
package com.lanrobex.office.powerpoint.binary.file.record.interaction;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * ExObjListContainer: the external objects of the document.
 */
public class ExObjList extends ContainerRecord {
    public static final int TYPE = 0x0409;

    public ExObjList(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }
}
