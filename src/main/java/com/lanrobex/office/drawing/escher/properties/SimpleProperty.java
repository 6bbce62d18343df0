package com.lanrobex.office.drawing.escher.properties;

/**
 * A shape property (OfficeArtFOPTE): its identifier and its 4-byte value.
 */
public class SimpleProperty {
	private final int id;
	private final int value;

	public SimpleProperty(int id, int value) {
		this.id = id;
		this.value = value;
	}

	public final int getId() {
		return id;
	}

	public final int getValue() {
		return value;
	}
}
