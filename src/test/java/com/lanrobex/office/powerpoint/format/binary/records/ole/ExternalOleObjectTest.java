/*
 * Builds ExternalOleObject records by hand and checks getData: with instance 1 the body is a
 * 4-byte little-endian uncompressed length followed by deflated bytes, which are inflated; with
 * instance 0 the body is returned as it stands.
 */
package com.lanrobex.office.powerpoint.format.binary.records.ole;

import static org.junit.Assert.assertArrayEquals;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

import java.util.zip.Deflater;

import org.junit.Test;

public class ExternalOleObjectTest {

	@Test
	public void inflatesACompressedStorageAndKeepsAPlainOne() {
		byte[] storage = "an embedded OLE storage".getBytes();
		Deflater deflater = new Deflater();
		deflater.setInput(storage);
		deflater.finish();
		// 100 bytes is room enough for the deflated short string; deflate returns how many bytes
		// it wrote.
		byte[] packed = new byte[100];
		int n = deflater.deflate(packed);
		byte[] body = new byte[4 + n];
		LittleEndian.writeInt(body, 0, storage.length);
		System.arraycopy(packed, 0, body, 4, n);
		assertArrayEquals(storage, read(1, body));
		assertArrayEquals(storage, read(0, storage));
	}

	private static byte[] read(int instance, byte[] body) {
		byte[] record = new byte[8 + body.length];
		// The 8-byte header: the instance goes in the upper 12 bits of the first short with the
		// low 4 bits left 0, then the record type, then the body length.
		LittleEndian.writeShort(record, 0, instance << 4);
		LittleEndian.writeShort(record, 2, ExternalOleObject.TYPE);
		LittleEndian.writeInt(record, 4, body.length);
		System.arraycopy(body, 0, record, 8, body.length);
		return ((ExternalOleObject) RecordParser.parseRecord(record, 0)).getData();
	}
}
