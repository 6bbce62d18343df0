/*
 * Translates a requested ColorId into another ColorId and then asks the source provider's color
 * scheme for that color. Each remappable id starts out mapped to itself, and the setters redirect
 * it. For example, setText1(ColorId.Dark1) makes getColor(Text1) return the source scheme's Dark1
 * color. Dark, light and StyleColor ids are passed through unchanged.
 */
package com.lanrobex.office.powerpoint.common;

import com.lanrobex.office.powerpoint.properties.ColorValue;

public final class SchemeColorMapping implements PptContext {

	/**
	 * Provider whose getColorScheme() is queried on every lookup, so a change in the provider's
	 * scheme shows up without rebuilding this mapping.
	 */
	private ThemeProvider source;

	private ColorId accent1;

	private ColorId accent2;

	private ColorId accent3;

	private ColorId accent4;

	private ColorId accent5;

	private ColorId accent6;

	private ColorId text1;

	private ColorId text2;

	private ColorId background1;

	private ColorId background2;

	private ColorId hyperlink;

	private ColorId hyperlinkFollowed;

	/**
	 * Identity mapping: until a setter runs, every id resolves to the same id in the source
	 * scheme.
	 */
	public SchemeColorMapping(ThemeProvider source) {
		this.source = source;

		accent1 = ColorId.Accent1;
		accent2 = ColorId.Accent2;
		accent3 = ColorId.Accent3;
		accent4 = ColorId.Accent4;
		accent5 = ColorId.Accent5;
		accent6 = ColorId.Accent6;
		text1 = ColorId.Text1;
		text2 = ColorId.Text2;
		background1 = ColorId.Background1;
		background2 = ColorId.Background2;
		hyperlink = ColorId.Hyperlink;
		hyperlinkFollowed = ColorId.HyperlinkFollowed;
	}

	@Override
	public final ColorValue getColor(ColorId colorId) {
		// Only one translation step is applied, because the target is passed on as is and is not
		// looked up in this table again. So with Text1 mapped to Accent1 and Accent1 mapped to
		// Dark1, getColor(Text1) still asks the source for Accent1.
		switch (colorId) {
		case Dark1:
			break;
		case Dark2:
			break;
		case Light1:
			break;
		case Light2:
			break;
		case Accent1:
			colorId = accent1;
			break;
		case Accent2:
			colorId = accent2;
			break;
		case Accent3:
			colorId = accent3;
			break;
		case Accent4:
			colorId = accent4;
			break;
		case Accent5:
			colorId = accent5;
			break;
		case Accent6:
			colorId = accent6;
			break;
		case Hyperlink:
			colorId = hyperlink;
			break;
		case HyperlinkFollowed:
			colorId = hyperlinkFollowed;
			break;
		case Text1:
			colorId = text1;
			break;
		case Text2:
			colorId = text2;
			break;
		case Background1:
			colorId = background1;
			break;
		case Background2:
			colorId = background2;
			break;
		case StyleColor:
			break;
		}
		// A null colorId makes the switch throw NullPointerException before this line, while a
		// setter given null makes this call pass null on to the source scheme.
		return source.getColorScheme().getColor(colorId);
	}

	public final void setAccent1(ColorId accent1) {
		this.accent1 = accent1;
	}

	public final void setAccent2(ColorId accent2) {
		this.accent2 = accent2;
	}

	public final void setAccent3(ColorId accent3) {
		this.accent3 = accent3;
	}

	public final void setAccent4(ColorId accent4) {
		this.accent4 = accent4;
	}

	public final void setAccent5(ColorId accent5) {
		this.accent5 = accent5;
	}

	public final void setAccent6(ColorId accent6) {
		this.accent6 = accent6;
	}

	public final void setText1(ColorId text1) {
		this.text1 = text1;
	}

	public final void setText2(ColorId text2) {
		this.text2 = text2;
	}

	public final void setBackground1(ColorId background1) {
		this.background1 = background1;
	}

	public final void setBackground2(ColorId background2) {
		this.background2 = background2;
	}

	public final void setHyperlink(ColorId hyperlink) {
		this.hyperlink = hyperlink;
	}

	public final void setHyperlinkFollowed(ColorId hyperlinkFollowed) {
		this.hyperlinkFollowed = hyperlinkFollowed;
	}
}
