/*
 * Builds a BasicPropertyTypes character format from a TextStyleProperties by writing fixed numeric
 * property ids. It covers hidden, size, bold, italic, two colour slots, underline, effect,
 * position and four font slots. Font objects are looked up in the map given to the constructor,
 * keyed by the style's font reference numbers.
 */
package com.lanrobex.office.powerpoint.mapping;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.interactive.TextStyleProperties;
import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.ObjectBase;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.PropertyValues.EffectType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineDecoration;

import java.util.Map;

/**
 * 将TextStyleProperties
 * 转换为内部模型。
 */
public final class CharacterStyleConverter {

	/**
	 * 构造字符默认格式转换器。
	 *
	 * @param fonts 按编号索引的属性对象表
	 */
	public CharacterStyleConverter(Map fonts) {
		// The map is keyed by Integer font reference and holds ObjectBase values; it is read on
		// each convertStyle call.
		this.fonts = fonts;
	}

	/**
	 * 将字符格式转换为模型格式。
	 *
	 * @param style 待转换的字符格式
	 * @return 转换后的字符格式
	 */
	public BasicPropertyTypes convertStyle(TextStyleProperties style) {
		BasicPropertyTypes ret = new BasicPropertyTypes();

		ret.setProperty(101, BoolProperty.of(style.isHidden()));
		// A size of 0 falls back to 1800; otherwise the size is scaled by 100, so 24 becomes 2400.
		int spacing = (style.getFontSize() == 0) ? 1800 : style.getFontSize() * 100;

		ret.setProperty(104, WidthValue.create(3, spacing));
		ret.setProperty(105, BoolProperty.of(style.isBold()));
		ret.setProperty(106, BoolProperty.of(style.isItalic()));

		// The colour reference's version, instance and type code bytes become red, green and blue.
		// Masking with 0xFF keeps negative bytes in 0 to 255, so a byte of -1 becomes 255. With no
		// reference, the colour is black.
		ret.setProperty(107, new TypedProperty(style.getColorRef() == null ?
				ColorValue.BLACK
				:
				ColorValue.fromRgb(Color.rgb(style.getColorRef().getVersion() & 0xFF,
						style.getColorRef().getInstance() & 0xFF, style.getColorRef().getTypeCode() & 0xFF))
		));
		ret.setProperty(110, EnumValue.create((style.isUnderline() ? LineDecoration.SINGLE : LineDecoration.NONE)));

		// Property 112 receives the same colour as property 107.
		ret.setProperty(112, new TypedProperty(style.getColorRef() == null ?
				ColorValue.BLACK
				:
				ColorValue.fromRgb(Color.rgb(style.getColorRef().getVersion() & 0xFF,
						style.getColorRef().getInstance() & 0xFF, style.getColorRef().getTypeCode() & 0xFF))
		));
		ret.setProperty(113, EnumValue.create(EffectType.None));
		// Position is scaled by 1000, so 30 becomes 30000.
		ret.setProperty(119, WidthValue.create(1, style.getPosition() * 1000));

		// A font reference with no entry in the map yields an ObjectValue that wraps null.
		ret.setProperty(126, new ObjectValue((ObjectBase) (fonts.get(new Integer(style.getFontRef())))));
		ret.setProperty(127, new ObjectValue((ObjectBase) (fonts.get(new Integer(style.getOldEastAsianFontRef())))));
		ret.setProperty(128, new ObjectValue((ObjectBase) (fonts.get(new Integer(style.getAnsiFontRef())))));
		ret.setProperty(129, new ObjectValue((ObjectBase) (fonts.get(new Integer(style.getSymbolFontRef())))));
		// Properties 130 and 131 are always set to empty object values.
		ret.setProperty(130, new ObjectValue(null));
		ret.setProperty(131, new ObjectValue(null));
		return ret;
	}

	private Map fonts;
}
