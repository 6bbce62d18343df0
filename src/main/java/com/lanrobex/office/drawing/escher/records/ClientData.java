package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.powerpoint.binary.model.records.placeholder.PlaceholderData;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * OfficeArtClientData: data of the host application (in a presentation, PowerPoint records) for a shape.
 */
public class ClientData extends DrawingObject {
	public static final int TYPE = 0xF011;
	public static final short TYPE_ID = (short) TYPE;

	/** The OEPlaceholderAtom among the records of the data, or null. */
	public final PlaceholderData getPlaceholderAtom() {
		RecordParser[] records = RecordParser.parse(data, 0, data.length);
		for (int i = 0; i != records.length; i++) {
			if (records[i] instanceof PlaceholderData) {
				return (PlaceholderData) records[i];
			}
		}
		return null;
	}
}
