/*
 * Builds one shape-options record by hand and checks that it is read whole, with its simple line
 * width, its vertex array and its segment entries.
 */
package com.lanrobex.office.drawing.escher.records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.drawing.escher.properties.ArrayProperty;
import com.lanrobex.office.drawing.path.SegmentTypes;

import org.junit.Test;

public class ShapeOptionsTest {

	@Test
	public void readsSimpleAndComplexPropertiesInTheirOrder() {
		// an OfficeArtFOPT of three entries: pVertices (complex), lineWidth, pSegmentInfo (complex)
		byte[] vertices = {2, 0, 2, 0, (byte) 0xF0, (byte) 0xFF, 1, 0, 2, 0, 3, 0, 4, 0};
		// Arrays open with a count, an allocated count and an element size; the vertices' 0xFFF0
		// gives 4-byte elements, as element 1, {3,0,4,0}, shows.
		byte[] segments = {2, 0, 2, 0, 2, 0, 0x00, 0x40, 0x01, 0x60};
		byte[] data = new byte[8 + 18 + vertices.length + segments.length];
		// Version 3 in the low nibble and instance 3 as the number of entries; the length leaves
		// out the 8-byte header.
		LittleEndian.writeShort(data, 0, 3 << 4 | 3);
		LittleEndian.writeShort(data, 2, 0xF00B);
		LittleEndian.writeInt(data, 4, data.length - 8);
		// Entries are 6 bytes, an id and a 4-byte value; with 0x8000 set, the value is the byte
		// length of data kept after all entries in entry order, so the vertices start at 26.
		entry(data, 8, 0x8145, vertices.length);
		entry(data, 14, 0x01CB, 12700);
		entry(data, 20, 0x8146, segments.length);
		System.arraycopy(vertices, 0, data, 26, vertices.length);
		System.arraycopy(segments, 0, data, 26 + vertices.length, segments.length);

		DrawingReader reader = new DrawingReader();
		ShapeOptions options = (ShapeOptions) reader.read(data, 0);
		assertEquals(data.length, options.read(data, 0, reader));
		assertEquals(12700, options.getProperty(0x1CB).getValue());
		assertFalse(options.getProperty(0x1CB) instanceof ArrayProperty);
		ArrayProperty points = (ArrayProperty) options.getProperty(0x145);
		assertEquals(2, points.getCount());
		assertArrayEquals(new byte[] {3, 0, 4, 0}, points.getElement(1));
		assertArrayEquals(SegmentTypes.CLOSE, SegmentTypes.getEntry(1, options.getSegmentInfo()));
	}

	private static void entry(byte[] data, int offset, int opid, int value) {
		LittleEndian.writeShort(data, offset, opid);
		LittleEndian.writeInt(data, offset + 2, value);
	}
}
