/*
 * A shape style that carries fill, stroke, shadow and emphasis flags and a layout mode but keeps
 * no fonts of its own. Font and theme-element lookups are forwarded to the ThemeFontSet that the
 * context returns for primaryColor, fetched again on every call. Colors go through a
 * ShapeStyle2ColorMap built around this style.
 */
package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.ThemeProvider;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

public class ShapeStyle2 extends StyleBase {
	private String name;

	private boolean filled;

	private boolean stroked;

	private boolean shadowed;

	private boolean emphasized;

	private SlideLayoutType mode;

	/**
	 * Key used to fetch the master font set from the context; it is not checked here.
	 */
	private UniqueKey primaryColor;

	public ShapeStyle2(PPTContext package1, GroupShape2 settings, UniqueKey primaryColor) {
		super(package1, settings);
		initialize(primaryColor);
	}

	public ShapeStyle2(PPTContext package1, String name, GroupShape2 settings, UniqueKey primaryColor) {
		super(package1, name, settings);
		initialize(primaryColor);
	}

	/**
	 * Shared by both constructors and run after the superclass constructor; filled and stroked
	 * start true, shadowed and emphasized start false.
	 */
	private void initialize(UniqueKey primaryColor) {
		this.primaryColor = primaryColor;

		filled = true;
		stroked = true;
		// This private name starts empty even when the four-argument constructor received a name,
		// which goes only to the superclass.
		name = "";
		mode = SlideLayoutType.Custom;
		shadowed = false;
		emphasized = false;
	}

	public final void setMode(SlideLayoutType value) {
		mode = value;
	}

	public final void setName(String value) {
		name = value;
	}

	public final void setFilled(boolean defined) {
		filled = defined;
	}

	public final void setStroked(boolean defined) {
		stroked = defined;
	}

	@Override
	public final FontSchemeResolver getThemeElement() {
		return getTheme().getThemeElement();
	}

	public final void setShadowed(boolean defined) {
		shadowed = defined;
	}

	public final void setEmphasized(boolean defined) {
		emphasized = defined;
	}

	/**
	 * Returns a new map bound to this style each time it is called.
	 */
	@Override
	protected final ThemeProvider createColorMap() {
		return new ShapeStyle2ColorMap(this);
	}

	@Override
	public final LineProperties getHeadingFont() {
		return getTheme().getHeadingFont();
	}

	@Override
	public final LineProperties getBodyFont() {
		return getTheme().getBodyFont();
	}

	@Override
	public final LineProperties getSymbolFont() {
		return getTheme().getSymbolFont();
	}

	/**
	 * Resolved through the context on each call, so a replaced entry for primaryColor is picked up
	 * by later font lookups.
	 */
	public final ThemeFontSet getTheme() {
		return getContext().getMasterStyle(primaryColor);
	}

	public final boolean isFilled() {
		return filled;
	}

}
