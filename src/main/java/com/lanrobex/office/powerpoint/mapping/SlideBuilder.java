/*
 * Builds one slide as a ThemeVariant on top of ShapeConverter. buildSlide calls the inherited
 * load(), finds the SlideContainer part for slideId, converts its drawing into a group shape and
 * wraps that with the master key. A background is converted only when the slide does not follow
 * the master background.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideAtom;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.storage.RecordEntity;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.util.Map;

public final class SlideBuilder extends ShapeConverter {
	private ThemeVariant slide;
	/**
	 * Key of the master slide, handed unchanged to each ThemeVariant built.
	 */
	private UniqueKey master;

	public SlideBuilder(int slideSid, UniqueKey master, PPTContext context,
			Map pictureKeys, EntityStore entityStore) {

		super(slideSid, context, pictureKeys, entityStore);
		this.master = master;
	}

	/**
	 * Returns null when the slide part is absent or its record is not a SlideContainer.
	 */
	public final ThemeVariant buildSlide() {
		load();
		PartName slidePart = new PartName("/",
				"SlideContainer", slideId);
		if (recordStore.contains(slidePart)) {
			RecordEntity entity = (RecordEntity) recordStore
					.get(slidePart);
			RecordParser record = entity.getRecord();
			if (record instanceof SlideContainer) {
				SlideContainer slideContainer = (SlideContainer) record;
				DrawingContainer slideData = slideContainer.getDrawingContainer();
				GroupShape2 group = super.convertSlideShape(slideData);
				SlideAtom slideInfo = slideContainer.getSlideAtom();
				slide = new ThemeVariant(context, group, master,
						null);
				ShapeFillHolder format = null;
				// A background needs all three: the slide does not follow the master, a drawing
				// exists, and that drawing has a background. Otherwise no format is set on the
				// slide.
				if (!slideInfo.followsMasterBackground() && slideData.getDrawing() != null) {
					if (slideData.getDrawing().getBackground() != null)
						format = createBackground(slideData.getDrawing().getBackground());
				}
				if (format != null)
					slide.setFormat(format);
				// The filled flag is copied in every case, with or without a background.
				slide.setFilled(slideInfo.isFilled());

				return slide;
			}
		}

		return null;
	}
}
