package com.lanrobex.office.powerpoint.format.ppt.record.base;

/**
 * A container record (version 0xF): its body is a sequence of records.
 */
public abstract class ContainerRecord extends Record {
	protected RecordParser[] children;
	protected RecordParser[] childRecords;
	protected RecordParser[] records;
}
