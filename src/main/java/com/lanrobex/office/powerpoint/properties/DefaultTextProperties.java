package com.lanrobex.office.powerpoint.properties;

/**
 * The line properties that stand for the defaults: they take no values.
 */
final class DefaultTextProperties extends TextProperties {

	@Override
	public final boolean isReadOnly() {
		return true;
	}
}
