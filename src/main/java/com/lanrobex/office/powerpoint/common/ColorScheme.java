/*
 * Stores the concrete colors of a theme scheme and answers lookups by ColorId. Setters fill twelve
 * color slots, and getColor returns the slot that matches the requested id. The result is never
 * null, because a missing color is replaced by a transparent value and a warning is logged. Text
 * and background ids have no slot of their own, so they must be translated to a slot id before
 * they reach this class if they are to get a real color.
 */
package com.lanrobex.office.powerpoint.common;

import android.util.Log;

import com.lanrobex.office.powerpoint.properties.ColorValue;

public final class ColorScheme implements PptContext {

	private String name;

	private ColorValue dark1;

	private ColorValue dark2;

	private ColorValue light1;

	private ColorValue light2;

	private ColorValue accent1;

	private ColorValue accent2;

	private ColorValue accent3;

	private ColorValue accent4;

	private ColorValue accent5;

	private ColorValue accent6;

	private ColorValue hyperlink;

	private ColorValue hyperlinkFollowed;

	public ColorScheme() {
	}

	public ColorScheme(String name) {
		this.name = name;
	}

	@Override
	public final ColorValue getColor(ColorId colorId) {
		// Starts as null so that both unset slots and ids without a slot fall through to the
		// transparent fallback below.
		ColorValue value = null;
		switch (colorId) {
		case Dark1:
			value = dark1;
			break;
		case Dark2:
			value = dark2;
			break;
		case Light1:
			value = light1;
			break;
		case Light2:
			value = light2;
			break;
		case Accent1:
			value = accent1;
			break;
		case Accent2:
			value = accent2;
			break;
		case Accent3:
			value = accent3;
			break;
		case Accent4:
			value = accent4;
			break;
		case Accent5:
			value = accent5;
			break;
		case Accent6:
			value = accent6;
			break;
		case Hyperlink:
			value = hyperlink;
			break;
		case HyperlinkFollowed:
			value = hyperlinkFollowed;
			break;
		// Text1, Text2, Background1 and Background2 have no slot here and always end as
		// transparent; for example getColor(Text1) logs a warning and returns
		// ColorValue.TRANSPARENT.
		case Text1:
			break;
		case Text2:
			break;
		case Background1:
			break;
		case Background2:
			break;
		// StyleColor yields NONE instead of transparent, so it skips the warning and the fallback.
		case StyleColor:
			value = ColorValue.NONE;
			break;
		}

		// Covers a slot whose setter was never called as well as a slot explicitly set to null.
		if (value == null) {
			Log.w("Lanrobex", "Can not find color " + colorId + ". Use transparent color instead.");
			value = ColorValue.TRANSPARENT;
		}

		return value;
	}

	public final void setDark1(ColorValue dark1) {
		this.dark1 = dark1;
	}

	public final void setDark2(ColorValue dark2) {
		this.dark2 = dark2;
	}

	public final void setLight1(ColorValue light1) {
		this.light1 = light1;
	}

	public final void setLight2(ColorValue light2) {
		this.light2 = light2;
	}

	public final void setAccent1(ColorValue accent1) {
		this.accent1 = accent1;
	}

	public final void setAccent2(ColorValue accent2) {
		this.accent2 = accent2;
	}

	public final void setAccent3(ColorValue accent3) {
		this.accent3 = accent3;
	}

	public final void setAccent4(ColorValue accent4) {
		this.accent4 = accent4;
	}

	public final void setAccent5(ColorValue accent5) {
		this.accent5 = accent5;
	}

	public final void setAccent6(ColorValue accent6) {
		this.accent6 = accent6;
	}

	public final void setHyperlink(ColorValue hyperlink) {
		this.hyperlink = hyperlink;
	}

	public final void setHyperlinkFollowed(ColorValue hyperlinkFollowed) {
		this.hyperlinkFollowed = hyperlinkFollowed;
	}
}
