/*
 * Collects paragraph-level formatting. readAttributes maps present attributes to integer, string
 * or boolean fields. createChild builds handlers for spacing, bullet settings, tab stops, default
 * run properties and extensions, stores each in its field and returns it to be filled. Unset
 * attributes keep Java defaults, and child names not listed throw.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextParagraphProperties extends ElementHandler {
	/**
	 * Integer fields stay 0 when their attribute is absent, so level reads 0 when lvl is missing.
	 */
	public int leftMargin;
	public int rightMargin;
	public int level;
	public int indent;
	public String alignment;
	public int defaultTabSize;
	public boolean rtl;
	public boolean eastAsianLineBreak;
	public String fontAlignment;
	public boolean latinLineBreak;
	public boolean hangingPunctuation;

	/**
	 * The three spacing fields share the TextSpacing type but are filled from different elements,
	 * so each keeps its own value.
	 */
	public TextSpacing lineSpacing;
	public TextSpacing spaceBefore;
	public TextSpacing spaceAfter;

	/**
	 * Bullet settings fall into groups, each member with its own field: color (follow text or
	 * explicit), size (follow text, percent or points), typeface (follow text or font) and kind
	 * (none, auto number, character or picture). Nothing here clears the other members of a group,
	 * so callers must check which fields are non-null.
	 */
	public TextBulletColorFollowText bulletColorFollowText;
	public Color2 bulletColor;
	public TextBulletSizeFollowText bulletSizeFollowText;
	public TextBulletSizePercent bulletSizePercent;
	public TextBulletSizePoints bulletSizePoints;
	public TextBulletTypefaceFollowText bulletTypefaceFollowText;
	public TextFont bulletFont;
	public TextNoBullet bulletNone;
	public AutoNumberBullet bulletAutoNumber;
	public TextCharBullet bulletChar;
	public PictureBullet bulletBlip;

	public TextTabStopList tabList;
	public TextCharacterProperties defaultRunProperties;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {
		String stringValue;

		stringValue = attributes.getValue("marL");
		if (stringValue != null) {
			leftMargin = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("marR");
		if (stringValue != null) {
			rightMargin = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("lvl");
		if (stringValue != null) {
			level = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("indent");
		if (stringValue != null) {
			indent = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("algn");
		if (stringValue != null) {
			alignment = new String(stringValue);
		}

		stringValue = attributes.getValue("defTabSz");
		if (stringValue != null) {
			defaultTabSize = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("rtl");
		if (stringValue != null) {
			// rtl and the other flags accept "true" in any case or "1"; "0" or any other text
			// gives false.
			rtl = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("eaLnBrk");
		if (stringValue != null) {
			eastAsianLineBreak = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("fontAlgn");
		if (stringValue != null) {
			fontAlignment = new String(stringValue);
		}

		stringValue = attributes.getValue("latinLnBrk");
		if (stringValue != null) {
			latinLineBreak = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("hangingPunct");
		if (stringValue != null) {
			hangingPunctuation = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}
	}

	@Override
	public final ElementHandler createChild(String qName) {
		// Each matched name replaces any earlier handler in its field, so for a repeated lnSpc
		// only the last one is kept.
		if ("lnSpc".equals(qName)) {
			lineSpacing = new TextSpacing();
			return lineSpacing;
		} else if ("spcBef".equals(qName)) {
			spaceBefore = new TextSpacing();
			return spaceBefore;
		} else if ("spcAft".equals(qName)) {
			spaceAfter = new TextSpacing();
			return spaceAfter;
		} else if ("buClrTx".equals(qName)) {
			bulletColorFollowText = new TextBulletColorFollowText();
			return bulletColorFollowText;
		} else if ("buClr".equals(qName)) {
			bulletColor = new Color2();
			return bulletColor;
		} else if ("buSzTx".equals(qName)) {
			bulletSizeFollowText = new TextBulletSizeFollowText();
			return bulletSizeFollowText;
		} else if ("buSzPct".equals(qName)) {
			bulletSizePercent = new TextBulletSizePercent();
			return bulletSizePercent;
		} else if ("buSzPts".equals(qName)) {
			bulletSizePoints = new TextBulletSizePoints();
			return bulletSizePoints;
		} else if ("buFontTx".equals(qName)) {
			bulletTypefaceFollowText = new TextBulletTypefaceFollowText();
			return bulletTypefaceFollowText;
		} else if ("buFont".equals(qName)) {
			// buFont reuses TextFont, so the bullet font's charset starts at 1 and its pitchFamily
			// at 0 until its attributes say otherwise.
			bulletFont = new TextFont();
			return bulletFont;
		} else if ("buNone".equals(qName)) {
			bulletNone = new TextNoBullet();
			return bulletNone;
		} else if ("buAutoNum".equals(qName)) {
			bulletAutoNumber = new AutoNumberBullet();
			return bulletAutoNumber;
		} else if ("buChar".equals(qName)) {
			bulletChar = new TextCharBullet();
			return bulletChar;
		} else if ("buBlip".equals(qName)) {
			bulletBlip = new PictureBullet();
			return bulletBlip;
		} else if ("tabLst".equals(qName)) {
			tabList = new TextTabStopList();
			return tabList;
		} else if ("defRPr".equals(qName)) {
			// defRPr produces a full TextCharacterProperties, so the paragraph's default run
			// accepts the same attributes and children as a run's rPr.
			defaultRunProperties = new TextCharacterProperties();
			return defaultRunProperties;
		} else if ("extLst".equals(qName)) {
			extensionList = new OfficeArtExtensionList();
			return extensionList;
		}
		// Unmatched names abort parsing with a RuntimeException that names the child.
		throw new RuntimeException("Element 'CT_TextParagraphProperties' sholdn't have child element '" + qName + "'!");
	}
}
