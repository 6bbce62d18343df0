/*
 * Parses an EMF stream into Record objects for playback. readRecord expects the stream to sit just
 * past the header record's type, consumes the rest of that record and turns its frame into a pixel
 * rectangle. readHeader then returns one record per call: it picks the class by type, lets the
 * record read its own body, and passes the start and size to alignRecord. The shared header field
 * holds the type and body size of the record being read. A type of -1 makes readHeader return
 * null.
 */
package com.lanrobex.metafile.wmf;

import android.graphics.Rect;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.records.AlphaBlend;
import com.lanrobex.metafile.emf.records.ArcTo;
import com.lanrobex.metafile.emf.records.BeginPath;
import com.lanrobex.metafile.emf.records.BitBlt;
import com.lanrobex.metafile.emf.records.Chord;
import com.lanrobex.metafile.emf.records.CloseFigure;
import com.lanrobex.metafile.emf.records.Comment;
import com.lanrobex.metafile.emf.records.CreateBrushIndirect;
import com.lanrobex.metafile.emf.records.CreateDibPatternBrush;
import com.lanrobex.metafile.emf.records.CreateFontIndirect;
import com.lanrobex.metafile.emf.records.CreatePen;
import com.lanrobex.metafile.emf.records.CreatePenIndirect;
import com.lanrobex.metafile.emf.records.DeleteObject;
import com.lanrobex.metafile.emf.records.Ellipse;
import com.lanrobex.metafile.emf.records.EndPath;
import com.lanrobex.metafile.emf.records.Eof;
import com.lanrobex.metafile.emf.records.ExtTextOutW;
import com.lanrobex.metafile.emf.records.FillPath;
import com.lanrobex.metafile.emf.records.IntersectClipRect;
import com.lanrobex.metafile.emf.records.LineTo;
import com.lanrobex.metafile.emf.records.ModifyWorldTransform;
import com.lanrobex.metafile.emf.records.MoveTo;
import com.lanrobex.metafile.emf.records.PolyPolygon16;
import com.lanrobex.metafile.emf.records.Polygon16;
import com.lanrobex.metafile.emf.records.Rectangle;
import com.lanrobex.metafile.emf.records.RestoreDc;
import com.lanrobex.metafile.emf.records.SelectClipRegion;
import com.lanrobex.metafile.emf.records.SelectObject;
import com.lanrobex.metafile.emf.records.SetViewportExtEx;
import com.lanrobex.metafile.emf.records.SetViewportOrgEx;
import com.lanrobex.metafile.emf.records.SetWindowExtEx;
import com.lanrobex.metafile.emf.records.SetWindowOrgEx;
import com.lanrobex.metafile.emf.records.StretchDibits;
import com.lanrobex.metafile.emf.records.StrokeAndFillPath;
import com.lanrobex.metafile.emf.records.StrokePath;
import com.lanrobex.metafile.render.FileHeader;
import com.lanrobex.metafile.render.RecordHeader;
import com.lanrobex.metafile.render.RecordReader;
import com.lanrobex.metafile.wmf.records.Record259;
import com.lanrobex.metafile.wmf.records.Record260;
import com.lanrobex.metafile.wmf.records.Record262;
import com.lanrobex.metafile.wmf.records.Record295;
import com.lanrobex.metafile.wmf.records.Record30;
import com.lanrobex.metafile.wmf.records.Record302;
import com.lanrobex.metafile.wmf.records.Record521;
import com.lanrobex.metafile.wmf.records.UnknownRecord;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the records of an EMF file whose record type (the signature) has been read.
 */
public final class WmfReader extends RecordReader {

	public WmfReader(InputStream inputStream) {
		super(inputStream);
	}

	/**
	 * Reads the EMR_HEADER after its type: its size, bounds, frame and reference device; the rest is skipped. The
	 * picture is the frame (in 0.01 mm) in device units, the units that the bounds and the records start from.
	 */
	@Override
	public FileHeader readRecord() throws IOException {
		int size = readDWord();
		readRect(); // bounds of what is drawn
		// The four ints are left, top, right, bottom in 0.01 mm units, in the order the Rect
		// constructor below takes them.
		int[] frame = { readInt(), readInt(), readInt(), readInt() };
		skip(32); // signature, version, bytes, records, handles, reserved, description, palette
		int deviceWidth = readInt(); // the reference device in pixels, then in millimetres
		int deviceHeight = readInt();
		// Device pixels over device width in 0.01 mm, using float division: 1920 px over 320 mm
		// gives 1920 / 32000 = 0.06 px per 0.01 mm. A zero millimetre count gives an infinite
		// scale instead of an ArithmeticException.
		float xScale = deviceWidth / (100f * readInt()); // pixels per 0.01 mm
		float yScale = deviceHeight / (100f * readInt());
		// A frame right edge of 21000 (210 mm) at a scale of 0.06 becomes Math.round(1260.0) =
		// 1260 px.
		final Rect bounds = new Rect(Math.round(frame[0] * xScale), Math.round(frame[1] * yScale),
				Math.round(frame[2] * xScale), Math.round(frame[3] * yScale));
		// Counting from the size field, this method has read 84 bytes: size 4, bounds 16, frame
		// 16, skipped 32 and device sizes 16. With the 4-byte type that makes 88, so this skips
		// whatever remains of the header record.
		skip(size - 88);
		// The lambda captures the final bounds, so every call on the returned FileHeader yields
		// the same Rect instance.
		return () -> bounds;
	}

	@Override
	public Record readHeader() throws IOException {
		int type = readDWord();
		int size = readDWord();
		if (type == -1) // end of the stream
			return null;
		// The size field counts the 8 bytes of type and size as well, so the body size kept in
		// header is size - 8.
		header = new RecordHeader(type, size - 8L);
		Record record;
		// Each call builds a fresh record, so every record keeps its own parsed state.
		switch (type) {
		case 9:
			record = new SetWindowExtEx();
			break;
		case 10:
			record = new SetWindowOrgEx();
			break;
		case 11:
			record = new SetViewportExtEx();
			break;
		case 12:
			record = new SetViewportOrgEx();
			break;
		case 14:
			record = new Eof();
			break;
		// the records of one value below 65536 play as the WMF record of the same function, that reads its low word
		case 17:
			record = new Record259();
			break;
		case 19:
			record = new Record262();
			break;
		case 20:
			record = new Record260();
			break;
		case 22:
			record = new Record302();
			break;
		case 24:
			record = new Record521();
			break;
		case 27:
			record = new MoveTo();
			break;
		case 29:
			record = new RestoreDc();
			break;
		// Type 30 maps to IntersectClipRect, while 33 maps to Record30: the numbers in the WMF
		// class names are WMF types, not the EMF types of this switch.
		case 30:
			record = new IntersectClipRect();
			break;
		case 33:
			record = new Record30();
			break;
		case 34:
			record = new Record295();
			break;
		case 36:
			record = new ModifyWorldTransform();
			break;
		case 37:
			record = new SelectObject();
			break;
		case 38:
			record = new CreatePen();
			break;
		case 39:
			record = new CreateBrushIndirect();
			break;
		case 40:
			record = new DeleteObject();
			break;
		case 42:
			record = new Ellipse();
			break;
		case 43:
			record = new Rectangle();
			break;
		case 46:
			record = new Chord();
			break;
		case 54:
			record = new LineTo();
			break;
		case 55:
			record = new ArcTo();
			break;
		case 59:
			record = new BeginPath();
			break;
		case 60:
			record = new EndPath();
			break;
		case 61:
			record = new CloseFigure();
			break;
		case 62:
			record = new FillPath();
			break;
		case 63:
			record = new StrokeAndFillPath();
			break;
		case 64:
			record = new StrokePath();
			break;
		case 70:
			record = new Comment();
			break;
		case 75:
			record = new SelectClipRegion();
			break;
		case 76:
			record = new BitBlt();
			break;
		case 81:
			record = new StretchDibits();
			break;
		case 82:
			record = new CreateFontIndirect();
			break;
		case 84:
			record = new ExtTextOutW();
			break;
		case 86:
			record = new Polygon16();
			break;
		case 91:
			record = new PolyPolygon16();
			break;
		case 94:
			record = new CreateDibPatternBrush();
			break;
		case 95:
			record = new CreatePenIndirect();
			break;
		case 114:
			record = new AlphaBlend();
			break;
		// An unlisted type is not rejected: it is still read and returned as an UnknownRecord that
		// keeps its type.
		default:
			record = new UnknownRecord(type);
			break;
		}
		// The position is captured before read, so alignRecord gets both where the body began and
		// its declared size.
		long start = position;
		// The long body size is narrowed to int. Records such as Record3907 use it to size their
		// trailing data.
		record.read(this, (int) header.getSize());
		alignRecord(start, header);
		return record;
	}
}
