package com.lanrobex.office.drawing.path;

import com.lanrobex.office.common.LittleEndian;

/**
 * The segments of a custom shape's path (MS-ODRAW MSOPATHINFO, two bytes each, little-endian)
 * and the reading of the elements of the pVertices and pSegmentInfo arrays.
 */
public final class SegmentTypes {
	/** msopathMoveTo: one vertex */
	public static final byte[] MOVE_TO = {0x00, 0x40};
	/** msopathLineTo, one segment: one vertex */
	public static final byte[] LINE_TO = {0x01, 0x00};
	/** msopathCurveTo, one segment: a cubic Bezier curve through three vertices */
	public static final byte[] CURVE_TO = {0x01, 0x20};
	/** msopathEscape QuadraticBezier: a quadratic Bezier curve through two vertices */
	public static final byte[] QUAD_TO = {0x00, (byte) 0xA9};
	/** msopathEscape AutoCurve, written before the curve it shapes */
	public static final byte[] CURVE_ESCAPE_A = {0x00, (byte) 0xAD};
	/** msopathEscape CornerCurve, written before the curve it shapes */
	public static final byte[] CURVE_ESCAPE_B = {0x00, (byte) 0xAF};
	/** msopathEscape SymmetricCurve, written before a curve */
	public static final byte[] CURVE_PREFIX = {0x00, (byte) 0xB3};
	/** msopathEscape CornerLine, written before a line or the close of the path */
	public static final byte[] CONTROL = {0x00, (byte) 0xAE};
	/** msopathEscape NoFill: its vertex is not drawn */
	public static final byte[] SKIP = {0x00, (byte) 0xAA};
	/** msopathClose */
	public static final byte[] CLOSE = {0x01, 0x60};

	/**
	 * Returns element index of an IMsoArray (nElems, nElemsAlloc, cbElem, then the elements);
	 * a cbElem of 0xFFF0 stands for 4-byte elements.
	 */
	public static byte[] getEntry(int index, byte[] array) {
		int size = LittleEndian.getUShort(array, 4);
		if (size == 0xFFF0) {
			size = 4;
		}
		byte[] entry = new byte[size];
		System.arraycopy(array, 6 + index * size, entry, 0, size);
		return entry;
	}
}
