package com.lanrobex.office.powerpoint.c.a.b.records;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class DataRecordTest {

	/** A CurrentUserAtom as LibreOffice writes it: the ANSI user name and no Unicode one. */
	@Test
	public void currentUserWithoutTheUnicodeNameGivesTheEditOffset() {
		// 35 bytes: an 8-byte header and a 27-byte body ending at relVersion, with no Unicode name
		// after it.
		ByteBuffer b = ByteBuffer.allocate(35).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 0).putShort((short) DataRecord.TYPE).putInt(27);
		b.putInt(20).putInt(0xE391C05F).putInt(1234).putShort((short) 3).putShort((short) 0x03F4);
		b.put((byte) 3).put((byte) 0).putShort((short) 0).put("abc".getBytes()).putInt(8);

		// 1234 is the body's third field.
		assertEquals(1234, new DataRecord(b.array(), 0, 35).getShapeCount());
	}
}
