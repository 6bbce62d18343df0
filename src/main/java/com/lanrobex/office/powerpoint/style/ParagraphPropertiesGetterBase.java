/*
 * Typed getters for paragraph formatting, each reading one numbered property through the
 * subclass's findProperty and unwrapping it with a cast. Apart from getFirstLineIndent and the
 * inner string in getBulletCharacter, the getters dereference the found property directly, so
 * findProperty must yield a value of the expected type for each id they use. The level and the
 * margins are checked to carry unit 2 before their amount is returned.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.BulletStyle;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.TabList;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.PropertyValues.TextAlignment;

public abstract class ParagraphPropertiesGetterBase {
	public final int getSpanLength(PptContext context) {
		// Converts the color under id 215 to an RGB int for the given context. isAutoSpaced reads
		// the same property, and ParagraphStyle.applyTo picks between this color and the span's
		// color based on it.
		return ((ColorValue) findProperty(215)).toRgb(context);
	}

	protected abstract Property findProperty(int idx);

	public final int getLevel() {
		WidthValue level = (WidthValue) findProperty(201);
		com.common.util.debug.Debug.verify(level.getUnit() == 2);
		return level.getAmount();
	}

	public final int getLeftMargin() {
		WidthValue margin = (WidthValue) findProperty(202);
		com.common.util.debug.Debug.verify(margin.getUnit() == 2);
		return margin.getAmount();
	}

	public final int getFirstLineIndent() {
		IntProperty indent = (IntProperty) findProperty(203);
		// A missing indent reads as 0. The value under 203 also gives ParagraphStyle and SpanStyle
		// the level that they pass to the style chain.
		return indent == null ? 0 : indent.getValue();
	}

	public final int getRightMargin() {
		WidthValue margin = (WidthValue) findProperty(204);
		com.common.util.debug.Debug.verify(margin.getUnit() == 2);
		return margin.getAmount();
	}

	public final TextAlignment getBulletStyle() {
		return (TextAlignment) ((EnumValue) findProperty(205))
				.getValue();
	}

	public final boolean isBulletEnabled() {
		return ((BoolProperty) findProperty(207))
				.getValue();
	}

	/**
	 * The type and value getters for ids 212, 213 and 214 split one WidthValue into its unit and
	 * its amount.
	 */
	public final int getLineSpacingType() {
		return ((WidthValue) findProperty(212)).getUnit();
	}

	public final int getLineSpacingValue() {
		return ((WidthValue) findProperty(212)).getAmount();
	}

	public final int getSpaceBeforeType() {
		return ((WidthValue) findProperty(213)).getUnit();
	}

	public final int getSpaceBefore() {
		return ((WidthValue) findProperty(213)).getAmount();
	}

	public final int getSpaceAfterType() {
		return ((WidthValue) findProperty(214)).getUnit();
	}

	public final int getSpaceAfter() {
		return ((WidthValue) findProperty(214)).getAmount();
	}

	public final boolean isAutoSpaced() {
		return ((ColorValue) findProperty(215)).isPlaceholder();
	}

	public final boolean hasBulletFont() {
		// Id 217 holds an object whose value is a ShapeProperties. This returns that object's
		// isReadOnly flag, and getBulletCharacter reads the object's string under 1701.
		return ((ShapeProperties) ((ObjectValue) findProperty(217)).getValue()).isReadOnly();
	}

	public final String getBulletCharacter() {
		StringValue bullet = (StringValue) ((ShapeProperties) ((ObjectValue) findProperty(217))
				.getValue()).lookup(1701);
		return bullet != null ? bullet.getValue() : null;
	}

	public final BulletStyle getDefaultTabs() {
		return (BulletStyle) findProperty(218);
	}

	public final TabList getTabStops() {
		return (TabList) findProperty(219);
	}
}
