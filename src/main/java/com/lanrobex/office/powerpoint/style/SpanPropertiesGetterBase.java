/*
 * Typed getters for character formatting built on the subclass's findProperty, plus two resolvers
 * that turn a color property into an RGB int for a PptContext. resolveSpacing handles id 107.
 * resolveLeading handles id 112 and falls back to resolveSpacing's result when its own value is
 * none or AUTO. The private helpers unwrap widths with unit 3, booleans compared against
 * BoolProperty.TRUE, and font names nested under 1701.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CapsType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.EffectType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineDecoration;

public abstract class SpanPropertiesGetterBase {
	private int getIntProperty(int id) {
		WidthValue width = (WidthValue) findProperty(id);
		com.common.util.debug.Debug.assertTrue(width.getUnit() == 3);
		return width.getAmount();
	}

	private boolean getBoolProperty(int id) { 
		return ((BoolProperty) findProperty(id))
				.matches(BoolProperty.TRUE);
	}

	/**
	 * Unlike the other helpers, this returns null when the property, its object value or the
	 * string under 1701 is missing.
	 */
	private String getStringProperty(int id) {
		ObjectValue objectValue = (ObjectValue) findProperty(id);
		if (objectValue == null || objectValue.getValue()==null)
			return null;
		StringValue str = (StringValue) ((ShapeProperties) (objectValue
				.getValue())).lookup(1701);
		return str != null ? str.getValue() : null;
	}

	public final int resolveSpacing(PptContext context,
			ColorValue defaultColor) {
		BaseValue spacing = (BaseValue) findProperty(107);
		int result;
		// An EmptyValue resolves to transparent. A typed color resolves to itself, or to
		// defaultColor when it is NONE. Any other value resolves to black.
		if (spacing.matches(EmptyValue.getInstance())) {
			result = ColorValue.TRANSPARENT.toRgb(context);
		} else if (TypedProperty.class.isInstance(spacing)) {
			ColorValue color = ((TypedProperty) spacing).getValue();
			// AUTO is not accepted for this property and throws IllegalStateException;
			// resolveLeading, by contrast, maps AUTO to this method's result.
			if (color.matches(ColorValue.AUTO)) {
				throw new IllegalStateException();
			}

			if (color.matches(ColorValue.NONE)) {
				result = defaultColor.toRgb(context);
			} else {
				result = color.toRgb(context);
			}
		} else {
			result = ColorValue.BLACK.toRgb(context);
		}

		return result;
	}

	protected abstract Property findProperty(int idx);

	public final int resolveLeading(PptContext context,
			ColorValue defaultColor) {
		BaseValue leading = (BaseValue) findProperty(112);
		int result;
		// A none value, like an AUTO color further down, takes the spacing color. For example, a
		// leading of none with a spacing color of NONE gives defaultColor.
		if (leading.isNone()) {
			result = resolveSpacing(context,defaultColor);
		} else if (leading.matches(EmptyValue.getInstance())) {
			result = ColorValue.TRANSPARENT.toRgb(context);
		} else if (TypedProperty.class.isInstance(leading)) {
			ColorValue color = ((TypedProperty) leading).getValue();
			if (color.matches(ColorValue.AUTO)) {
				result = resolveSpacing(context,defaultColor);
			} else if (color.matches(ColorValue.NONE)) {
				result = defaultColor.toRgb(context);
			} else {
				result = color.toRgb(context);
			}
		} else {
			result = ColorValue.BLACK.toRgb(context);
		}

		return result;
	}

	public final int getFontSize2() {
		// The font size is a unit-3 width, and SpanStyle.applyTo treats its amount as hundredths
		// when converting it to pixels.
		return getIntProperty(104);
	}

	public final boolean isBold2() {
		return getBoolProperty(105);
	}

	public final boolean isItalic2() {
		return getBoolProperty(106);
	}

	public final LineDecoration getUnderlineType2() {
		return (LineDecoration) ((EnumValue) findProperty(
				110)).getValue();
	}

	public final EffectType getStrikeThroughType2() {
		return (EffectType) ((EnumValue) findProperty(
				113)).getValue();
	}

	public final CapsType getCapsType2() {
		return (CapsType) ((EnumValue) findProperty(
				116)).getValue();
	}

	/**
	 * The baseline must carry unit 1, unlike the unit 3 checked for the other integer widths.
	 */
	public final int getBaseline2() {
		WidthValue baseline = (WidthValue) findProperty(119);
		com.common.util.debug.Debug.verify(baseline.getUnit() == 1);
		return baseline.getAmount();
	}

	public final String getLatinFontName2() {
		return getStringProperty(126);
	}

	public final String getEastAsianFontName2() {
		return getStringProperty(127);
	}

	@Override
	public String toString() {
		// Besides the public getters, this reports ids 117, 118, 128 and 129 through the private
		// helpers; the int and boolean helpers dereference without a null check.
		return "SpanPropertiesGetterBase [getFontSize()="
				+ getIntProperty(104) + ", isBold()=" + getBoolProperty(105) + ", isItalic()="
				+ getBoolProperty(106) + ", getUnderlineType()="
				+ getUnderlineType2() + ", getStrikeThroughType()="
				+ getStrikeThroughType2() + ", getCapsType()="
				+ getCapsType2() + ", getCharacterSpacing()="
				+ getIntProperty(117) + ", isNormalizeHeights()="
				+ getBoolProperty(118) + ", getBaseline()=" + getBaseline2()
				+ ", getLatinFontName()=" + getStringProperty(126)
				+ ", getEastAsianFontName()=" + getStringProperty(127)
				+ ", getComplexScriptFontName()=" + getStringProperty(128)
				+ ", getSymbolFontName()=" + getStringProperty(129)
				+ "]";
	}
}
