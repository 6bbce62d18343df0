/*
 * Parses a hyperlink element into public fields. Every attribute is optional, so readAttributes
 * only overwrites a field when its attribute is present. createChild accepts only the snd and
 * extLst children and stores each in a single field, so a repeat replaces the earlier handler.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Hyperlink extends ElementHandler {

	public String relId;
	public String invalidUrl;
	public String action;
	public String targetFrame;
	public String tooltip;
	/**
	 * These defaults apply when the attribute is absent: history starts true, while highlightClick
	 * and endSound start false.
	 */
	public boolean history = true;
	public boolean highlightClick = false;
	public boolean endSound = false;
	public EmbeddedWavAudioFile sound;
	public OfficeArtExtensionList extensionList;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			// The relationship id is looked up by namespace URI and local name, so an id attribute
			// without that namespace is not read.
			String temp = attributes.getValue(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
					"id");
			if (null != temp) {
				relId = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("invalidUrl");
			if (null != temp) {
				invalidUrl = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("action");
			if (null != temp) {
				action = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("tgtFrame");
			if (null != temp) {
				targetFrame = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("tooltip");
			if (null != temp) {
				tooltip = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("history");
			if (null != temp) {
				// Boolean.parseBoolean accepts true in any case, so 'true', 'TRUE' and '1' give
				// true, while '0', 'false' or any other text give false, even though history
				// defaults to true.
				history = Boolean.parseBoolean(temp) || "1".equals(temp);
			}
		}
		{
			String temp = attributes.getValue("highlightClick");
			if (null != temp) {
				highlightClick = Boolean.parseBoolean(temp) || "1".equals(temp);
			}
		}
		{
			String temp = attributes.getValue("endSnd");
			if (null != temp) {
				endSound = Boolean.parseBoolean(temp) || "1".equals(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("snd".equals(name)) {
			instance = new EmbeddedWavAudioFile();
			sound = (EmbeddedWavAudioFile) instance;
		} else if ("extLst".equals(name)) {
			instance = new OfficeArtExtensionList();
			extensionList = (OfficeArtExtensionList) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_Hyperlink' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
