/*
 * A theme style variant whose fonts and theme element come from a ShapeStyle2 looked up in the
 * context by primaryColor, and from that style's own ThemeFontSet. Each font query walks this
 * chain anew: from the variant to the shape style to the font set.
 */
package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.ThemeProvider;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

public class ThemeVariant extends ThemeElement {
	/**
	 * Unlike in ShapeStyle2, these flags start false, because only the Java defaults set them.
	 */
	private boolean filled;

	private boolean stroked;

	private boolean shadowed;

	private UniqueKey primaryColor;

	private UniqueKey secondaryColor;

	public ThemeVariant(PPTContext package1, GroupShape2 settings, UniqueKey primaryColor, UniqueKey secondaryColor) {
		super(package1, settings);
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
	}

	public final void setFilled(boolean defined) {
		filled = defined;
	}

	public final void setStroked(boolean defined) {
		stroked = defined;
	}

	@Override
	public final FontSchemeResolver getThemeElement() {
		return getSubStyle().getThemeElement();
	}

	public final void setShadowed(boolean defined) {
		shadowed = defined;
	}

	/**
	 * A new ThemeVariantColorMap bound to this variant becomes the source of the inherited scheme
	 * mapping.
	 */
	@Override
	protected final ThemeProvider createColorMap() {
		return new ThemeVariantColorMap(this);
	}

	@Override
	public final LineProperties getHeadingFont() {
		return getSubStyle().getTheme().getHeadingFont();
	}

	@Override
	public final LineProperties getBodyFont() {
		return getSubStyle().getTheme().getBodyFont();
	}

	@Override
	public final LineProperties getSymbolFont() {
		return getSubStyle().getTheme().getSymbolFont();
	}

	/**
	 * Looked up on each call; every font and theme-element method here depends on the context
	 * returning a style for primaryColor.
	 */
	public final ShapeStyle2 getSubStyle() {
		return getContext().getSlideLayout(primaryColor);
	}

	public final boolean isFilled() {
		return filled;
	}
}
