/*
 * Captures print settings: two string options and three flags read from attributes. The only child
 * it accepts is an optional extension list.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PrintProperties extends ElementHandler {
	public ExtensionList extensionList;
	// attributes
	public String printWhat = "slides";
	/**
	 * The string options are kept as given, with no check against allowed values. When the
	 * attribute is absent they default to "slides" and "clr".
	 */
	public String colorMode = "clr";
	public boolean hiddenSlides = false;
	public boolean scaleToFitPaper = false;
	public boolean frameSlides = false;

	@Override
	public final void readAttributes(Attributes attributes) {
		String printWhatValue = attributes.getValue("prnWhat");
		if (printWhatValue != null) {
			// new String copies the attribute text into a separate String object.
			printWhat = new String(printWhatValue);
		}
		String colorModeValue = attributes.getValue("clrMode");
		if (colorModeValue != null) {
			colorMode = new String(colorModeValue);
		}
		// Each flag becomes true only for "true" in any case or for "1". Any other present value
		// sets it false.
		String hiddenSlidesValue = attributes.getValue("hiddenSlides");
		if (hiddenSlidesValue != null) {
			hiddenSlides = Boolean.parseBoolean(hiddenSlidesValue) || "1".equals(hiddenSlidesValue);
		}
		String scaleToFitPaperValue = attributes.getValue("scaleToFitPaper");
		if (scaleToFitPaperValue != null) {
			scaleToFitPaper = Boolean.parseBoolean(scaleToFitPaperValue) || "1".equals(scaleToFitPaperValue);
		}
		String frameSlidesValue = attributes.getValue("frameSlides");
		if (frameSlidesValue != null) {
			frameSlides = Boolean.parseBoolean(frameSlidesValue) || "1".equals(frameSlidesValue);
		}
	}

	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler result;
		// Only extLst is allowed. Any other child name throws RuntimeException, and a repeated
		// extLst replaces the stored handler.
		if ("extLst".equals(string)) {
			result = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_PrintProperties' sholdn't have child element '" + string + "'!");
		}
		return result;
	}

}
