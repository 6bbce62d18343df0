/*
 * Reads a metafile stream one record at a time. readRecord parses the file's leading header once
 * and caches it as a GlyphMetrics. readHeader then reads each record's size and type words, builds
 * the matching Record subclass, lets that record read its own body and passes the start offset and
 * header to alignRecord. The compact flag only affects the header if setCompactMode is called
 * before the first readRecord call, because that call builds and caches the header. Type codes
 * with no case become UnknownRecord, and records implementing Unsupported are logged before being
 * read like the rest.
 */
package com.lanrobex.doc.render;

import com.lanrobex.metafile.render.RecordReader;
import com.lanrobex.metafile.render.Header;
import com.lanrobex.metafile.render.RecordHeader;
import com.lanrobex.metafile.render.Unsupported;
import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.wmf.util.UnsupportedRecordLog;
import com.lanrobex.metafile.wmf.records.Record1078;
import com.lanrobex.metafile.wmf.records.Record527;
import com.lanrobex.metafile.wmf.records.Record1565;
import com.lanrobex.metafile.wmf.records.Record299;
import com.lanrobex.metafile.wmf.records.Record2074;
import com.lanrobex.metafile.wmf.records.Record1336;
import com.lanrobex.metafile.wmf.records.Record804;
import com.lanrobex.metafile.wmf.records.Record805;
import com.lanrobex.metafile.wmf.records.Record1051;
import com.lanrobex.metafile.wmf.records.Record313;
import com.lanrobex.metafile.wmf.records.Record295;
import com.lanrobex.metafile.wmf.records.Record1564;
import com.lanrobex.metafile.wmf.records.Record30;
import com.lanrobex.metafile.wmf.records.Record1042;
import com.lanrobex.metafile.wmf.records.Record1040;
import com.lanrobex.metafile.wmf.records.Record300;
import com.lanrobex.metafile.wmf.records.Record301;
import com.lanrobex.metafile.wmf.records.Record564;
import com.lanrobex.metafile.wmf.records.Record513;
import com.lanrobex.metafile.wmf.records.Record258;
import com.lanrobex.metafile.wmf.records.Record259;
import com.lanrobex.metafile.wmf.records.Record561;
import com.lanrobex.metafile.wmf.records.Record1055;
import com.lanrobex.metafile.wmf.records.Record262;
import com.lanrobex.metafile.wmf.records.Record260;
import com.lanrobex.metafile.wmf.records.Record302;
import com.lanrobex.metafile.wmf.records.Record264;
import com.lanrobex.metafile.wmf.records.Record2071;
import com.lanrobex.metafile.wmf.records.Record521;
import com.lanrobex.metafile.wmf.records.Record522;
import com.lanrobex.metafile.wmf.records.Record526;
import com.lanrobex.metafile.wmf.records.Record525;
import com.lanrobex.metafile.wmf.records.Record524;
import com.lanrobex.metafile.wmf.records.Record523;
import com.lanrobex.metafile.wmf.records.Record3907;
import com.lanrobex.metafile.wmf.records.Record1313;
import com.lanrobex.metafile.wmf.records.UnknownRecord;
import com.lanrobex.metafile.wmf.records.Record2338;
import com.lanrobex.metafile.wmf.records.Record2096;
import com.lanrobex.metafile.wmf.records.Record764;
import com.lanrobex.metafile.wmf.records.Record763;
import com.lanrobex.metafile.wmf.records.Record247;
import com.lanrobex.metafile.wmf.records.Record505;
import com.lanrobex.metafile.wmf.records.Record762;
import com.lanrobex.metafile.wmf.records.Record1791;
import com.lanrobex.metafile.wmf.records.Record496;
import com.lanrobex.metafile.wmf.records.Record322;
import com.lanrobex.metafile.wmf.records.Record0;
import com.lanrobex.metafile.wmf.records.Record1048;
import com.lanrobex.metafile.wmf.records.Record1574;
import com.lanrobex.metafile.wmf.records.Record1045;
import com.lanrobex.metafile.wmf.records.Record1352;
import com.lanrobex.metafile.wmf.records.Record2610;
import com.lanrobex.metafile.wmf.records.Record552;
import com.lanrobex.metafile.wmf.records.Record1065;
import com.lanrobex.metafile.wmf.records.Record1046;
import com.lanrobex.metafile.wmf.records.Record298;
import com.lanrobex.metafile.wmf.records.Record531;
import com.lanrobex.metafile.wmf.records.Record532;
import com.lanrobex.metafile.wmf.records.Record544;
import com.lanrobex.metafile.wmf.records.Record529;

import java.io.IOException;
import java.io.InputStream;

public final class DocumentReader extends RecordReader {
	/**
	 * Selects the short header layout in GlyphMetrics. It is read only when metrics is first
	 * built, so changing it after the first readRecord call leaves the parsed header unchanged.
	 */
	private boolean compactMode = false;

	private ReaderState state;

	/**
	 * Cached header, null until the first readRecord call. After that call, every readRecord
	 * returns this same object without touching the stream.
	 */
	private GlyphMetrics metrics;

	/**
	 * Uses little-endian byte order by default.
	 */
	public DocumentReader(InputStream stream) {
		this(stream, true);
	}

	public DocumentReader(InputStream stream, boolean littleEndian) {
		super(stream, littleEndian);

		state = new ReaderState();
	}

	/**
	 * Parses the header lazily from the current stream position on the first call only. Later
	 * calls return the cached object and consume no bytes.
	 */
	@Override
	public final Header readRecord() throws IOException {
		if (metrics == null)
			metrics = new GlyphMetrics(this, compactMode);
		return metrics;
	}

	/**
	 * Only has an effect if called before the first readRecord, since the header is parsed once
	 * and then reused.
	 */
	public final void setCompactMode(boolean compact) {
		compactMode = compact;
	}

	/**
	 * Reads one record: a doubleword size counted in 16-bit words, a word type code, then the
	 * body. Returns null when the type code is -1, and in that case no record body is read.
	 */
	@Override
	public final Record readHeader() throws IOException {
		// the size field counts 16-bit words
		long size = readDoubleWord() * 2;
		int code = readWord();
		// The 6 subtracted covers the 4-byte size and the 2-byte code already consumed, so the
		// header holds only the body length. For example, a size of 10 words gives 20 bytes and a
		// body of 14.
		if (code != -1)
			header = new RecordHeader(code, size - 6L);
		else
			header = null;
		if (header == null) {
			return null;
		}

		// Body length in bytes, handed to Record.read so the record knows how many bytes belong to
		// it.
		int param = (int) header.getSize();
		int type = header.getType();
		Record record;
		// Maps each known type code to its own record class. A code without a case falls to
		// default and leaves record null.
		switch (type) {
		case 0:
			record = new Record0();
			break;
		case 30:
			record = new Record30();
			break;
		case 247:
			record = new Record247();
			break;
		case 258:
			record = new Record258();
			break;
		case 259:
			record = new Record259();
			break;
		case 260:
			record = new Record260();
			break;
		case 262:
			record = new Record262();
			break;
		case 264:
			record = new Record264();
			break;
		case 295:
			record = new Record295();
			break;
		case 298:
			record = new Record298();
			break;
		case 299:
			record = new Record299();
			break;
		case 300:
			record = new Record300();
			break;
		case 301:
			record = new Record301();
			break;
		case 302:
			record = new Record302();
			break;
		case 313:
			record = new Record313();
			break;
		case 322:
			record = new Record322();
			break;
		case 496:
			record = new Record496();
			break;
		case 505:
			record = new Record505();
			break;
		case 513:
			record = new Record513();
			break;
		case 521:
			record = new Record521();
			break;
		case 522:
			record = new Record522();
			break;
		case 523:
			record = new Record523();
			break;
		case 524:
			record = new Record524();
			break;
		case 525:
			record = new Record525();
			break;
		case 526:
			record = new Record526();
			break;
		case 527:
			record = new Record527();
			break;
		case 529:
			record = new Record529();
			break;
		case 531:
			record = new Record531();
			break;
		case 532:
			record = new Record532();
			break;
		case 544:
			record = new Record544();
			break;
		case 552:
			record = new Record552();
			break;
		case 561:
			record = new Record561();
			break;
		case 564:
			record = new Record564();
			break;
		case 762:
			record = new Record762();
			break;
		case 763:
			record = new Record763();
			break;
		case 764:
			record = new Record764();
			break;
		case 804:
			record = new Record804();
			break;
		case 805:
			record = new Record805();
			break;
		case 1040:
			record = new Record1040();
			break;
		case 1042:
			record = new Record1042();
			break;
		case 1045:
			record = new Record1045();
			break;
		case 1046:
			record = new Record1046();
			break;
		case 1048:
			record = new Record1048();
			break;
		case 1051:
			record = new Record1051();
			break;
		case 1055:
			record = new Record1055();
			break;
		case 1065:
			record = new Record1065();
			break;
		case 1078:
			record = new Record1078();
			break;
		case 1313:
			record = new Record1313();
			break;
		case 1336:
			record = new Record1336();
			break;
		case 1352:
			record = new Record1352();
			break;
		case 1564:
			record = new Record1564();
			break;
		case 1565:
			record = new Record1565();
			break;
		case 1574:
			record = new Record1574();
			break;
		case 1791:
			record = new Record1791();
			break;
		case 2071:
			record = new Record2071();
			break;
		case 2074:
			record = new Record2074();
			break;
		case 2096:
			record = new Record2096();
			break;
		case 2338:
			record = new Record2338();
			break;
		case 2610:
			record = new Record2610();
			break;
		case 3907:
			record = new Record3907();
			break;
		default:
			record = null;
			break;
		}
		// An unmatched code still produces a record that carries its type. Because of this, the
		// caller gets a record, not null, for every code except -1.
		if (record == null)
			record = new UnknownRecord(type);
		// unsupported records are reported but still read
		if (record instanceof Unsupported)
			UnsupportedRecordLog.log(header.getType());
		// start is captured before record.read advances position, so alignRecord receives the
		// offset where this record's body began along with its header.
		long start = position;
		record.read(this, param);
		alignRecord(start, header);
		return record;
	}
}
