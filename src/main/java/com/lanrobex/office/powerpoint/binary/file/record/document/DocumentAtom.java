/*
 * Decodes the fixed body of a document atom and keeps any trailing bytes. The constructor reads
 * the header, then walks one running offset through the fixed-width fields in a set order.
 * Whatever lies past byte 48 is copied into a separate array. The getters only return the stored
 * values; the two flag bytes are exposed as booleans.
 */
package com.lanrobex.office.powerpoint.binary.file.record.document;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * Used at the start of all things DocumentContainer
 */
public class DocumentAtom
    extends Record
{
    public final static int TYPE = 1001;

    private int slideWidth;

    private int slideHeight;

    private int notesWidth;

    private int notesHeight;

    private int serverZoomFrac;

    private int serverZoomNum;

    private int firstSlideNumber;

    private int slideSizeType;

    private short slideScale;

    private short notesScale;

    private byte flagsA;
    private byte flagsB;

    private byte embeddedFontsFlag;
    private byte macrosFlag;


    private byte[] extraData;


    /**
     * Constructs a DocumentAtom from its bytes
     *
     * @param start 该Record在原始二进制数据中的偏移（已经包含Record头）。
     */
    public DocumentAtom(byte[] buf, int start, int len)
    {
        // Sizes below 48 are treated as 48
        int bodysize = len < 48 ? 48 : len;

        // Get the header.
        readHeader(buf, start);

        // Offsets count from start, and the first 8 bytes are the record header, so the first body
        // field is read at start + 8.
        int pos = 0 + 8;
        slideWidth = LittleEndian.readInt(buf, start + pos);
        pos += 4;
        slideHeight = LittleEndian.readInt(buf, start + pos);
        pos += 4;

        notesWidth = LittleEndian.readInt(buf, start + pos);
        pos += 4;
        notesHeight = LittleEndian.readInt(buf, start + pos);
        pos += 4;
        serverZoomFrac = LittleEndian.readInt(buf, start + pos);
        pos += 4;
        serverZoomNum = LittleEndian.readInt(buf, start + pos);
        pos += 4;
        firstSlideNumber = LittleEndian.readInt(buf, start + pos);
        pos += 4;
        slideSizeType = LittleEndian.readInt(buf, start + pos);
        pos += 4;
        // After eight 4-byte ints, pos is 40 here; the two 2-byte scales take it to 44, and the
        // four single flag bytes take it to 48.
        slideScale = LittleEndian.readShort(buf, start + pos);
        pos += 2;
        notesScale = LittleEndian.readShort(buf, start + pos);
        pos += 2;
        flagsA = buf[start + pos];
        pos += 1;
        flagsB = buf[start + pos];
        pos += 1;
        embeddedFontsFlag = buf[start + pos];
        pos += 1;
        macrosFlag = buf[start + pos];
        pos += 1;

        // The copy is capped by both the declared size and the real buffer end. For example, len
        // 60 with pos 48 asks for 12 extra bytes, but only 5 are copied if the buffer ends 5 bytes
        // later. A len of 48 or less gives an empty array.
        int available = buf.length - (start + pos);
        extraData = new byte[Math.max(0, Math.min(bodysize - pos, available))];

        System.arraycopy(buf, start + pos, extraData, 0, extraData.length);
    }


    public final int getSlideWidth()
    {
        return slideWidth;
    }


    public final int getSlideHeight()
    {
        return slideHeight;
    }


    public final int getNotesWidth()
    {
        return notesWidth;
    }


    public final int getNotesHeight()
    {
        return notesHeight;
    }


    public final int getServerZoomFrac()
    {
        return serverZoomFrac;
    }


    public final int getServerZoomNum()
    {
        return serverZoomNum;
    }


    public final int getSlideScale()
    {
        return slideScale;
    }


    public final int getNotesScale()
    {
        return notesScale;
    }


    /**
     * Any non-zero byte counts as true, not only 1.
     */
    public final boolean hasEmbeddedFonts()
    {
        return embeddedFontsFlag != 0;
    }


    public final boolean hasMacros()
    {
        return macrosFlag != 0;
    }
}
