/*
 * Collects run-level text formatting. readAttributes maps each attribute that is present onto a
 * typed field. createChild builds the matching child handler for line, fill, effect, underline,
 * font, hyperlink or extension data, stores it and returns it for the caller to fill. Missing
 * attributes leave the field initializers in place, and unknown child names throw.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextCharacterProperties extends ElementHandler {
	public int size;

	public boolean bold;
	public boolean italic;
	public String underline;
	public String strike;
	public int baseline;
	public int spacing;
	public int kerning;
	public String capitalization;
	public boolean normalizeHeight;
	public boolean noProof;

	public Color2 highlight;

	public TextUnderlineLineFollowText underlineFollowText;
	public TextFont latinFont;
	public TextFont eaFont;
	public TextFont csFont;
	public TextFont symbolFont;

	public Hyperlink hyperlinkClick;
	public Hyperlink hyperlinkMouseOver;

	public String language;
	public String alternateLanguage;
	/**
	 * These initializers are the values kept when the attribute is absent: dirty and smartTagClean
	 * start true, error false and smartTagId zero.
	 */
	public boolean dirty = true;
	public boolean error = false;
	public boolean smartTagClean = true;
	/**
	 * A long, so smtId values above Integer.MAX_VALUE (2147483647) still parse; "4294967295" fits
	 * here, but Integer.parseInt would throw on it.
	 */
	public long smartTagId = 0L;
	public String bookmark;
	public boolean kumimoji;

	/**
	 * The fill handlers do not share one slot: each fill element sets its own field and nothing
	 * clears the others, so readers must check which fields are non-null.
	 */
	public LineProperties lineProperties;
	public NoFillProperties noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradientFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattternFill;
	public GroupFillProperties groupFill;

	public EffectList effectList;
	public EffectContainer effectDag;

	/**
	 * The underline line is a second LineProperties field, kept apart from lineProperties so that
	 * ln and uLn never overwrite each other.
	 */
	public LineProperties underlineLine;
	public TextUnderlineFillFollowText underlineFillFollowText;
	public TextUnderlineFillGroupWrapper underlineFill;

	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {
		String stringValue;

		stringValue = attributes.getValue("kumimoji");
		if (stringValue != null) {
			// Flags accept "true" in any case or "1"; any other value, such as "0", stores false.
			kumimoji = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("lang");
		if (stringValue != null) {
			language = new String(stringValue);
		}

		stringValue = attributes.getValue("altLang");
		if (stringValue != null) {
			alternateLanguage = new String(stringValue);
		}

		// sz, kern, spc and baseline go through Integer.parseInt, which accepts a leading minus
		// sign, so spc="-50" gives spacing -50. Non-numeric text throws NumberFormatException.
		stringValue = attributes.getValue("sz");
		if (stringValue != null) {
			size = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("b");
		if (stringValue != null) {
			bold = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("i");
		if (stringValue != null) {
			italic = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("u");
		if (stringValue != null) {
			underline = new String(stringValue);
		}

		stringValue = attributes.getValue("strike");
		if (stringValue != null) {
			strike = new String(stringValue);
		}

		stringValue = attributes.getValue("kern");
		if (stringValue != null) {
			kerning = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("cap");
		if (stringValue != null) {
			capitalization = new String(stringValue);
		}

		stringValue = attributes.getValue("spc");
		if (stringValue != null) {
			spacing = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("normalizeH");
		if (stringValue != null) {
			normalizeHeight = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("baseline");
		if (stringValue != null) {
			baseline = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("noProof");
		if (stringValue != null) {
			noProof = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		// Because dirty starts true, it turns false only when the attribute is present and is
		// neither "true" nor "1"; dirty="0" gives false.
		stringValue = attributes.getValue("dirty");
		if (stringValue != null) {
			dirty = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("err");
		if (stringValue != null) {
			error = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		// Works like dirty: smartTagClean stays true unless smtClean is present with a value other
		// than "true" or "1".
		stringValue = attributes.getValue("smtClean");
		if (stringValue != null) {
			smartTagClean = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		// Long.parseLong throws NumberFormatException on non-numeric text or on values beyond the
		// long range.
		stringValue = attributes.getValue("smtId");
		if (stringValue != null) {
			smartTagId = Long.parseLong(stringValue);
		}

		stringValue = attributes.getValue("bmk");
		if (stringValue != null) {
			bookmark = new String(stringValue);
		}
	}

	@Override
	public final ElementHandler createChild(String qName) {
		// Each known qName creates a fresh handler, replaces any earlier one in its field and
		// returns it, so for a repeated element only the last occurrence is kept.
		if ("ln".equals(qName)) {
			lineProperties = new LineProperties();
			return lineProperties;
		} else if ("noFill".equals(qName)) {
			noFill = new NoFillProperties();
			return noFill;
		} else if ("solidFill".equals(qName)) {
			solidFill = new SolidFill();
			return solidFill;
		} else if ("gradFill".equals(qName)) {
			gradientFill = new GradientFillProperties();
			return gradientFill;
		} else if ("blipFill".equals(qName)) {
			blipFill = new BlipFillProperties();
			return blipFill;
		} else if ("pattFill".equals(qName)) {
			pattternFill = new PatternFillProperties();
			return pattternFill;
		} else if ("grpFill".equals(qName)) {
			groupFill = new GroupFillProperties();
			return groupFill;
		} else if ("effectLst".equals(qName)) {
			effectList = new EffectList();
			return effectList;
		} else if ("effectDag".equals(qName)) {
			effectDag = new EffectContainer();
			return effectDag;
		} else if ("highlight".equals(qName)) {
			highlight = new Color2();
			return highlight;
		} else if ("uLnTx".equals(qName)) {
			underlineFollowText = new TextUnderlineLineFollowText();
			return underlineFollowText;
		} else if ("uLn".equals(qName)) {
			underlineLine = new LineProperties();
			return underlineLine;
		} else if ("uFillTx".equals(qName)) {
			underlineFillFollowText = new TextUnderlineFillFollowText();
			return underlineFillFollowText;
		} else if ("uFill".equals(qName)) {
			underlineFill = new TextUnderlineFillGroupWrapper();
			return underlineFill;
		} else if ("latin".equals(qName)) {
			// latin, ea, cs and sym each get a separate TextFont instance, so each carries its own
			// pitchFamily and charset defaults.
			latinFont = new TextFont();
			return latinFont;
		} else if ("ea".equals(qName)) {
			eaFont = new TextFont();
			return eaFont;
		} else if ("cs".equals(qName)) {
			csFont = new TextFont();
			return csFont;
		} else if ("sym".equals(qName)) {
			symbolFont = new TextFont();
			return symbolFont;
		} else if ("hlinkClick".equals(qName)) {
			hyperlinkClick = new Hyperlink();
			return hyperlinkClick;
		} else if ("hlinkMouseOver".equals(qName)) {
			hyperlinkMouseOver = new Hyperlink();
			return hyperlinkMouseOver;
		} else if ("extLst".equals(qName)) {
			extensionList = new OfficeArtExtensionList();
			return extensionList;
		}

		// Any other name aborts with a RuntimeException naming the unexpected child.
		throw new RuntimeException("Element 'CT_TextCharacterProperties' sholdn't have child element '" + qName + "'!");
	}
}
