/*
 * Decodes little-endian record values from the wrapped stream, building words from two readByte
 * calls and double words from two words; readByte, readBytes and skipBytes are left to subclasses.
 * Points and rectangles are read as signed 16-bit or 32-bit coordinates depending on compactMode.
 * Each one read also widens the public bounds fields, so after a pass they hold the extent of
 * every coordinate seen.
 */
package com.lanrobex.metafile.base;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the values of metafile records from a stream; keeps the bounds of the points and rectangles read.
 */
public abstract class StreamReader implements EmfInputStream {

	protected InputStream stream;

	/**
	 * Points and rectangles are 16-bit (WMF) rather than 32-bit (EMF).
	 */
	protected boolean compactMode;

	public float boundsLeft;
	public float boundsTop;
	public float boundsRight;
	public float boundsBottom;
	private boolean bounded;

	protected final InputStream getInputStream() {
		return stream;
	}

	@Override
	public final void skip(int n) throws IOException {
		skipBytes(n);
	}

	@Override
	public final void skipRest(int n) throws IOException {
		skipBytes(n);
	}

	@Override
	public final int readWord() throws IOException {
		int b0 = readByte();
		int b1 = readByte();
		if ((b0 | b1) < 0)
			return -1;
		// Bytes 0x34 then 0x12 give 0x1234; a negative result from either byte read gives -1.
		return b0 | (b1 << 8);
	}

	@Override
	public final int readUnsignedWord() throws IOException {
		return readWord() & 0xFFFF;
	}

	@Override
	public final int readSignedWord() throws IOException {
		// Casting to short sign-extends, so 0xFFFE becomes -2.
		return (short) readWord();
	}

	@Override
	public final int readDWord() throws IOException {
		// Java evaluates the left operand first, so the low word is read first: 0x5678 then 0x1234
		// give 0x12345678.
		return (readWord() & 0xFFFF) | (readWord() << 16);
	}

	@Override
	public final int readDoubleWord() throws IOException {
		return readDWord();
	}

	@Override
	public final int readInt() throws IOException {
		return readDWord();
	}

	@Override
	public final int readColorRef() throws IOException {
		int r = readByte();
		int g = readByte();
		int b = readByte();
		readByte();
		// Alpha is forced opaque: red 0x10, green 0x20 and blue 0x30 give 0xFF102030, and the
		// fourth byte is read only to consume it.
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}

	private int readCoordinate() throws IOException {
		return compactMode ? readSignedWord() : readInt();
	}

	@Override
	public final Point readPoint() throws IOException {
		Point p = new Point(readCoordinate(), readCoordinate());
		addBounds(p.x, p.y);
		return p;
	}

	@Override
	public final Rect readRect() throws IOException {
		Rect r = new Rect(readCoordinate(), readCoordinate(), readCoordinate(), readCoordinate());
		addBounds(r.left, r.top);
		addBounds(r.right, r.bottom);
		return r;
	}

	@Override
	public final Matrix readMatrix() throws IOException {
		float m11 = Float.intBitsToFloat(readDWord());
		float m12 = Float.intBitsToFloat(readDWord());
		float m21 = Float.intBitsToFloat(readDWord());
		float m22 = Float.intBitsToFloat(readDWord());
		float dx = Float.intBitsToFloat(readDWord());
		float dy = Float.intBitsToFloat(readDWord());
		Matrix m = new Matrix();
		// Android's Matrix is row-major, so x' = eM11*x + eM21*y + eDx and y' = eM12*x + eM22*y +
		// eDy.
		m.setValues(new float[] { m11, m21, dx, m12, m22, dy, 0, 0, 1 });
		return m;
	}

	private void addBounds(int x, int y) {
		// The first coordinate seeds all four edges, so a default 0,0 never enters; for example,
		// (5,3) then (-2,7) give left -2, top 3, right 5 and bottom 7.
		if (!bounded) {
			boundsLeft = boundsRight = x;
			boundsTop = boundsBottom = y;
			bounded = true;
		}
		boundsLeft = Math.min(boundsLeft, x);
		boundsTop = Math.min(boundsTop, y);
		boundsRight = Math.max(boundsRight, x);
		boundsBottom = Math.max(boundsBottom, y);
	}
}
