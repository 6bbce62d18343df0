package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.powerpoint.binary.model.records.placeholder.PlaceholderData;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * OfficeArtClientData: data of the host application (in a presentation, PowerPoint records) for a shape.
 */
public class ClientData extends DrawingObject {
	public static final int TYPE = 0xF011;
	public static final short TYPE_ID = (short) TYPE;

	/**
	 * The OEPlaceholderAtom among the records of the data, or null. The records are read one by one up to
	 * it: a record after it (Apache POI writes a RoundTripHFPlaceholder12Atom whose header declares more
	 * bytes than follow) is not read.
	 */
	public final PlaceholderData getPlaceholderAtom() {
		int pos = 0;
		while (pos + 8 <= data.length) {
			RecordParser record = RecordParser.parseRecord(data, pos);
			if (record instanceof PlaceholderData) {
				return (PlaceholderData) record;
			}
			pos += 8 + record.getLength();
		}
		return null;
	}
}
