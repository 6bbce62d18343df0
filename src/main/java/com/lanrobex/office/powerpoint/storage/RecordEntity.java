package com.lanrobex.office.powerpoint.storage;

import com.lanrobex.office.powerpoint.extractor.Entity;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.io.RecordType;

/**
 * A part of a .ppt file: a record read from the "PowerPoint Document" or "Current User" stream.
 */
public final class RecordEntity extends Entity {
	private RecordParser record;
	private RecordType type;

	public RecordEntity(PartName partName) {
		super(partName);
	}

	public final RecordParser getRecord() {
		return record;
	}

	public final void setRecord(RecordParser record) {
		this.record = record;
	}

	public final void setType(RecordType type) {
		this.type = type;
	}
}
