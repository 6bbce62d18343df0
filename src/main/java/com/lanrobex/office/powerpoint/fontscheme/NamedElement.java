/*
 * Base for elements identified by name: two instances are equal when they have the same runtime
 * class and equal names, and two null names count as equal.
 */
package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;

public abstract class NamedElement extends BaseContainer {
	protected NamedElement(PPTContext context, String name) {
		super(context);

		this.name = name;
	}

	protected String name;

	public final String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal;
		if (this == obj)
			equal = true;
		else if (obj == null)
			equal = false;
		else if (getClass() != obj.getClass())
			equal = false;
		else {
			final NamedElement other = (NamedElement) obj;
			if (name == null) {
				if (other.name != null)
					equal = false;
				else
					equal = true;
			} else if (!name.equals(other.name))
				equal = false;
			else
				equal = true;
		}

		return equal;
	}

	@Override
	public int hashCode() {
		final int prime2 = 31;
		int result = 1;
		// Equals 31 plus the name's hash, or 31 when the name is null, so it depends on the name
		// only, just as equals does.
		final int prime3 = prime2 * result + (name == null ? 0 : name.hashCode());
		return prime3;
	}
}
