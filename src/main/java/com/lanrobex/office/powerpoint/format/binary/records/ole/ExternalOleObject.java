package com.lanrobex.office.powerpoint.format.binary.records.ole;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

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
			int size = LittleEndian.getInt(source, start + 8);
			Inflater inflater = new Inflater();
			inflater.setInput(source, start + 12, getLength() - 4);
			ByteArrayOutputStream out = new ByteArrayOutputStream(size);
			byte[] buffer = new byte[4096];
			try {
				while (!inflater.finished()) {
					int n = inflater.inflate(buffer);
					if (n == 0 && inflater.needsInput()) {
						break;
					}
					out.write(buffer, 0, n);
				}
			} catch (DataFormatException e) {
				throw new IllegalStateException(e);
			} finally {
				inflater.end();
			}
			data = out.toByteArray();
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
