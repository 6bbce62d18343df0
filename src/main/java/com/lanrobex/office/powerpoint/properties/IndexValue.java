/*
 * Integer property; create hands back the shared ZERO2 for 0 and a new instance for any other
 * value.
 */
package com.lanrobex.office.powerpoint.properties;

public class IndexValue extends IntProperty {
	public IndexValue(int value) {
		super(value);
	}

	public static final IndexValue ZERO2 = new IndexValue(0);

	public static IndexValue create(int value) {return value == 0 ? ZERO2 : new IndexValue(value);}
}
