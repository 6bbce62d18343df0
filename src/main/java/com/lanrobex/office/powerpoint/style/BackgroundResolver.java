package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.DelegatingValue;
import com.lanrobex.office.powerpoint.properties.GroupPropertyTypes;

public final class BackgroundResolver {
	public BackgroundResolver(GroupPropertyTypes styles,
			FontSchemeResolver colorMap) {
		this.styles = styles;
		this.colorMap = colorMap;
	}

	public final BaseValue getBackground() {
		DelegatingValue background = (DelegatingValue) (styles != null ? styles
				.lookup(2513) : null);
		return background != null ? (BaseValue) background.resolve(colorMap)
				: null;
	}

	private GroupPropertyTypes styles;
	private FontSchemeResolver colorMap;
}
