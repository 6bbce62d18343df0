package com.lanrobex.office.powerpoint.format.binary.records.ole;

import com.lanrobex.office.common.binary.art.PictureData;
import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * ExOleObjStg: the storage of an embedded OLE object. Instance 1: a 4-byte size, then
 * the storage compressed with zlib; instance 0: the storage as it is.
 */
public class ExternalOleObject extends Record {
	public static final int TYPE = 4113;

	private int persistId;
	private byte[] data;

	public ExternalOleObject(byte[] source, int start, int len) {
		readHeader(source, start);
		if (getInstance() == 1) {
			data = PictureData.inflate(source, start + 12, getLength() - 4);
		} else {
			data = new byte[getLength()];
			System.arraycopy(source, start + 8, data, 0, data.length);
		}
	}

	public final void setPersistId(int persistId) {
		this.persistId = persistId;
	}

	public final byte[] getData() {
		return data;
	}
}
