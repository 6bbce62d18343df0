/*
 * Loads one slide record from the EntityStore into a ShapeStyle2. It converts the slide's shape
 * tree with the inherited converter, sets the layout mode from the slide atom and copies the slide
 * name. A slide's own background is read only when the slide does not follow the master
 * background. A missing part or a wrong record type gives null.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideAtom;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideContainer;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.storage.RecordEntity;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.util.Map;

/**
 * 将一个Slide从RecordStore
 * 加载到内部对象。
 */
public final class SlideLoader extends ShapeConverter {

	/**
	 * slideData is passed unchanged into the ShapeStyle2 that loadSlide creates.
	 */
	public SlideLoader(int slideId, UniqueKey slideData,
					   PPTContext context, Map styleTable, EntityStore recordStore) {
		super(slideId, context, styleTable, recordStore);
		this.slideData = slideData;
	}

	private UniqueKey slideData;

	private ShapeStyle2 slide;

	public ShapeStyle2 loadSlide() {
		load();
		PartName ps = new PartName("/", "SlideContainer", slideId);
		if (!recordStore.contains(ps)) {
			return null;
		}

		RecordEntity part = (RecordEntity) recordStore.get(ps);
		RecordParser rec = part.getRecord();
		if (!(rec instanceof SlideContainer)) {
			return null;
		}
		SlideContainer container = (SlideContainer) rec;
		DrawingContainer shapeContainer = container.getDrawingContainer();
		GroupShape2 root = convertSlideShape(shapeContainer);

		SlideAtom slideAtom = container.getSlideAtom();

		slide = new ShapeStyle2(context, root, slideData);
		// ValueMapper turns the atom's raw layout type into the model's layout mode.
		slide.setMode(ValueMapper.toSlideLayoutType(slideAtom.getLayoutType()));

		ShapeFillHolder fill = null;
		// 只有不沿用母板背景时才读取幻灯片自身的背景
		if (!slideAtom.followsMasterBackground() && shapeContainer.getDrawing() != null
				&& shapeContainer.getDrawing().getBackground() != null) {
			fill = createBackground(shapeContainer.getDrawing().getBackground());
		}

		if (fill != null) {
			slide.setFormat(fill);
		}

		// The name is copied after the fill, so it is set whether or not a background was found.
		slide.setName(container.getName());
		return slide;
	}
}
