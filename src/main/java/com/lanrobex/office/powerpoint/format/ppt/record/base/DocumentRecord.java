package com.lanrobex.office.powerpoint.format.ppt.record.base;

/**
 * The base of the document container, the top record of the "PowerPoint Document" stream.
 */
public abstract class DocumentRecord extends ContainerRecord {
}
