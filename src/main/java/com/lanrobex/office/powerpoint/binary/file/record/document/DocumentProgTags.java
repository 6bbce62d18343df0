package com.lanrobex.office.powerpoint.binary.file.record.document;

import com.lanrobex.office.drawing.escher.records.DrawingObject;
import com.lanrobex.office.drawing.escher.records.DrawingReader;
import com.lanrobex.office.drawing.escher.records.TagList;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;

/**
 * Record whose bytes are read as a drawing object; its first child holds the
 * tag list.
 */
public class DocumentProgTags extends ContainerRecord {
    /**
     * The record type for PPT records.
     */
    public final static int TYPE = 0x040B;

    private TagList tags;

    public DocumentProgTags(byte[] buffer, int offset, int remaining) {
        readHeader(buffer, offset);

        // Right, read stuff into a byte array
        int size = Math.max(0, Math.min(remaining, buffer.length - offset));
        // The copy starts at offset, so it includes the 8-byte header, and the drawing reader
        // parses from byte 0. Its size is clamped to remaining and to what buffer still holds.
        byte[] fileHandle = new byte[size];
        System.arraycopy(buffer, offset, fileHandle, 0, size);
        DrawingReader reader = new DrawingReader();
        DrawingObject object = reader.read(fileHandle, 0);
        object.read(fileHandle, 0, reader);
        // The cast requires the first child to be a TagList. Any other type throws
        // ClassCastException.
        tags = (TagList) object.getChild(0);
    }

    public final TagList getTags() {
        return tags;
    }
}
