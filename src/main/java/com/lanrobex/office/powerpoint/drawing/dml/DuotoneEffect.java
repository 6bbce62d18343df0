/*
 * Records the colors of a duotone effect by creating one color handler per child element. Each
 * handler is appended to the list for its color model: scRGB, sRGB, HSL, system, scheme or preset.
 * No attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class DuotoneEffect extends ElementHandler {
	public List scRgbColors = new ArrayList();
	public List srgbColors = new ArrayList();
	public List hslColors = new ArrayList();
	public List sysColors = new ArrayList();
	public List schemeColors = new ArrayList();
	public List presetColors = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		// The lists record order only within one kind. For children srgbClr then schemeClr, each
		// list holds one entry and which came first is not kept anywhere.
		if ("scrgbClr".equals(ns)) {
			ScRgbColor child = new ScRgbColor();
			scRgbColors.add(child);
			handler = child;
		} else if ("srgbClr".equals(ns)) {
			SRgbColor child = new SRgbColor();
			srgbColors.add(child);
			handler = child;
		} else if ("hslClr".equals(ns)) {
			HslColor child = new HslColor();
			hslColors.add(child);
			handler = child;
		} else if ("sysClr".equals(ns)) {
			SystemColor child = new SystemColor();
			sysColors.add(child);
			handler = child;
		} else if ("schemeClr".equals(ns)) {
			SchemeColor child = new SchemeColor();
			schemeColors.add(child);
			handler = child;
		} else if ("prstClr".equals(ns)) {
			PresetColor child = new PresetColor();
			presetColors.add(child);
			handler = child;
		} else {
			// Any other child name throws an unchecked exception.
			throw new RuntimeException(
					"Element 'CT_DuotoneEffect' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
