package com.lanrobex.office.powerpoint.binary.file.record.interactive;

import com.lanrobex.office.powerpoint.binary.file.record.document.font.EmbeddedFont;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * DocumentTextInfoContainer: the default text styles and fonts of the document.
 */
public class SlideMaster extends ContainerRecord {
    public static final int TYPE = 0x03F2;

    public SlideMaster(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }

    /** fontCollection: the fonts that the text of the document names by index. */
    public final EmbeddedFont getStyles() {
        for (int i = 0; i != children.length; i++) {
            if (children[i] instanceof EmbeddedFont) {
                return (EmbeddedFont) children[i];
            }
        }
        return null;
    }
}
