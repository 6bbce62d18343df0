package com.lanrobex.office.drawing.escher.records;

/**
 * OfficeArtSecondaryFOPT: a second shape property table, laid out as OfficeArtFOPT.
 */
public class SecondaryOptions extends ShapeOptions {
	public static final int TYPE = 0xF121;
	public static final short TYPE_ID = (short) TYPE;
}
