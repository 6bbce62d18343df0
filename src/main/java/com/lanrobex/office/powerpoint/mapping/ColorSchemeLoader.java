/*
 * Reads the colour scheme atom of one main master record from an EntityStore and turns its eight
 * colours into a FontSchemeResolver through a ThemeBuilder. The master id and PPTContext come from
 * the constructor. Any missing or mismatched record gives null instead of a scheme.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.ColorSchemeAtom;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.fontscheme.ThemeBuilder;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.storage.RecordEntity;

/**
 * 从一个主题母板中加载颜色方案。
 */
public final class ColorSchemeLoader {

	/**
	 * 构造颜色方案读取器。
	 *
	 * @param masterId 主题母板编号
	 * @param context  上下文
	 */
	public ColorSchemeLoader(int masterId, PPTContext context) {
		this.masterId = masterId;
		this.context = context;
	}

	/**
	 * 从RecordStore中读取颜色方案。
	 *
	 * @param recordStore 记录容器
	 * @return 一个FontSchemeResolver对象
	 */
	public FontSchemeResolver loadColorScheme(EntityStore recordStore) {
		// The part is addressed by root path, record type name and master id; the same key form is
		// used in MainMasterLoader.
		PartName ps = new PartName("/", "MainMasterContainer", masterId);
		// Each of the three guards returns null: an absent part, a record of the wrong type, or a
		// master with no colour scheme.
		if (!recordStore.contains(ps)) {
			return null;
		}

		RecordEntity part = (RecordEntity) recordStore.get(ps);
		RecordParser rec = part.getRecord();
		if (!(rec instanceof MainMasterContainer)) {
			return null;
		}
		MainMasterContainer container = (MainMasterContainer) rec;
		if (container.getColorScheme() == null) {
			return null;
		}

		ColorSchemeAtom schemeAtom = container.getColorScheme();
		ThemeBuilder builder = new ThemeBuilder();
		// Each scheme atom getter yields a packed RGB int for one theme slot; eight slots are
		// filled before build.
		builder.setThemeColor(ColorId.Background1, ColorValue.fromRgb(schemeAtom.getBackground1()));
		builder.setThemeColor(ColorId.Text1, ColorValue.fromRgb(schemeAtom.getText1()));
		builder.setThemeColor(ColorId.Dark1, ColorValue.fromRgb(schemeAtom.getDark1()));
		builder.setThemeColor(ColorId.Text2, ColorValue.fromRgb(schemeAtom.getText2()));
		builder.setThemeColor(ColorId.Light1, ColorValue.fromRgb(schemeAtom.getLight1()));
		builder.setThemeColor(ColorId.Accent1, ColorValue.fromRgb(schemeAtom.getAccent1()));
		builder.setThemeColor(ColorId.Hyperlink, ColorValue.fromRgb(schemeAtom.getHyperlink()));
		builder.setThemeColor(ColorId.HyperlinkFollowed, ColorValue.fromRgb(schemeAtom.getHyperlinkFollowed()));
		// The built scheme is kept in colorScheme as well as returned, so a second call rebuilds
		// it and overwrites the field.
		colorScheme = builder.build(context);
		return colorScheme;
	}

	/**
	 * 主题母板编号
	 */
	private int masterId;

	/**
	 * 上下文
	 */
	private PPTContext context;

	/**
	 * 颜色方案
	 */
	private FontSchemeResolver colorScheme;
}
