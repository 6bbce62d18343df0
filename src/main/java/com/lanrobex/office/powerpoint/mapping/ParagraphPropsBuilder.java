/*
 * Turns one level's paragraph settings into a ParagraphProperties keyed by numeric tags 201 to
 * 220. Lengths are rescaled on the way, bullet tags are added only for some contexts, and tab
 * stops become a TabList. The already converted character properties go in under tag 220.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.powerpoint.interactive.CharStyleEntry;
import com.lanrobex.office.powerpoint.interactive.ParagraphPropsExt;
import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.CharValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.IdentityValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ObjectBase;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphAlignment;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.RunStyleMapping;
import com.lanrobex.office.powerpoint.properties.TabList;
import com.lanrobex.office.powerpoint.properties.WidthValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ParagraphPropsBuilder {
	/**
	 * Supplied by the caller and looked up with the bullet font number as an Integer key to get
	 * the bullet's ObjectBase.
	 */
	private Map bulletPictures;

	public ParagraphPropsBuilder(Map bulletPictures) {
		this.bulletPictures = bulletPictures;
	}

	public final ParagraphProperties buildParagraphProps(int level, int context,
			ParagraphPropsExt paraProps, BasicPropertyTypes basicProps) {
		ParagraphProperties properties = new ParagraphProperties();

		// The indent is scaled by 1587.5 and truncated by the int cast; for example, indent 8
		// gives 12700.
		properties.setProperty(201, WidthValue.create(2,
				(int) (paraProps.getIndent() * 1587.5f)));
		properties.setProperty(203, IntProperty.valueOf(level));
		// Tag 204 stores the left margin relative to the indent; for example, margin 24 and indent
		// 8 give 16 * 1587.5 = 25400.
		properties
				.setProperty(
						204,
						WidthValue
								.create(
										2,
										(int) ((paraProps.getLeftMargin() - paraProps.getIndent()) * 1587.5f)));
		properties.setProperty(205, EnumValue.create(ValueMapper.toTextAlignment(paraProps.getAlignment())));
		// The tab size goes in unscaled, unlike the indent and margin.
		properties.setProperty(206, WidthValue.create(2, paraProps.getTabSize()));
		properties.setProperty(207, BoolProperty.of(1 == paraProps.getLayoutMode()));
		// With no wrap flags, char wrap and word wrap default to true and overflow defaults to
		// false; otherwise the flags decide.
		properties.setProperty(208, BoolProperty.of((paraProps.getWrapFlags() == null) ? true : paraProps.isCharWrap()));
		properties.setProperty(209, EnumValue.create(ValueMapper.toVerticalAnchor(paraProps.getVerticalAlign())));
		properties.setProperty(210, BoolProperty.of((paraProps.getWrapFlags() == null) ? true : paraProps.isWordWrap()));
		properties.setProperty(211, BoolProperty.of((paraProps.getWrapFlags() == null) ? false : paraProps.isOverflow()));
		// Spacing values are multiplied by 20 under unit kind 3; for example, 100 becomes 2000.
		properties.setProperty(212, WidthValue.create(3, paraProps.getLineSpacing() * 20));
		properties.setProperty(213, WidthValue.create(3, paraProps.getSpaceBefore() * 20));
		properties.setProperty(214, WidthValue.create(3, paraProps.getSpaceAfter() * 20));

		// Contexts 0 and 6 get no bullet tags at all, neither 215 to 218 nor the IdentityValue
		// under 218.
		if (context != 0 && 6 != context) {
			if (paraProps.hasBullet() && paraProps.isBulletEnabled()) {
				properties.setProperty(215, ColorValue.AUTO);
				// A bullet size of 0 falls back to 1800; any other size is multiplied by 100, so
				// 90 becomes 9000.
				properties.setProperty(
						216,
						WidthValue.create(3,
								(paraProps.getBulletSize() == 0) ? 1800 : paraProps.getBulletSize()
										* 100));
				// A font number missing from the map yields null from the lookup, and that null is
				// what ObjectValue receives.
				ObjectValue bullet = new ObjectValue(
						(ObjectBase) this.bulletPictures.get(new Integer(
								paraProps.getBulletFont())));
				properties.setProperty(217, bullet);
				if (paraProps.hasBulletChar()) {
					properties.setProperty(218, CharValue.of((char)paraProps.getBulletChar()));
				}
			} else {
				// Paragraphs whose bullet is absent or not enabled get IdentityValue under 218
				// instead of a character.
				properties.setProperty(218, IdentityValue.getInstance());
			}
		}

		// Starts as an empty list so that tag 219 is set even when there are no tab stops.
		TabList tabList = new TabList(new ArrayList());
		if (paraProps.getTabStops() != null) {
			List tabs = new ArrayList();
			short tabCount = (short) paraProps.getTabStops().length;
			CharStyleEntry[] textTabs = paraProps.getTabStops();
			// Each tab keeps its raw position and maps its type through
			// ValueMapper.toParagraphAlignment.
			for (int i = 0; i < tabCount && i < textTabs.length; ++i) {
				short position = textTabs[i].getPosition();
				ParagraphAlignment tabType = ValueMapper.toParagraphAlignment(textTabs[i].getType());
				RunStyleMapping tab = new RunStyleMapping(position, tabType);
				tabs.add(tab);
			}
			tabList = new TabList(tabs);
		}
		properties.setProperty(219, tabList);
		ObjectValue basicPropValue = ObjectValue.create(basicProps);
		properties.setProperty(220, basicPropValue);

		return properties;
	}
}
