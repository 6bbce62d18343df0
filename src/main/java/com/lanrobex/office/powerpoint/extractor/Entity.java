package com.lanrobex.office.powerpoint.extractor;

/**
 * A part of a document, kept in the {@link EntityStore} under its part name.
 */
public abstract class Entity {

	private final PartName partName;

	protected Entity(PartName partName) {
		this.partName = partName;
	}

	public final PartName getPartName() {
		return partName;
	}
}
