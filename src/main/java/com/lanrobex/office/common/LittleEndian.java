/*
 * Reads and writes 16- and 32-bit integers stored low byte first in a byte array at a given
 * offset. The get variants delegate to the read methods, and the unsigned ones widen the result
 * and mask it so the sign bit counts as value.
 */
package com.lanrobex.office.common;

public final class LittleEndian
{

    public static int readInt(byte data[], int offset)
    {
        int j = offset;
        // Masking each byte with 0xff stops its sign from spreading; bytes 01 02 03 04 read as
        // 0x04030201.
        int k = 0xff & data[j];
        offset = j + 1;
        j = (0xff & data[offset]) << 8;
        offset++;
        int l = (0xff & data[offset]) << 16;
        offset++;
        return (0xff & data[offset]) << 24 | l | j | k << 0;
    }

    public static void writeInt(byte data[], int offset, int value)
    {
        int k = offset;
        int l = value >>> 0 & 0xff;
        offset = k + 1;
        data[k] = (byte)l;
        l = value >>> 8 & 0xff;
        k = offset + 1;
        data[offset] = (byte)l;
        l = value >>> 16 & 0xff;
        data[k] = (byte)l;
        l = value >>> 24 & 0xff;
        data[k + 1] = (byte)l;
    }

    public static short readShort(byte data[], int offset)
    {
        return (short)((0xff & data[offset]) << 0 | ((0xff & data[offset + 1]) << 8));
    }

    public static void writeShort(byte data[], int offset, int value)
    {
        int k = value >>> 0 & 0xff;
        data[offset] = (byte)k;
        int l = offset + 1;
        value = value >>> 8 & 0xff;
        data[l] = (byte)value;
    }

    public static int getInt(byte data[], int offset)
    {
        return readInt(data, offset);
    }

    public static long getUInt(byte data[], int offset)
    {
        // Masking into a long keeps the top bit as value, so bytes ff ff ff ff give 4294967295
        // rather than -1.
        return readInt(data, offset) & 0xFFFFFFFFL;
    }

    public static short getShort(byte data[], int offset)
    {
        return readShort(data, offset);
    }

    public static int getUShort(byte data[], int offset)
    {
        // Bytes ff ff give 65535 here instead of the -1 from getShort.
        return readShort(data, offset) & 0xFFFF;
    }
}
