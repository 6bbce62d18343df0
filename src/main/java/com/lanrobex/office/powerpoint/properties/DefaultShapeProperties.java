package com.lanrobex.office.powerpoint.properties;

/**
 * The font that stands for "the text's own font": it takes no values.
 */
final class DefaultShapeProperties extends ShapeProperties {

	@Override
	public final boolean isReadOnly() {
		return true;
	}
}
