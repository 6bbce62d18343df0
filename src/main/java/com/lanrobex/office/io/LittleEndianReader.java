/*
 * Reads one 32-bit integer stored low byte first in the four bytes from offset to offset+3.
 */
package com.lanrobex.office.io;

public final class LittleEndianReader
{

    public static int readInt(byte data[], int offset)
    {
        int j = offset;
        int k = 0xff & data[j];
        int l = j + 1;
        offset = (data[l] & 0xff) << 8;
        l++;
        j = (data[l] & 0xff) << 16;
        l++;
        return (data[l] & 0xff) << 24 | j | offset | k << 0;
    }

}
