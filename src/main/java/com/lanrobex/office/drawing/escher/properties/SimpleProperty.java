package com.lanrobex.office.drawing.escher.properties;

/**
 * A shape property (OfficeArtFOPTE): its identifier and its 4-byte value.
 */
public class SimpleProperty {
	private final int id;
	private final int value;
	private final boolean blipId;

	public SimpleProperty(int id, int value, boolean blipId) {
		this.id = id;
		this.value = value;
		this.blipId = blipId;
	}

	public final int getId() {
		return id;
	}

	public final int getValue() {
		return value;
	}

	/** fBid: the value is an index into the blip store. */
	public final boolean isBlipId() {
		return blipId;
	}
}
