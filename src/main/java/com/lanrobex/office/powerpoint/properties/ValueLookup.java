/*
 * Subclasses implement resolve; getValue turns the Property.NO_VALUE sentinel into null and passes
 * every other result through.
 */
package com.lanrobex.office.powerpoint.properties;

public abstract class ValueLookup {
	public abstract Property resolve(int propertyId);

	public final Property getValue(int propertyId) {
		Property value = this.resolve(propertyId);
		if (value == Property.NO_VALUE){
			value = null;
		}
		return value;
	}
}
