/*
 * Holds a preset pattern and its two colours, and compares itself with another property by value.
 * Two pattern fills match when they use the same pattern and both colour pairs match.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.properties.values.ImageSource;

/**
 * A pattern fill (ECMA-376 a:pattFill): a preset pattern drawn in the foreground colour on the
 * background colour.
 */
public final class ImageFill extends BaseValue {
	private final ImageSource pattern;
	private final ColorValue background;
	private final ColorValue foreground;

	public ImageFill(ImageSource pattern, ColorValue background, ColorValue foreground) {
		this.pattern = pattern;
		this.background = background;
		this.foreground = foreground;
	}

	public final ImageSource getPattern() {
		return pattern;
	}

	public final ColorValue getBackgroundColor() {
		return background;
	}

	public final ColorValue getForegroundColor() {
		return foreground;
	}

	@Override
	public final boolean matches(Property property) {
		if (property instanceof ImageFill) {
			ImageFill other = (ImageFill) property;
			// Patterns are enum constants, so == is enough to compare them. Colours are compared
			// with matches rather than by reference, so equal colours held in distinct objects
			// still match.
			return pattern == other.pattern && background.matches(other.background)
					&& foreground.matches(other.foreground);
		}
		return false;
	}
}
