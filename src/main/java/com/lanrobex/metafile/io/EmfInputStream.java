package com.lanrobex.metafile.io;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.IOException;

/**
 * Little-endian reading of metafile records.
 */
public interface EmfInputStream {

	int readByte() throws IOException;

	int readBytes(byte[] buf) throws IOException;

	void skipBytes(int n) throws IOException;

	void skip(int n) throws IOException;

	/** Skips the n bytes left in the record. */
	void skipRest(int n) throws IOException;

	/** An unsigned 16-bit value, or -1 at the end of the stream. */
	int readWord() throws IOException;

	int readUnsignedWord() throws IOException;

	int readSignedWord() throws IOException;

	int readDWord() throws IOException;

	int readDoubleWord() throws IOException;

	int readInt() throws IOException;

	/** A COLORREF (red, green, blue, reserved) as an opaque ARGB color. */
	int readColorRef() throws IOException;

	Point readPoint() throws IOException;

	/** A rectangle as left, top, right, bottom. */
	Rect readRect() throws IOException;

	/** A WMF rectangle: bottom, right, top, left, each a signed 16-bit value. */
	default Rect readWmfRect() throws IOException {
		int bottom = readSignedWord();
		int right = readSignedWord();
		int top = readSignedWord();
		return new Rect(readSignedWord(), top, right, bottom);
	}

	/** A WMF point: y, then x, each a signed 16-bit value. */
	default Point readWmfPoint() throws IOException {
		int y = readSignedWord();
		return new Point(readSignedWord(), y);
	}

	/** An EMF PointS: x, then y, each a signed 16-bit value. */
	default Point readPointS() throws IOException {
		int x = readSignedWord();
		return new Point(x, readSignedWord());
	}

	/** An XFORM: eM11, eM12, eM21, eM22, eDx, eDy. */
	Matrix readMatrix() throws IOException;
}
