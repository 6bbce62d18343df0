/*
 * Parses a diff container record. After the standard 8-byte record header it reads a second header
 * (version, instance, length), four single-byte flags, a diff type and a revision, which is 28
 * bytes from the record start in all. The diff type selects a descriptive container name, and any
 * bytes counted beyond the fixed part are copied out and parsed into child records with
 * RecordParser.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.diff;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.common.LittleEndian;

/**
 * 
 *         DiffContainer record
 * 
 */
public class DiffContainerRecord extends ContainerRecord {
	private short version;

	private short instance;

	private int length;

	private byte flagA;

	private byte flagB;

	private byte flagC;

	private byte flagD;

	private int diffType;

	private int revision;

	private byte[] payload;

	private String containerName;

	/**
	 * Package-private; source must hold at least start + 28 bytes for the fixed fields to be read.
	 */
	DiffContainerRecord(byte[] source, int start) {

		readHeader(source, start);

		// These fields start after the 8 bytes already consumed by readHeader, so they form a
		// separate inner header rather than a second read of the record header.
		int offset = start + 8;
		version = LittleEndian.getShort(source, offset);
		offset += 2;
		instance = LittleEndian.getShort(source, offset);
		offset += 2;
		length = LittleEndian.getInt(source, offset);
		offset += 4;
		flagA = source[offset++];
		flagB = source[offset++];
		flagC = source[offset++];
		flagD = source[offset++];
		diffType = LittleEndian.getInt(source, offset);
		offset += 4;

		// A diff type not listed here, for example 0x1 or 0x8, leaves containerName null without
		// raising an error.
		switch (diffType) {
		case 0x0:
			containerName = "DocDiff10Container";
			break;
		case 0x2:
			containerName = "SlideDiffContainer";
			break;
		case 0x3:
			containerName = "MainMasterDiffContainer";
			break;
		case 0x4:
			containerName = "SlideListDiffContainer";
			break;
		case 0x5:
			containerName = "MasterListDiffContainer";
			break;
		case 0x6:
			containerName = "ShapeListDiffContainer";
			break;
		case 0x7:
			containerName = "ShapeDiffContainer";
			break;
		case 0x9:
			containerName = "TextDiffContainer";
			break;
		case 0xa:
			containerName = "NotesDiffContainer";
			break;
		case 0xb:
			containerName = "SlideShowDiffContainer";
			break;
		case 0xc:
			containerName = "HeaderFooterDiffContainer";
			break;
		case 0xe:
			containerName = "NamedShowDiffContainer";
			break;
		case 0xf:
			containerName = "NamedShowListDiffContainer";
			break;
		case 0x12:
			containerName = "RecolorInfoDiffContainer";
			break;
		case 0x13:
			containerName = "ExternalObjectDiffContainer";
			break;
		case 0x15:
			containerName = "TableListDiffContainer";
			break;
		case 0x16:
			containerName = "TableDiffContainer";
			break;
		case 0x17:
			containerName = "InteractiveInfoDiffContainer";
			break;
		}

		revision = LittleEndian.getInt(source, offset);
		offset += 4;

		// Any bytes beyond the fixed fields hold child records
		long payloadLength = (long) getRecordLength() - this.length - 8;
		// The length is computed as a long so the subtraction cannot wrap around int; for example,
		// a record length of 100 and an inner length of 20 give 72 payload bytes. Zero or a
		// negative result leaves payload null, and this constructor then does not assign children.
		if (payloadLength > 0) {
			// Rejects a payload longer than what remains after offset, so the copy below cannot
			// read past the end of source.
			if (payloadLength > source.length - offset) {
				throw new IllegalStateException(
						"DiffContainer child records exceed the available data");
			}
			payload = new byte[(int) payloadLength];
			System.arraycopy(source, offset, payload, 0, payload.length);
			// Children are parsed from the copy, so their offsets are relative to the payload and
			// start at 0.
			this.children = RecordParser.parseRecords(payload, 0, payload.length);
		}

	}

	public static final int TYPE = 12013;
}
