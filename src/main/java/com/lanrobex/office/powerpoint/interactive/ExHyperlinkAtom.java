/*
 * Parses a fixed-layout hyperlink atom: after the 8-byte header come a 64-byte UTF-16LE name
 * buffer, then an action byte and three flag bytes, which the getters expose as masked bits.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

import java.io.UnsupportedEncodingException;

public class ExHyperlinkAtom extends Record {
    public static final int TYPE = 4023;
    private byte[] nameBuffer;
    private byte action;
    private byte flags;
    private byte flags2;
    private byte flags3;
    private String name;

    public ExHyperlinkAtom(byte[] buffer, int start, int length) {
        readHeader(buffer, start);
        int offset = start;
        this.nameBuffer = new byte[64];
        // The name buffer starts right after the header, so the action byte lands at start+72 and
        // the last flag byte at start+75.
        System.arraycopy(buffer, offset + 0 + 8, this.nameBuffer, 0, 64);
        offset = offset + 64;
        this.action = buffer[offset + 8];
        offset++;
        this.flags = buffer[offset + 8];
        offset++;
        this.flags2 = buffer[offset + 8];
        offset++;
        this.flags3 = buffer[offset + 8];
        this.name = parseName();
    }

    private String parseName() {
        String str = null;
        int offset = 0;
        // Only whole two-byte units are scanned: a zero unit at offset 6 yields a three-character
        // name, while a buffer with no zero unit leaves the name null.
        while (offset < 64) {
            if (this.nameBuffer[offset] == (byte) 0 && this.nameBuffer[offset + 1] == (byte) 0) {
                try {
                    str = new String(this.nameBuffer, 0, offset, "UTF-16LE");
                    break;
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e.getMessage(), e);
                }
            }
            offset += 2;
        }
        return str;
    }

    public final short getType() {
        // Returns the header's instance value, not the record type.
        return getInstance();
    }

    public final byte getAction() {
        return this.action;
    }

    public final boolean isEnabled() {
        return (this.flags & 1) != 0;
    }

    public final boolean isVisible() {
        return (this.flags2 & 4) != 0;
    }

    public final short getSubType() {
        // For flags3 0x53 this gives subtype 3, and the mask below keeps the high four bits, 0x50.
        return (short) (this.flags3 & 3);
    }

    public final short getSubTypeMask() {
        return (short) (this.flags3 & 240);
    }

    public final String getName() {
        return this.name;
    }
}
