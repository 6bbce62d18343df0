/*
 * Holds the heading, body and symbol fonts of a theme together with the FontSchemeResolver it
 * belongs to. The fonts start as empty LineProperties and can be replaced through setters. Color
 * lookups go through the scheme mapping straight to the resolver. Every instance registers a key
 * with the context's registry while it is being constructed.
 */
package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.ThemeProvider;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.util2.ClassKey;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;

import java.util.UUID;

public class ThemeFontSet extends StyleBase {

	private FontSchemeResolver theme;

	private boolean visible;

	private LineProperties headingFont;

	private LineProperties bodyFont;

	private LineProperties symbolFont;

	private ClassKey uniqueId;

	public ThemeFontSet(PPTContext package1, FontSchemeResolver theme, GroupShape2 settings) {
		super(package1, settings);
		initialize(theme);
	}

	public ThemeFontSet(PPTContext package1, FontSchemeResolver theme, String name, GroupShape2 settings) {
		super(package1, name, settings);
		initialize(theme);
	}

	private void initialize(FontSchemeResolver theme) {
		this.theme = theme;

		// Each font starts as a fresh object, so the getters never return null unless a setter
		// stored null.
		headingFont = new LineProperties();
		bodyFont = new LineProperties();
		symbolFont = new LineProperties();

		// each instance gets its own random key, registered with a counter starting at 1
		uniqueId = ClassKey.of(ThemeFontSet.class, UUID.randomUUID().toString());
		// Runs after the superclass constructor, whose context is used here; constructing two
		// instances registers two distinct keys.
		getContext().getRegistry().register(uniqueId, new KeyGenerator(1L));
	}

	public final void setHeadingFont(LineProperties value) {
		headingFont = value;
	}

	public final void setVisible(boolean defined) {
		visible = defined;
	}

	public final void setBodyFont(LineProperties value) {
		bodyFont = value;
	}

	@Override
	public final FontSchemeResolver getThemeElement() {
		return theme;
	}

	public final void setSymbolFont(LineProperties value) {
		symbolFont = value;
	}

	/**
	 * Returns the resolver itself rather than a wrapper, so the resolver's scheme is the source
	 * for this set's mapping.
	 */
	@Override
	protected final ThemeProvider createColorMap() {
		return theme;
	}

	@Override
	public final LineProperties getHeadingFont() {
		return headingFont;
	}

	@Override
	public final LineProperties getBodyFont() {
		return bodyFont;
	}

	@Override
	public final LineProperties getSymbolFont() {
		return symbolFont;
	}

	/**
	 * Returns the same key that was registered in the constructor, so it matches this instance's
	 * entry in the registry.
	 */
	public final ClassKey getUniqueId() {
		return uniqueId;
	}

}
