/*
 * Reads the document-wide settings from the DocumentContainer part into one ShapePropertyTypes
 * under tags 2201 to 2229. Sizes come from the DocumentAtom, and two flags come from scanning the
 * slide master's style entries. Optional tags come from embedded fonts, interactive info and
 * header data. The last tag holds the master's text levels, built with ParagraphPropsBuilder and
 * CharacterStyleConverter from the same styleMap. The result is null unless the part holds a
 * Document with a DocumentAtom.
 */
package com.lanrobex.office.powerpoint.mapping;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.binary.file.record.document.Document;
import com.lanrobex.office.powerpoint.binary.file.record.document.DocumentAtom;
import com.lanrobex.office.powerpoint.format.ppt.records.document.embed.EmbeddedFontAtom;
import com.lanrobex.office.powerpoint.interaction.ColorRecord;
import com.lanrobex.office.powerpoint.interactive.InteractiveInfo;
import com.lanrobex.office.powerpoint.interactive.InteractiveInfoHolder;
import com.lanrobex.office.powerpoint.interactive.LevelEntry;
import com.lanrobex.office.powerpoint.interactive.PlaceholderAtom;
import com.lanrobex.office.powerpoint.binary.file.record.interactive.SlideMaster;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.LocaleProperty;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.properties.ShapePropertyTypes;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.enums.ShowType;
import com.lanrobex.office.powerpoint.properties.enums.ViewType;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.storage.RecordEntity;

import java.util.Map;

public final class SlideShowPropsBuilder {
	/**
	 * Replaced by a new instance on each call that finds a DocumentAtom, so a later call does not
	 * change an earlier result.
	 */
	private ShapePropertyTypes slideShowProps;
	/**
	 * Passed to both helper builders; bullet pictures are looked up in it by font number.
	 */
	private Map styleMap;

	public SlideShowPropsBuilder(Map styleMap) {
		this.styleMap = styleMap;
	}

	public final ShapePropertyTypes buildSlideShowProps(EntityStore entityStore) {
		PartName documentContainerPart = new PartName("/", "DocumentContainer");
		if (entityStore.contains(documentContainerPart)) {
			RecordEntity entity = (RecordEntity) entityStore.get(documentContainerPart);
			RecordParser record = entity.getRecord();
			if (record instanceof Document) {
				Document document = (Document) record;
				DocumentAtom documentAtom = document.getDocumentAtom();
				if (documentAtom != null) {
					slideShowProps = new ShapePropertyTypes();
					// The slide scale goes in as is; the sizes below are scaled by 1587.5 and
					// truncated, so width 5760 gives 9144000.
					slideShowProps.setProperty(2201, IntProperty
							.valueOf(documentAtom.getSlideScale()));
					slideShowProps.setProperty(
							2202,
							WidthValue.create(2, (int) (documentAtom
									.getSlideWidth() * 1587.5f)));
					slideShowProps.setProperty(
							2203,
							WidthValue.create(2, (int) (documentAtom
									.getSlideHeight() * 1587.5f)));
					// The notes scale, not a size, is what goes through ValueMapper.toSlideSize
					// for tag 2204.
					slideShowProps.setProperty(2204, EnumValue
							.create(ValueMapper.toSlideSize(documentAtom
									.getNotesScale())));
					slideShowProps.setProperty(
							2205,
							WidthValue.create(2, (int) (documentAtom
									.getNotesWidth() * 1587.5f)));
					slideShowProps.setProperty(
							2206,
							WidthValue.create(2, (int) (documentAtom
									.getNotesHeight() * 1587.5f)));

					// Both flags stay false when there is no slide master or no styles. Otherwise
					// shows turns true at the first visible entry and lasts at the first enabled
					// one.
					boolean shows = false;
					boolean lasts = false;
					if (document.getSlideMaster() != null) {
						if (document.getSlideMaster().getStyles() != null) {
							InteractiveInfoHolder[] styles;
							styles = document.getSlideMaster().getStyles()
									.getEntries();

							for (int i = 0; i != styles.length; ++i) {
								if (styles[i].getAtom().isVisible()) {
									shows = true;
									break;
								}
							}
							for (int i = 0; i != styles.length; ++i) {
								if (styles[i].getAtom().isEnabled()) {
									lasts = true;
									break;
								}
							}
						}
					}

					slideShowProps.setProperty(2207, BoolProperty.of(shows));

					slideShowProps.setProperty(2208, BoolProperty.of(lasts));

					slideShowProps.setProperty(
							2209,
							ProportionValue.of(documentAtom
									.getServerZoomFrac()
									/ documentAtom.getServerZoomNum()));

					slideShowProps.setProperty(2210, BoolProperty
							.of(documentAtom.hasEmbeddedFonts()));

					slideShowProps.setProperty(2211, BoolProperty
							.of(documentAtom.hasMacros()));

					// Tag 2217 is set only when the embedded font, its font list and its atom all
					// exist.
					if (document.getEmbeddedFont() != null) {
						if (document.getEmbeddedFont().getFontList() != null) {
							if (document.getEmbeddedFont().getFontList().getFontAtom() != null) {
								EmbeddedFontAtom embedAtom = document
										.getEmbeddedFont().getFontList().getFontAtom();

								slideShowProps.setProperty(2217, IntProperty
										.valueOf(embedAtom.getValue()));
							}
						}
					}

					if (document.getSlideMaster() != null) {
						if (document.getSlideMaster().getInteractiveInfo() != null) {
							InteractiveInfo info = document.getSlideMaster()
									.getInteractiveInfo();

							// Each of tags 2218, 2219 and 2220 is set only when its record exists;
							// the hyperlink id is stored as its decimal string.
							if (info.getHyperlinkInfo() != null) {
								int id = info.getHyperlinkInfo().getId();
								slideShowProps.setProperty(2218,
										new LocaleProperty(String.valueOf(id)));
							}

							if (info.getMouseClickAction() != null) {
								slideShowProps
										.setProperty(
												2219,
												new StringValue(
														info.getMouseClickAction()
																.getValue()));
							}

							if (info.getMouseOverAction() != null) {
								slideShowProps.setProperty(
										2220,
										new StringValue(info
												.getMouseOverAction().getValue()));
							}
						}
					}

					ColorRecord header = document.getHeaderData();
					if(header!=null){
						// Locked takes precedence over hidden. Locked gives Browse, hidden gives
						// Kiosk, and neither gives Present, so the initial Browse is always
						// replaced.
						ShowType mode = ShowType.Browse;
						if (header.isLocked()) {
							mode = ShowType.Browse;
						} else if (header.isHidden()) {
							mode = ShowType.Kiosk;
						} else {
							mode = ShowType.Present;
						}
						
						slideShowProps.setProperty(2224, EnumValue.create(mode));
						
						// Each channel keeps only its low byte, so a negative byte such as -1
						// becomes 255 instead of spilling into other channels; Color.rgb adds full
						// alpha.
						int color = Color.rgb(header.getColor()
								.getVersion() & 0xFF, header.getColor()
								.getInstance() & 0xFF, header.getColor().getTypeCode() & 0xFF);
						slideShowProps.setProperty(2226, ColorValue
								.fromRgb(color));
					}

					slideShowProps.setProperty(2228, EnumValue
							.create(ViewType.SlideView));

					SlideMaster slideMaster = document.getSlideMaster();
					if (slideMaster != null) {
						ParagraphPropsBuilder paraPropsBuilder = new ParagraphPropsBuilder(styleMap);
						CharacterStyleConverter styleConverter = new CharacterStyleConverter(styleMap);
						LineProperties lineLevels = new LineProperties();

						// The base level 804 is built at level 0 with context 4, which is neither
						// 0 nor 6, so its bullet tags are included when the master style has an
						// enabled bullet.
						ObjectValue lineProp = new ObjectValue(paraPropsBuilder
								.buildParagraphProps(0, 4, slideMaster.getParagraphStyle()
										.getProps(), styleConverter
										.convertStyle(slideMaster.getCharStyle().getProps())));
						lineLevels.setProperty(804, lineProp);

						PlaceholderAtom placeholder = slideMaster.getPlaceholder();
						short numLevels = placeholder.getCount();
						LevelEntry[] entries = placeholder
								.getItems();
						// Works like the LevelPropsBuilder loop, except the context is the
						// placeholder's type, so bullet tags depend on that type; indices from 5
						// on share tag -1.
						for (int i = 0; i < numLevels && i < entries.length; ++i) {
							int levelTag = -1;
							switch (i) {
							case 0:
								levelTag = 805;
								break;

							case 1:
								levelTag = 806;
								break;

							case 2:
								levelTag = 807;
								break;

							case 3:
								levelTag = 808;
								break;

							case 4:
								levelTag = 809;
								break;

							default:
								break;
							}

							lineProp = new ObjectValue(paraPropsBuilder
									.buildParagraphProps(i,
											placeholder.getType(),
											entries[i].getParagraphProps(),
											styleConverter.convertStyle(entries[i]
													.getCharacterProps())));
							lineLevels.setProperty(levelTag, lineProp);
						}

						// The base level and the numbered levels all go under the single tag 2229.
						slideShowProps.setProperty(2229, ObjectValue
								.create(lineLevels));
					}

					return slideShowProps;
				}
			}
		}
		
		return null;
	}
}
