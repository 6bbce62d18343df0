package com.lanrobex.office.powerpoint.binary.file.record.header;

import com.lanrobex.office.common.LittleEndian;

/**
 * Four colors read from 16 bytes, one 4-byte color value each.
 */
public final class ColorEntry
{
    private int[] colors = new int[4];

    public ColorEntry(byte[] data)
    {
        for (int i = 0; i != colors.length; i++)
        {
            colors[i] = LittleEndian.readInt(data, i * 4);
        }
    }
}
