/*
 * Loads a main master from the EntityStore into a ThemeFontSet. It runs the inherited shape
 * conversion on the master's drawing container and attaches the colour scheme from
 * ColorSchemeLoader. It then adds an optional background fill and builds text level properties for
 * the body, title and other styles with LevelPropsBuilder. The inherited load() runs before any
 * lookup.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.interactive.PlaceholderAtom;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.storage.RecordEntity;

import java.util.Map;

/**
 * 从RecordStore中读取主题母板对象，
 * 并生成ThemeFontSet对象。
 */
public final class MainMasterLoader extends ShapeConverter {

	private ThemeFontSet master;

	private Map styles;

	/**
	 * styleTable goes to ShapeConverter; slideStyles is kept separately and only feeds
	 * LevelPropsBuilder.
	 */
	public MainMasterLoader(int masterId, PPTContext context, Map styleTable,
							Map slideStyles, EntityStore recordStore) {
		super(masterId, context, styleTable, recordStore);
		styles = slideStyles;
	}

	public ThemeFontSet loadMainMaster() {
		load();
		PartName ps = new PartName("/", "MainMasterContainer", slideId);
		if (!recordStore.contains(ps)) {
			return null;
		}

		RecordEntity part = (RecordEntity) recordStore.get(ps);
		RecordParser rec = part.getRecord();
		if (!(rec instanceof MainMasterContainer)) {
			return null;
		}
		MainMasterContainer container = (MainMasterContainer) rec;
		DrawingContainer shapeContainer = container.getDrawingContainer();
		GroupShape2 root = convertSlideShape(shapeContainer);

		// The colour scheme is read with the same id as the master; if it is null, the
		// ThemeFontSet is built with a null scheme.
		ColorSchemeLoader csl = new ColorSchemeLoader(slideId, context);
		FontSchemeResolver colorScheme = csl.loadColorScheme(recordStore);

		master = new ThemeFontSet(context, colorScheme, root);
		// 现在将Fill和FontProperties补上，就可以了。
		ShapeFillHolder fill = null;
		// A background is converted only when both the drawing and its background exist; otherwise
		// the master keeps no fill.
		if (shapeContainer.getDrawing() != null && shapeContainer.getDrawing().getBackground() != null) {
			fill = createBackground(shapeContainer.getDrawing().getBackground());
		}
		if (fill != null) {
			master.setFormat(fill);
		}

		// One builder serves all three styles, and the first argument selects the text type.
		LevelPropsBuilder fc = new LevelPropsBuilder(styles);

		// 文本类型：0为标题，1为正文，4为其他
		PlaceholderAtom objectTypeBody = container.getBodyStyle();
		if (objectTypeBody != null) {
			LineProperties props = fc.buildLevels(1, objectTypeBody);
			master.setBodyFont(props);
		}
		PlaceholderAtom objectTypeTitle = container.getTitleStyle();
		if (objectTypeTitle != null) {
			LineProperties props = fc.buildLevels(0, objectTypeTitle);
			master.setHeadingFont(props);
		}
		PlaceholderAtom objectTypeOther = container.getOtherStyle();
		if (objectTypeOther != null) {
			LineProperties props = fc.buildLevels(4, objectTypeOther);
			// The "other" text type (4) is stored through setSymbolFont.
			master.setSymbolFont(props);
		}
		return master;
	}
}
