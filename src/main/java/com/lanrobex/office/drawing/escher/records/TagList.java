package com.lanrobex.office.drawing.escher.records;

/**
 * OfficeArtDggContainer: the drawing group, with its blip store.
 */
public class TagList extends EscherContainer {
	public static final int TYPE = 0xF000;
}
