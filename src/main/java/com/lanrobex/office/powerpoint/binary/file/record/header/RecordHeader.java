package com.lanrobex.office.powerpoint.binary.file.record.header;

import com.lanrobex.office.common.LittleEndian;

/**
 * Header for a PPT record. It consists of four 1-byte fields and the length
 * of the record.
 * <p>
 *<ul>
 * <li>version: Version of the record
 * <li>instance: Instance of the record
 * <li>typeCode: Type of the record
 * <li>reserved: Reserved byte
 * <li>length: Length of the record
 *</ul>
 */
public final class RecordHeader
{
    /**
     * @see #getVersion()
     */
    private byte version;

    /**
     * @see #getInstance()
     */
    private byte instance;

    /**
     * @see #getTypeCode()
     */
    private byte typeCode;

    /**
     * 保留字，仅仅是为了结构清晰，并没有任何实际意义。
     */
    private byte reserved;

    /**
     * @see #getLength()
     */
    private int length;

    /**
     * Constructs a new RecordHeader object given its four 1-byte fields.
     */
    public RecordHeader(byte version, byte instance, byte typeCode, byte reserved)
    {
        // This constructor leaves length at 0.
        this.version = version;
        this.instance = instance;
        this.typeCode = typeCode;
        this.reserved = reserved;
    }


    /**
     * Reads the header fields from the raw header bytes.
     */
    public RecordHeader(byte[] rawHeader)
    {
        // Each field is one whole byte, so rawHeader needs at least 4 bytes.
        version     = (byte) rawHeader[0];
        instance    = (byte) rawHeader[1];
        typeCode    = (byte) rawHeader[2];
        reserved    = (byte) rawHeader[3];
        length = LittleEndian.readInt(rawHeader, 0);
    }


    /**
     * @return Returns the version.
     */
    public final byte getVersion()
    {
        return version;
    }


    /**
     * @return Returns the instance.
     */
    public final byte getInstance()
    {
        // Java bytes are signed, so values from 0x80 to 0xFF are returned as negative numbers.
        return instance;
    }


    /**
     * @return Returns the typeCode.
     */
    public final byte getTypeCode()
    {
        return typeCode;
    }


    /**
     * @return Returns the length.
     */
    public final int getLength()
    {
        return length;
    }
}
