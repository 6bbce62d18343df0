/*
 * The fields set in convert (store, writer and context) are shared by read and all its helpers.
 * read fills mediaKeys before any theme, master, layout or slide is read, because their readers
 * are given that map. readMaster adds each master before it reads that master's layouts.
 * readLayout stores every layout key in layoutKeys, and readSlide looks those keys up later, so
 * every master has to be read before the slides. Each part's relationships come from the part that
 * relsName names, and target reads them.
 */
package com.lanrobex.office.powerpoint.document;

import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.color.RelationshipResolver;
import com.lanrobex.office.powerpoint.color.convert.ShapeBorderReader;
import com.lanrobex.office.powerpoint.color.convert.ShapeConverter;
import com.lanrobex.office.powerpoint.color.convert.ShapeStyleBuilder;
import com.lanrobex.office.powerpoint.color.convert.ShapeStyleReader;
import com.lanrobex.office.powerpoint.color.convert.SlideShapeListReader;
import com.lanrobex.office.powerpoint.color.convert.TextBodyReader;
import com.lanrobex.office.powerpoint.color.convert.ThemeColorBuilder;
import com.lanrobex.office.powerpoint.drawing.dml.ColorMappingOverride;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.FileEntity;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.handlers.Presentation;
import com.lanrobex.office.powerpoint.handlers.Slide;
import com.lanrobex.office.powerpoint.handlers.SlideIdListEntry;
import com.lanrobex.office.powerpoint.handlers.SlideLayout;
import com.lanrobex.office.powerpoint.handlers.SlideLayoutIdListEntry;
import com.lanrobex.office.powerpoint.handlers.SlideMaster;
import com.lanrobex.office.powerpoint.handlers.SlideMasterIdEntry;
import com.lanrobex.office.powerpoint.properties.BlipPropertyTypes;
import com.lanrobex.office.powerpoint.reader.SessionCallbacks;
import com.lanrobex.office.powerpoint.util2.ClassKey;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.util2.UniqueKey;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationship;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationships;

import java.util.HashMap;

/**
 * Converts the parts of a .pptx, as PresentationPackageLoader put them into the
 * store, into the context: the media files, the table styles and the document's
 * properties, then each master with its theme and its layouts, then the slides,
 * in the presentation's order.
 */
public class PptxDocumentReader implements DocumentReader {

	/**
	 * A relationship type is this prefix plus a suffix such as "theme"; target compares the whole
	 * string exactly.
	 */
	private static final String REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";

	private SessionCallbacks callbacks;
	/**
	 * volatile, so a cancel from another thread is seen by the checks in the reading loops.
	 */
	private volatile boolean cancelled;

	private EntityStore store;
	private LockedContextWriter writer;
	private PPTContext context;
	/** The key of each media file in the context, by its part name. */
	private final HashMap mediaKeys = new HashMap();
	/** The key of each layout in the context, by its part name. */
	private final HashMap layoutKeys = new HashMap();
	/**
	 * A new generator is made and registered on every read, and only layout keys come from it.
	 */
	private KeyGenerator layoutKeyGenerator;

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
			this.writer = writer;
			this.store = store;
			this.context = writer.getContext();
			// cancelled is never reset, so once cancel has been called, every later convert skips
			// read and reports a cancel.
			if (!cancelled)
				read();
			// Checked again after read, because read returns early on cancel without throwing. An
			// exception goes to onConvertException instead, and onConvertFinish runs in every
			// case.
			if (cancelled)
				callbacks.onConvertCancel();
		} catch (Exception ex) {
			callbacks.onConvertException(ex);
		} finally {
			callbacks.onConvertFinish();
		}
	}

	private void read() {
		ClassKey layoutKey = ClassKey.of(PptxDocumentReader.class, ShapeStyle2.class.getName());
		layoutKeyGenerator = new KeyGenerator(0L);
		context.getRegistry().register(layoutKey, layoutKeyGenerator);

		// The package's root relationships name the presentation part through the officeDocument
		// type, resolved against "/".
		PartName presentationName = target((Part) store.get(new PartName("/_rels/", ".rels")), new PartName("/"),
				REL + "officeDocument");
		// The presentation's relationships part; the lookups below find table styles, properties,
		// masters and slides through it.
		Part presentationRels = (Part) store.get(relsName(presentationName));

		// Media must be read first, because every later reader looks pictures up in mediaKeys.
		readMedia();
		PartName tableStyles = target(presentationRels, presentationName, REL + "tableStyles");
		// Table styles are optional; each shape that the reader loads is added to the context as a
		// record.
		if (tableStyles != null) {
			SlideShapeListReader tableStyleReader = new SlideShapeListReader();
			tableStyleReader.load(store, tableStyles);
			for (Object tableStyle : tableStyleReader.getShapes())
				writer.addRecord((BlipPropertyTypes) tableStyle);
		}
		ShapeStyleBuilder properties = new ShapeStyleBuilder();
		// The presProps and viewProps targets are null when the presentation has no relationship
		// of that type.
		properties.populateProperties(store, presentationName,
				target(presentationRels, presentationName, REL + "presProps"),
				target(presentationRels, presentationName, REL + "viewProps"));
		writer.attachState(properties.getProperties());

		Presentation presentation = (Presentation) ((Part) store.get(presentationName)).getContent();
		// Both id lists may be missing from the presentation, so each one is checked for null
		// before its loop.
		if (presentation.slideMasterIdList != null) {
			for (SlideMasterIdEntry entry : presentation.slideMasterIdList.slideMasterIds) {
				if (cancelled)
					return;
				// The relationship target is resolved against the presentation's path;
				// resolveTarget gives null for an unknown id.
				readMaster(new PartName(presentationName.getPath(),
						RelationshipResolver.resolveTarget(presentationRels, entry.relId)));
			}
		}
		if (presentation.slideIdList != null) {
			for (SlideIdListEntry entry : presentation.slideIdList.slideIds) {
				if (cancelled)
					return;
				readSlide(new PartName(presentationName.getPath(),
						RelationshipResolver.resolveTarget(presentationRels, entry.relId)));
			}
		}
	}

	/** Gives every picture of the package its key in the context. */
	private void readMedia() {
		// Every FileEntity in the store counts as media, wherever it lies in the package.
		for (Object key : store.keys()) {
			if (store.get((PartName) key) instanceof FileEntity) {
				FileEntity media = (FileEntity) store.get((PartName) key);
				String name = media.getPartName().getName();
				// The extension is the text after the last dot, so "image1.png" gives "png", and a
				// name with no dot gives the whole name, because lastIndexOf returns -1.
				PictureFile file = new PictureFile(context, media.getFile(), name.substring(name.lastIndexOf('.') + 1));
				UniqueKey mediaKey = context.getRegistry().getGenerator(PPTContext.pictureKey).nextKey();
				writer.addMediaFile(mediaKey, file);
				// Keyed by part name, which is how the readers given this map find a picture's
				// context key.
				mediaKeys.put(key, mediaKey);
			}
		}
	}

	private void readMaster(PartName masterName) {
		Part rels = (Part) store.get(relsName(masterName));
		PartName themeName = target(rels, masterName, REL + "theme");
		// The theme is reached through the master's theme relationship and is read with its own
		// relationships, so that its pictures resolve too.
		FontSchemeResolver theme = new ThemeColorBuilder(context, (Part) store.get(relsName(themeName)), themeName,
				mediaKeys).resolveScheme(store, themeName);

		ShapeBorderReader reader = new ShapeBorderReader(context, masterName, rels, mediaKeys, ThemeFontSet.class,
				masterName.getPath());
		reader.load(store, masterName);
		ThemeFontSet master = new ThemeFontSet(context, theme, masterName.getName(), reader.node);
		master.setVisible(reader.getVisible());
		master.setFormat(reader.slideContext);
		// Each font is set only when the master defines it; a null leaves that setter uncalled.
		if (reader.getOutline() != null)
			master.setHeadingFont(reader.getOutline());
		if (reader.getFill() != null)
			master.setBodyFont(reader.getFill());
		if (reader.getShadow() != null)
			master.setSymbolFont(reader.getShadow());
		SlideMaster content = (SlideMaster) ((Part) store.get(masterName)).getContent();
		// The master's colour map is wrapped in an override and applied to the master's mapped
		// scheme.
		if (content.colorMap != null) {
			ColorMappingOverride colorMap = new ColorMappingOverride();
			colorMap.overrideClrMapping = content.colorMap;
			ShapeConverter.applyInsets(master.getMappedScheme(), colorMap);
		}
		UniqueKey masterKey = context.getRegistry().getGenerator(PPTContext.masterKey).nextKey();
		// The master is added before its layouts, so each layout can be given masterKey.
		writer.addMasterStyle(masterKey, master);

		if (content.slideLayoutIdList == null)
			return;
		for (SlideLayoutIdListEntry entry : content.slideLayoutIdList.slideLayoutIds) {
			if (cancelled)
				return;
			// Layout part names are resolved against the master's path, not the presentation's.
			readLayout(new PartName(masterName.getPath(), RelationshipResolver.resolveTarget(rels, entry.relId)),
					masterKey);
		}
	}

	private void readLayout(PartName layoutName, UniqueKey masterKey) {
		TextBodyReader reader = new TextBodyReader(context, ShapeStyle2.class, layoutName.getPath(), layoutName,
				(Part) store.get(relsName(layoutName)), mediaKeys);
		reader.load(store, layoutName);
		ShapeStyle2 layout = new ShapeStyle2(context, layoutName.getName(), reader.node, masterKey);
		layout.setFormat(reader.slideContext);
		layout.setFilled(reader.getVisible());
		layout.setStroked(reader.getEnabled());
		layout.setShadowed(reader.getBold());
		layout.setEmphasized(reader.getItalic());
		// Name and mode are set only when the layout part gives them.
		if (reader.getText() != null)
			layout.setName(reader.getText());
		if (reader.getFont() != null)
			layout.setMode(reader.getFont());
		SlideLayout content = (SlideLayout) ((Part) store.get(layoutName)).getContent();
		if (content.colorMapOverride != null)
			ShapeConverter.applyInsets(layout.getMappedScheme(), content.colorMapOverride);
		UniqueKey layoutKey = layoutKeyGenerator.nextKey();
		// Recorded by part name, so that readSlide can find the key from a slide's slideLayout
		// relationship.
		layoutKeys.put(layoutName, layoutKey);
		writer.addSlideLayout(layoutKey, layout);
	}

	private void readSlide(PartName slideName) {
		Part rels = (Part) store.get(relsName(slideName));
		ShapeStyleReader reader = new ShapeStyleReader(0, 0, context, ThemeVariant.class, slideName.getPath(),
				slideName, rels, mediaKeys);
		reader.load(store, slideName);
		ThemeVariant slide = new ThemeVariant(context, reader.node,
				(UniqueKey) layoutKeys.get(target(rels, slideName, REL + "slideLayout")), null);
		slide.setFormat(reader.slideContext);
		slide.setFilled(reader.getHidden());
		slide.setStroked(reader.getLocked());
		slide.setShadowed(reader.getSelected());
		Slide content = (Slide) ((Part) store.get(slideName)).getContent();
		// A slide's own colour map override is applied to its mapped scheme, as for layouts.
		if (content.colorMapOverride != null)
			ShapeConverter.applyInsets(slide.getMappedScheme(), content.colorMapOverride);
		writer.addSlide(slide);
	}

	private static PartName relsName(PartName partName) {
		// For example, a part named slide1.xml gets a relationships part named
		// _rels/slide1.xml.rels under the same path.
		return new PartName(partName.getPath(), "_rels/" + partName.getName() + ".rels");
	}

	/** The part that the first relationship of the type points to, or null. */
	private static PartName target(Part rels, PartName source, String type) {
		// Missing relationships give null. Otherwise the first relationship of the type wins, and
		// its target is resolved against the source's path.
		if (rels == null)
			return null;
		for (Object relationship : ((Relationships) rels.getContent()).relationships) {
			if (type.equals(((Relationship) relationship).type))
				return new PartName(source.getPath(), ((Relationship) relationship).target);
		}
		return null;
	}
}
