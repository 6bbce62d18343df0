/*
 * Collects the document's pictures into a map from UniqueKey to PictureFile. loadPictures walks
 * from the DocumentContainer part down to the blip store's entries and finds the OliveArtPicture
 * part named by each entry's id. It keys each picture by the entry's position through the caller's
 * pictureIndex. When that position has no key yet, it creates one from the context's picture
 * generator and records it there.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.drawing.escher.records.EscherContainer;
import com.lanrobex.office.drawing.escher.records.BlipStoreEntry;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.binary.file.record.document.Document;
import com.lanrobex.office.powerpoint.binary.file.record.document.DocumentProgTags;
import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.NamedFileEntity;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.storage.RecordEntity;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class PictureLoader {
	/**
	 * Caller-owned map from blip store position to UniqueKey. loadPictures reads it and adds to
	 * it, so keys stay the same across calls that share the map.
	 */
	private Map pictureIndex;
	private Map pictureIds;
	/**
	 * Result map kept on the instance, so repeated loadPictures calls add to it and return the
	 * same map.
	 */
	private Map picturesByFill;

	private PPTContext context;

	/**
	 * Leaves context and pictureIndex null, while loadPictures reads both once a picture part is
	 * found, so loading needs the two-argument constructor.
	 */
	public PictureLoader() {
		this.pictureIds = new HashMap();
		this.picturesByFill = new HashMap();
	}

	public PictureLoader(
			PPTContext context, Map pictureIndex) {

		this();
		this.pictureIndex = pictureIndex;
		this.context = context;
	}

	public final Map loadPictures(EntityStore entityStore) {

		PartName documentPart = new PartName("/",
				"DocumentContainer");
		if (entityStore.contains(documentPart)) {
			RecordEntity entity = (RecordEntity) entityStore
					.get(documentPart);
			RecordParser record = entity.getRecord();
			if (record instanceof Document) {
				Document document = (Document) record;
				if (document.getSummaryInfo() != null) {
					DocumentProgTags progTags = document.getSummaryInfo();
					if (progTags.getTags() != null) {
						EscherContainer tags = progTags.getTags();
						if (tags.getBlipStore() != null) {
							EscherContainer list = tags.getBlipStore();
							if (list != null) {
								ArrayList pathmaps = list.getChildren();
								if (pathmaps != null) {
									// Keys follow i, the entry's place in the list, while the part
									// lookup uses the entry's id.
									for (int i = 0; i != pathmaps.size(); ++i) {
										int pid = ((BlipStoreEntry) pathmaps
												.get(i)).getId();
										PartName subPart = new PartName(
												"/",
												"OliveArtPicture",
												pid);
										if (entityStore.contains(subPart)) {
											NamedFileEntity pic = (NamedFileEntity) entityStore
													.get(subPart);
											PictureFile pictureFile = new PictureFile(
													context, pic
															.getFile(),
													pic.getName());
											UniqueKey fillKey = null;
											// Without a registered picture generator the key stays
											// null; HashMap accepts that, so the first such
											// picture is stored under the null key.
											if (pictureIndex.get(i) == null) {
												if (context
														.getRegistry()
														.getGenerator(
																PPTContext.pictureKey) != null) {
													fillKey = context
															.getRegistry()
															.getGenerator(
																	PPTContext.pictureKey)
															.nextKey();
													pictureIndex
															.put(
																	new Integer(
																			i),
																	fillKey);
												}
											} else {
												fillKey = (UniqueKey) pictureIndex
														.get(i);
											}
											// The first picture for a key wins; a later one with
											// the same key is ignored.
											if (picturesByFill.get(fillKey) == null) {
												picturesByFill.put(
														fillKey, pictureFile);
											}
										}
									}

								}
							}
						}
					}
				}
			}
		}

		return picturesByFill;
	}
}
