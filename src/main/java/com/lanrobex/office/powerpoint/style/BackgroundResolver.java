package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.DelegatingValue;
import com.lanrobex.office.powerpoint.properties.GroupPropertyTypes;
import com.lanrobex.office.powerpoint.properties.Property;

/**
 * Resolves one part of a table style against a color map. Each getter returns null when the style
 * group is null or does not hold the property.
 */
public final class BackgroundResolver {
	public BackgroundResolver(GroupPropertyTypes styles,
			FontSchemeResolver colorMap) {
		this.styles = styles;
		this.colorMap = colorMap;
	}

	public final BaseValue getBackground() {
		// Property 2513 must be a DelegatingValue, and its resolved value must be a BaseValue, or
		// the casts throw ClassCastException.
		DelegatingValue background = (DelegatingValue) (styles != null ? styles
				.lookup(2513) : null);
		return background != null ? (BaseValue) background.resolve(colorMap)
				: null;
	}

	/**
	 * The line this part of the table style gives a cell's border (511 top, 512 left, 513 bottom, 514 right,
	 * as the cell's own properties number them), or null.
	 */
	public final Property getBorder(int id) {
		// The id must be 511 to 514, so that id - 511 indexes BORDERS (511 reads 2506, 514 reads
		// 2507). Any other id throws ArrayIndexOutOfBoundsException.
		DelegatingValue border = (DelegatingValue) (styles != null ? styles
				.lookup(BORDERS[id - 511]) : null);
		return border != null ? border.resolve(colorMap) : null;
	}

	// the style's top, left, bottom and right borders
	private static final int[] BORDERS = { 2506, 2505, 2508, 2507 };

	private GroupPropertyTypes styles;
	private FontSchemeResolver colorMap;
}
