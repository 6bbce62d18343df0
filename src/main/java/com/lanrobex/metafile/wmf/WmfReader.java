package com.lanrobex.metafile.wmf;

import android.graphics.Rect;

import com.lanrobex.metafile.emf.Record;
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
import com.lanrobex.metafile.emf.records.FillPath;
import com.lanrobex.metafile.emf.records.IntersectClipRect;
import com.lanrobex.metafile.emf.records.LineTo;
import com.lanrobex.metafile.emf.records.ModifyWorldTransform;
import com.lanrobex.metafile.emf.records.MoveTo;
import com.lanrobex.metafile.emf.records.RestoreDc;
import com.lanrobex.metafile.emf.records.SelectClipRegion;
import com.lanrobex.metafile.emf.records.SelectObject;
import com.lanrobex.metafile.emf.records.StretchDibits;
import com.lanrobex.metafile.emf.records.StrokeAndFillPath;
import com.lanrobex.metafile.emf.records.StrokePath;
import com.lanrobex.metafile.render.FileHeader;
import com.lanrobex.metafile.render.RecordHeader;
import com.lanrobex.metafile.render.RecordReader;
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
	 * Reads the EMR_HEADER after its type: its size and bounds; the rest is skipped.
	 */
	@Override
	public FileHeader readRecord() throws IOException {
		int size = readDWord();
		final Rect bounds = readRect();
		skip(size - 24);
		return () -> bounds;
	}

	@Override
	public Record readHeader() throws IOException {
		int type = readDWord();
		int size = readDWord();
		if (type == -1) // end of the stream
			return null;
		header = new RecordHeader(type, size - 8L);
		Record record;
		switch (type) {
		case 14:
			record = new Eof();
			break;
		case 27:
			record = new MoveTo();
			break;
		case 29:
			record = new RestoreDc();
			break;
		case 30:
			record = new IntersectClipRect();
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
		case 94:
			record = new CreateDibPatternBrush();
			break;
		case 95:
			record = new CreatePenIndirect();
			break;
		default:
			record = new UnknownRecord(type);
			break;
		}
		long start = position;
		record.read(this, (int) header.getSize());
		alignRecord(start, header);
		return record;
	}
}
