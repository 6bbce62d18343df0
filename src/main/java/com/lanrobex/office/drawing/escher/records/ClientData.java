package com.lanrobex.office.drawing.escher.records;

/**
 * OfficeArtClientData: data of the host application (in a presentation, PowerPoint records) for a shape.
 */
public class ClientData extends DrawingObject {
	public static final int TYPE = 0xF011;
	public static final short TYPE_ID = (short) TYPE;
}
