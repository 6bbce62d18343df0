/*
 * Base builder for ShapeFill: subclasses supply the instance through newInstance, and build copies
 * the entries, indexes and EnumValue into it.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.ArrayList;
import java.util.List;

public abstract class StyleBuilder {
	protected List entries;
	protected EnumValue value;
	protected List indexes;

	public ShapeFill build() {
		ShapeFill value = newInstance();
		// The lists are handed over, not copied, so adding to this builder after build also
		// changes the built fill.
		value.entries = this.entries;
		value.indexes = this.indexes;
		value.value = this.value;
		return value;
	}

	protected abstract ShapeFill newInstance();

	public final StyleBuilder addIndex(int index) {
		this.indexes.add(index);
		return this;
	}

	public final StyleBuilder addEntry(ColorValue entry) {
		this.entries.add(entry);
		return this;
	}

	public final StyleBuilder setValue(EnumValue value) {
		this.value = value;
		return this;
	}

	protected StyleBuilder() {
		this.entries = new ArrayList();
		this.indexes = new ArrayList();
	}
}
