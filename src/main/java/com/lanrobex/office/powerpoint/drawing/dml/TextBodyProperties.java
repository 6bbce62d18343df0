/*
 * Collects the text-body settings of a DrawingML shape. readAttributes turns each attribute that
 * is present into a typed field. createChild builds the handler for a known child element, keeps
 * it in that child's own field and returns it so the caller can fill it. Absent attributes leave
 * the Java default in place, and unknown child names end parsing with an exception.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextBodyProperties extends ElementHandler {
	public int rotation;
	public boolean firstLastParaSpacing;
	public String verticalOverflow;
	public String horizontalOverflow;
	public String vertical;
	public String wrap;
	public int leftInset;
	public int topInset;
	public int rightInset;
	public int bottomInset;
	public int columnCount;
	public int columnSpacing;
	public boolean rightToLeftColumns;
	public boolean fromWordArt;
	public String anchor;
	public boolean anchorCenter;

	public boolean forceAntiAlias;
	public boolean compatibleLineSpacing;

	/**
	 * The explicit false initializer matches the Java default; readAttributes overwrites it only
	 * when an upright attribute is present.
	 */
	public boolean upright = false;

	/**
	 * Each child handler stays null until its element arrives, and a repeated element replaces the
	 * handler stored for the earlier one.
	 */
	public PresetTextShape presetTextWarp;
	public TextNoAutofit noAutofit;
	public TextNormalAutofit normalAutofit;
	public TextShapeAutofit shapeAutofit;
	public Scene3D scene3d;
	public Shape3D shape3d;
	public FlatText flatText;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {
		String stringValue;

		// Every attribute is applied only when present, so missing ones keep the field's initial
		// value. Numeric ones go through Integer.parseInt, which throws NumberFormatException on
		// text that is not a decimal int, such as "12.5".
		stringValue = attributes.getValue("rot");
		if (stringValue != null) {
			rotation = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("spcFirstLastPara");
		if (stringValue != null) {
			// Booleans accept "true" in any letter case or "1"; everything else gives false. For
			// example "TRUE" gives true, while "0" or "yes" gives false.
			firstLastParaSpacing = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("vertOverflow");
		if (stringValue != null) {
			// new String stores a separate String object holding the same characters as the
			// attribute value.
			verticalOverflow = new String(stringValue);
		}

		stringValue = attributes.getValue("horzOverflow");
		if (stringValue != null) {
			horizontalOverflow = new String(stringValue);
		}

		stringValue = attributes.getValue("vert");
		if (stringValue != null) {
			vertical = new String(stringValue);
		}

		stringValue = attributes.getValue("wrap");
		if (stringValue != null) {
			wrap = new String(stringValue);
		}

		// The four insets are read independently; for example lIns="91440" with no tIns gives
		// leftInset 91440 and topInset 0.
		stringValue = attributes.getValue("lIns");
		if (stringValue != null) {
			leftInset = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("tIns");
		if (stringValue != null) {
			topInset = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("rIns");
		if (stringValue != null) {
			rightInset = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("bIns");
		if (stringValue != null) {
			bottomInset = Integer.parseInt(stringValue);
		}

		// columnCount stays 0 when numCol is absent; no other default is substituted here.
		stringValue = attributes.getValue("numCol");
		if (stringValue != null) {
			columnCount = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("spcCol");
		if (stringValue != null) {
			columnSpacing = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("rtlCol");
		if (stringValue != null) {
			rightToLeftColumns = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("fromWordArt");
		if (stringValue != null) {
			fromWordArt = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("anchor");
		if (stringValue != null) {
			anchor = new String(stringValue);
		}

		stringValue = attributes.getValue("anchorCtr");
		if (stringValue != null) {
			anchorCenter = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("forceAA");
		if (stringValue != null) {
			forceAntiAlias = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("upright");
		if (stringValue != null) {
			upright = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}

		stringValue = attributes.getValue("compatLnSpc");
		if (stringValue != null) {
			compatibleLineSpacing = Boolean.parseBoolean(stringValue) || "1".equals(stringValue);
		}
	}

	@Override
	public final ElementHandler createChild(String qName) {
		// Matching uses exact, case-sensitive equals on qName, so any name that differs from these
		// literals reaches the throw below.
		if ("prstTxWarp".equals(qName)) {
			presetTextWarp = new PresetTextShape();
			return presetTextWarp;
		} else if ("noAutofit".equals(qName)) {
			// The three autofit children have separate fields and nothing clears the others, so a
			// document naming more than one leaves all of them set.
			noAutofit = new TextNoAutofit();
			return noAutofit;
		} else if ("normAutofit".equals(qName)) {
			normalAutofit = new TextNormalAutofit();
			return normalAutofit;
		} else if ("spAutoFit".equals(qName)) {
			shapeAutofit = new TextShapeAutofit();
			return shapeAutofit;
		} else if ("scene3d".equals(qName)) {
			scene3d = new Scene3D();
			return scene3d;
		} else if ("sp3d".equals(qName)) {
			shape3d = new Shape3D();
			return shape3d;
		} else if ("flatTx".equals(qName)) {
			flatText = new FlatText();
			return flatText;
		} else if ("extLst".equals(qName)) {
			extensionList = new OfficeArtExtensionList();
			return extensionList;
		}

		// Any unmatched name stops parsing of this element with an unchecked RuntimeException that
		// names the child.
		throw new RuntimeException("Element 'CT_TextBodyProperties' sholdn't have child element '" + qName + "'!");
	}
}
