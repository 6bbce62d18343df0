/*
 * Reads a 2-byte scheme index after the header, then two 16-byte blocks that become background and
 * foreground ColorEntry objects. len is never checked, so the buffer must hold start + 42 bytes,
 * or arraycopy throws.
 */
package com.lanrobex.office.powerpoint.binary.file.record.document.theme;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.powerpoint.binary.file.record.header.ColorEntry;
import com.lanrobex.office.common.LittleEndian;

public class ColorSchemeAtom
    extends Record
{
    public final static int TYPE = 0x177F;

    private short schemeIndex;

    /**
     * Each entry is read from 16 bytes.
     */
    private ColorEntry backgroundColors;
    private ColorEntry foregroundColors;
    
    public ColorSchemeAtom(byte[] buf, int start, int len)
    {
        readHeader( buf, start );

        int pos = 8;
        schemeIndex = LittleEndian.readShort(buf, start + pos);
        pos += 2;

        byte[] b = new byte[16];
        System.arraycopy( buf, start + pos, b, 0, b.length );
        pos += b.length;

        backgroundColors = new ColorEntry( b );

        // A fresh array is used, and the second block is copied from start + 26 (8 + 2 + 16).
        b = new byte[16];
        System.arraycopy( buf, start + pos, b, 0, b.length );

        foregroundColors = new ColorEntry( b );
    }
}
