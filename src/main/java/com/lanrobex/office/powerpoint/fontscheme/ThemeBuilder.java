/*
 * Collects theme data (a color scheme, major and minor fonts keyed by script, and lists of text,
 * fill, background fill and effect styles) and hands it to a new FontSchemeResolver. The
 * collections are assigned to the resolver as they are and are not copied, so adds made on this
 * builder after build also change every resolver it built, and all resolvers built from one
 * builder share them.
 */
package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.common.ColorScheme;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EffectStyle;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.TextProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <code>ThemeBuilder</code>用来创建{@link FontSchemeResolver}。
 * <p>
 * <code>ThemeBuilder</code>可以设置所有Theme相关数据，包括配色、字体、默认格式等。
 * 
 * @see FontSchemeResolver
 * 
 */
public final class ThemeBuilder {

	private ColorScheme colorScheme;
	private Map majorFonts;
	private Map minorFonts;
	private List fontStyles;
	private List bgFillStyles;
	private List fillStyles;
	private List effectStyles;

	public ThemeBuilder() {
		colorScheme = new ColorScheme();
		majorFonts = new HashMap();
		minorFonts = new HashMap();
		fontStyles = new ArrayList();
		bgFillStyles = new ArrayList();
		fillStyles = new ArrayList();
		effectStyles = new ArrayList();
	}

	public final FontSchemeResolver build(PPTContext context) {
		// Several lists go into resolver fields with other names: fillStyles becomes
		// majorFontEntries, bgFillStyles becomes minorFontEntries and effectStyles becomes
		// fallbackFonts.
		FontSchemeResolver resolver = new FontSchemeResolver(context, (byte) 0);
		resolver.theme = colorScheme;
		resolver.majorFonts = majorFonts;
		resolver.minorFonts = minorFonts;
		resolver.paragraphStyles = fontStyles;
		resolver.majorFontEntries = fillStyles;
		resolver.minorFontEntries = bgFillStyles;
		resolver.fallbackFonts = effectStyles;
		return resolver;
	}

	/**
	 * 按名称设置颜色
	 * 
	 * @param colorId
	 *            主题颜色的名字
	 * @param color
	 *            颜色值
	 * @return this对象
	 */
	public final ThemeBuilder setThemeColor(ColorId colorId, ColorValue color) {
		// A null colorId throws NullPointerException; any ColorId constant without a case here
		// leaves the scheme unchanged.
		switch (colorId) {
		case Accent1:
			colorScheme.setAccent1(color);
			break;
		case Accent2:
			colorScheme.setAccent2(color);
			break;
		case Accent3:
			colorScheme.setAccent3(color);
			break;
		case Accent4:
			colorScheme.setAccent4(color);
			break;
		case Accent5:
			colorScheme.setAccent5(color);
			break;
		case Accent6:
			colorScheme.setAccent6(color);
			break;
		case Dark1:
			colorScheme.setDark1(color);
			break;
		case Dark2:
			colorScheme.setDark2(color);
			break;
		case Light1:
			colorScheme.setLight1(color);
			break;
		case Light2:
			colorScheme.setLight2(color);
			break;
		case Hyperlink:
			colorScheme.setHyperlink(color);
			break;
		case HyperlinkFollowed:
			colorScheme.setHyperlinkFollowed(color);
			break;
		}
		return this;
	}

	/**
	 * 添加一个线条格式
	 * 
	 * @param fontStyle
	 *            线条格式
	 * @return this对象
	 */
	public final ThemeBuilder addFontStyle(TextProperties fontStyle) {
		// The lists keep insertion order and allow duplicates, so the first style added sits at
		// index 0.
		fontStyles.add(fontStyle);
		return this;
	}

	/**
	 * 添加一个填充格式
	 * 
	 * @param fillStyle
	 *            填充格式
	 * @return this对象
	 */
	public final ThemeBuilder addFillStyle(BaseValue fillStyle) {
		fillStyles.add(fillStyle);
		return this;
	}

	/**
	 * 添加一个阴影格式
	 * 
	 * @param effectStyle
	 *            阴影格式
	 * @return this对象
	 */
	public final ThemeBuilder addEffectStyle(EffectStyle effectStyle) {
		effectStyles.add(effectStyle);
		return this;
	}

	/**
	 * 添加背景填充格式
	 * 
	 * @param bgFillStyle
	 *            背景填充格式
	 * @return this对象
	 */
	public final ThemeBuilder addBgFillStyle(BaseValue bgFillStyle) {
		bgFillStyles.add(bgFillStyle);
		return this;
	}

	/**
	 * 设置Major Latin Font
	 * 
	 * @param script
	 *            脚本
	 * @param typeface
	 *            字体
	 * @return this对象
	 */
	public final ThemeBuilder putMajorFont(String script, String typeface) {
		// Keys are scripts in a HashMap: a repeated script replaces the earlier typeface, and a
		// null script is accepted as one key.
		majorFonts.put(script, typeface);
		return this;
	}

	/**
	 * 设置Minor Latin Font
	 * 
	 * @param script
	 *            脚本
	 * @param typeface
	 *            字体
	 * @return this对象
	 */
	public final ThemeBuilder putMinorFont(String script, String typeface) {
		// Kept in a separate map from the major fonts, so the same script may have different major
		// and minor typefaces.
		minorFonts.put(script, typeface);
		return this;
	}
}
