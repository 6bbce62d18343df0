/*
 * Base for styles that carry shape settings, an optional fill holder and a name, and that expose
 * colors through a lazily created SchemeColorMapping. Subclasses supply the provider that this
 * mapping reads from and answer the font and theme-element queries.
 */
package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.common.SchemeColorMapping;
import com.lanrobex.office.powerpoint.common.ThemeProvider;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.properties.LineProperties;

public abstract class ThemeElement extends BaseContainer implements ThemeProvider {
	protected GroupShape2 settings;

	protected ShapeFillHolder format;

	/**
	 * Created on first use by getColorScheme or getMappedScheme and shared by both afterwards, so
	 * createColorMap runs at most once per instance.
	 */
	private SchemeColorMapping colorScheme;

	protected ThemeElement(PPTContext context, GroupShape2 settings) {
		super(context);

		this.settings = settings;
	}

	/**
	 * Runs the two-argument constructor first and then sets name; the two-argument form leaves
	 * name null.
	 */
	protected ThemeElement(PPTContext context, String name, GroupShape2 settings) {
		this(context, settings);

		this.name = name;
	}

	@Override
	public final PptContext getColorScheme() {
		if (colorScheme == null) {
			colorScheme = new SchemeColorMapping(createColorMap());
		}
		return colorScheme;
	}

	protected String name;

	public final void setFormat(ShapeFillHolder format) {
		this.format = format;
	}

	public final ShapeFillHolder getFormat() {
		return format;
	}

	public abstract FontSchemeResolver getThemeElement();

	public final SchemeColorMapping getMappedScheme() {
		if (colorScheme == null) {
			colorScheme = new SchemeColorMapping(createColorMap());
		}
		return colorScheme;
	}

	/**
	 * The returned provider becomes the source of the cached mapping, so it must be ready when
	 * colors are first requested.
	 */
	protected abstract ThemeProvider createColorMap();

	public final GroupShape2 getSettings() {
		return settings;
	}

	public abstract LineProperties getHeadingFont();

	public abstract LineProperties getBodyFont();

	public abstract LineProperties getSymbolFont();
}
