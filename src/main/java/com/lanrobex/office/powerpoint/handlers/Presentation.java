/*
 * Holds the parsed content of a presentation root element. readAttributes copies its attributes
 * into typed fields, and a field keeps its default when its attribute is absent. createChild maps
 * each child element name to a new handler, stores it in the matching field and returns it, so the
 * caller can feed that child's own attributes and children into the same object. After parsing,
 * callers read the results from the public fields, and a child that never appeared leaves its
 * field null.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.PositiveSize2D;
import com.lanrobex.office.powerpoint.drawing.dml.TextListStyle;

import org.xml.sax.Attributes;

public final class Presentation extends ElementHandler {
	/**
	 * Child handlers, each null until createChild meets the matching element name. A repeated
	 * element replaces the earlier handler, so only the last one stays reachable.
	 */
	public SlideMasterIdList slideMasterIdList;
	public NotesMasterIdList notesMasterIdList;
	public HandoutMasterIdList handoutMasterIdList;
	public SlideIdList slideIdList;
	public SlideSize slideSize;
	public PositiveSize2D notesSize;
	public SmartTags smartTags;
	public EmbeddedFontList embeddedFontList;
	public CustomShowList customShowList;
	public PhotoAlbum photoAlbum;
	public CustomerDataList customDataList;
	public Kinsoku kinsoku;
	public TextListStyle defaultTextStyle;
	public ModifyVerifier modifyVerifier;
	public ExtensionList extensionList;
	// attributes
	public int serverZoom = 50000;
	/**
	 * These initialisers, like serverZoom above, are the values that stay when readAttributes
	 * finds no matching attribute.
	 */
	public int firstSlideNum = 1;
	public boolean showSpecialPlaceholdersOnTitleSlide = true;
	public boolean rightToLeft = false;
	public boolean removePersonalInfoOnSave = false;
	public boolean compatMode = false;
	public boolean strictFirstAndLastChars = true;
	public boolean embedTrueTypeFonts = false;
	public boolean saveSubsetFonts = false;
	public boolean autoCompressPictures = true;
	/**
	 * Stored as long and parsed with Long.parseLong, so values beyond the int range are accepted.
	 */
	public long bookmarkIdSeed = 1;

	/**
	 * Looks up each attribute by its unqualified name and overwrites a field only when the
	 * attribute is present. Numbers go through parseInt or parseLong, so malformed or out-of-range
	 * text throws NumberFormatException and the attributes after it are not read. A flag is true
	 * for "true" in any letter case or for "1". Any other present value, such as "0" or "yes",
	 * sets it false, even for fields whose default is true.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
		String serverZoomValue = attributes.getValue("serverZoom");
		if (serverZoomValue != null) {
			serverZoom = Integer.parseInt(serverZoomValue);
		}
		String firstSlideNumValue = attributes.getValue("firstSlideNum");
		if (firstSlideNumValue != null) {
			firstSlideNum = Integer.parseInt(firstSlideNumValue);
		}
		// The attribute name is an abbreviation of the field name, so a search for the field name
		// will not find it in the input.
		String showSpecialPlaceholdersOnTitleSlideValue = attributes.getValue("showSpecialPlsOnTitleSld");
		if (showSpecialPlaceholdersOnTitleSlideValue != null) {
			showSpecialPlaceholdersOnTitleSlide = Boolean.parseBoolean(showSpecialPlaceholdersOnTitleSlideValue)
					|| "1".equals(showSpecialPlaceholdersOnTitleSlideValue);
		}
		// rtl is read into rightToLeft.
		String rightToLeftValue = attributes.getValue("rtl");
		if (rightToLeftValue != null) {
			rightToLeft = Boolean.parseBoolean(rightToLeftValue) || "1".equals(rightToLeftValue);
		}
		String removePersonalInfoOnSaveValue = attributes.getValue("removePersonalInfoOnSave");
		if (removePersonalInfoOnSaveValue != null) {
			removePersonalInfoOnSave = Boolean.parseBoolean(removePersonalInfoOnSaveValue)
					|| "1".equals(removePersonalInfoOnSaveValue);
		}
		String compatModeValue = attributes.getValue("compatMode");
		if (compatModeValue != null) {
			compatMode = Boolean.parseBoolean(compatModeValue) || "1".equals(compatModeValue);
		}
		String strictFirstAndLastCharsValue = attributes.getValue("strictFirstAndLastChars");
		if (strictFirstAndLastCharsValue != null) {
			strictFirstAndLastChars = Boolean.parseBoolean(strictFirstAndLastCharsValue)
					|| "1".equals(strictFirstAndLastCharsValue);
		}
		String embedTrueTypeFontsValue = attributes.getValue("embedTrueTypeFonts");
		if (embedTrueTypeFontsValue != null) {
			embedTrueTypeFonts = Boolean.parseBoolean(embedTrueTypeFontsValue) || "1".equals(embedTrueTypeFontsValue);
		}
		String saveSubsetFontsValue = attributes.getValue("saveSubsetFonts");
		if (saveSubsetFontsValue != null) {
			saveSubsetFonts = Boolean.parseBoolean(saveSubsetFontsValue) || "1".equals(saveSubsetFontsValue);
		}
		String autoCompressPicturesValue = attributes.getValue("autoCompressPictures");
		if (autoCompressPicturesValue != null) {
			autoCompressPictures = Boolean.parseBoolean(autoCompressPicturesValue) || "1".equals(autoCompressPicturesValue);
		}
		String bookmarkIdSeedValue = attributes.getValue("bookmarkIdSeed");
		if (bookmarkIdSeedValue != null) {
			bookmarkIdSeed = Long.parseLong(bookmarkIdSeedValue);
		}
	}

	/**
	 * Names are matched exactly and case-sensitively against unprefixed element names. Each branch
	 * uses a chained assignment to build a fresh handler, store it in its field and return that
	 * same object. Whatever the caller later parses into the handler is then visible through the
	 * field.
	 */
	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler result;
		if ("sldMasterIdLst".equals(string)) {
			result = slideMasterIdList = new SlideMasterIdList();
		} else if ("notesMasterIdLst".equals(string)) {
			result = notesMasterIdList = new NotesMasterIdList();
		} else if ("handoutMasterIdLst".equals(string)) {
			result = handoutMasterIdList = new HandoutMasterIdList();
		} else if ("sldIdLst".equals(string)) {
			result = slideIdList = new SlideIdList();
		} else if ("sldSz".equals(string)) {
			result = slideSize = new SlideSize();
		} else if ("notesSz".equals(string)) {
			// notesSz reuses the PositiveSize2D type from the drawing package, not a handler
			// declared alongside this class.
			result = notesSize = new PositiveSize2D();
		} else if ("smartTags".equals(string)) {
			result = smartTags = new SmartTags();
		} else if ("embeddedFontLst".equals(string)) {
			result = embeddedFontList = new EmbeddedFontList();
		} else if ("custShowLst".equals(string)) {
			result = customShowList = new CustomShowList();
		} else if ("photoAlbum".equals(string)) {
			result = photoAlbum = new PhotoAlbum();
		} else if ("custDataLst".equals(string)) {
			result = customDataList = new CustomerDataList();
		} else if ("kinsoku".equals(string)) {
			result = kinsoku = new Kinsoku();
		} else if ("defaultTextStyle".equals(string)) {
			result = defaultTextStyle = new TextListStyle();
		} else if ("modifyVerifier".equals(string)) {
			result = modifyVerifier = new ModifyVerifier();
		} else if ("extLst".equals(string)) {
			result = extensionList = new ExtensionList();
		} else {
			// Any name not listed above aborts with a RuntimeException that names both the parent
			// type and the unexpected child.
			throw new RuntimeException("Element 'CT_Presentation' sholdn't have child element '" + string + "'!");
		}
		return result;
	}

}
