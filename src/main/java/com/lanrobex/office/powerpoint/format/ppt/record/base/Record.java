package com.lanrobex.office.powerpoint.format.ppt.record.base;

/**
 * An atom: a record whose body holds data rather than other records.
 */
public abstract class Record extends RecordParser {
}
