package com.lanrobex.office.powerpoint.document;

import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.binary.file.record.document.Document;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.PlaceholderGroupShapeBuilder;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeEntry;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeListContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideContainer;
import com.lanrobex.office.powerpoint.mapping.MainMasterLoader;
import com.lanrobex.office.powerpoint.mapping.PictureLoader;
import com.lanrobex.office.powerpoint.mapping.SlideBuilder;
import com.lanrobex.office.powerpoint.mapping.SlideLoader;
import com.lanrobex.office.powerpoint.mapping.SlideShowPropsBuilder;
import com.lanrobex.office.powerpoint.mapping.StyleMapBuilder;
import com.lanrobex.office.powerpoint.properties.ShapePropertyTypes;
import com.lanrobex.office.powerpoint.reader.SessionCallbacks;
import com.lanrobex.office.powerpoint.storage.RecordEntity;
import com.lanrobex.office.powerpoint.util2.ClassKey;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Converts the records of a .ppt file, as PowerPointDocumentReader put them
 * into the store, into the masters and slides of the document's context.
 * <p>
 * The document's master list names the main masters (each with its text
 * styles and colour scheme) and the title masters; the slide list names the
 * slides in their order. A slide's master id leads to the layout it is added
 * with: a title master, or an empty layout that stands for a main master.
 */
public class PptDocumentReader implements DocumentReader {

	private static final ClassKey layoutKey = ClassKey.of(PPTContext.class, ShapeStyle2.class.getName());

	private SessionCallbacks callbacks;
	private volatile boolean cancelled;

	@Override
	public void attach(SessionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public void cancel() {
		cancelled = true;
	}

	@Override
	public void convert(LockedContextWriter writer, EntityStore store) {
		callbacks.onConvertStart();
		try {
			if (!read(writer, store)) {
				callbacks.onConvertCancel();
			}
		} catch (Exception e) {
			callbacks.onConvertException(e);
		} finally {
			// the session tells its listener the outcome when the conversion finishes
			callbacks.onConvertFinish();
		}
	}

	/** Adds the document to the context; false when cancelled on the way. */
	private boolean read(LockedContextWriter writer, EntityStore store) {
		PPTContext context = writer.getContext();
		if (context.getRegistry().getGenerator(layoutKey) == null) {
			context.getRegistry().register(layoutKey, new KeyGenerator(1L));
		}
		Document document = (Document) ((RecordEntity) store.get(new PartName("/", "DocumentContainer"))).getRecord();

		// pictures, by the keys that the shapes' blip indexes look up
		Map pictureKeys = new HashMap();
		Map pictures = new PictureLoader(context, pictureKeys).loadPictures(store);
		for (Iterator i = pictures.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry entry = (Map.Entry) i.next();
			writer.addMediaFile((UniqueKey) entry.getKey(), (PictureFile) entry.getValue());
		}
		Map fonts = new StyleMapBuilder(context).loadStylesById(store);
		ShapePropertyTypes state = new SlideShowPropsBuilder(fonts).buildSlideShowProps(store);
		if (state != null) {
			writer.attachState(state);
		}

		// main masters first, then the title masters that refer to them
		Map masterKeys = new HashMap();
		Map layouts = new HashMap();
		ShapeEntry[] masters = entries(document.getMasterTextStyle());
		for (int i = 0; i != masters.length; i++) {
			int persistId = masters[i].getHeader().getReference();
			ThemeFontSet master = new MainMasterLoader(persistId, context, pictureKeys, fonts, store).loadMainMaster();
			if (master == null) {
				continue;
			}
			UniqueKey masterKey = context.getRegistry().getGenerator(PPTContext.masterKey).nextKey();
			writer.addMasterStyle(masterKey, master);
			masterKeys.put(masters[i].getHeader().getSlideId(), masterKey);
			UniqueKey key = context.getRegistry().getGenerator(layoutKey).nextKey();
			GroupShape2 empty = (GroupShape2) new PlaceholderGroupShapeBuilder(key, "").buildGroup(context);
			writer.addSlideLayout(key, new ShapeStyle2(context, empty, masterKey));
			layouts.put(masters[i].getHeader().getSlideId(), key);
			if (cancelled) {
				return false;
			}
		}
		for (int i = 0; i != masters.length; i++) {
			int persistId = masters[i].getHeader().getReference();
			SlideContainer title = slide(store, persistId);
			if (title == null || masterKeys.get(title.getSlideAtom().getMasterId()) == null) {
				continue;
			}
			UniqueKey masterKey = (UniqueKey) masterKeys.get(title.getSlideAtom().getMasterId());
			ShapeStyle2 layout = new SlideLoader(persistId, masterKey, context, pictureKeys, store).loadSlide();
			UniqueKey key = context.getRegistry().getGenerator(layoutKey).nextKey();
			writer.addSlideLayout(key, layout);
			layouts.put(masters[i].getHeader().getSlideId(), key);
		}

		ShapeEntry[] slides = entries(document.getSlideTextStyle());
		for (int i = 0; i != slides.length; i++) {
			if (cancelled) {
				return false;
			}
			int persistId = slides[i].getHeader().getReference();
			SlideContainer container = slide(store, persistId);
			if (container == null) {
				continue;
			}
			UniqueKey layout = (UniqueKey) layouts.get(container.getSlideAtom().getMasterId());
			ThemeVariant slide = new SlideBuilder(persistId, layout, context, pictureKeys, store).buildSlide();
			writer.addSlide(slide);
		}
		return !cancelled;
	}

	private static ShapeEntry[] entries(ShapeListContainer list) {
		return list == null ? new ShapeEntry[0] : list.getEntries();
	}

	private static SlideContainer slide(EntityStore store, int persistId) {
		PartName name = new PartName("/", "SlideContainer", persistId);
		return store.contains(name) ? (SlideContainer) ((RecordEntity) store.get(name)).getRecord() : null;
	}
}
