/*
 * Collects an st and an end time, both AudioCDTime, plus an optional extension list, creating each
 * handler as its child element is met. Any other child name raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AudioCD extends ElementHandler {
	
	public AudioCDTime start;
	public AudioCDTime end;
	public OfficeArtExtensionList extensionList;
	
	public AudioCD() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		if ("st".equals(name)) {
			// st and end share one type but land in separate fields, so the child name alone
			// decides which field is filled.
			result = start = new AudioCDTime();
		}
		else if ("end".equals(name)) {
			result = end = new AudioCDTime();
		}
		else if ("extLst".equals(name)) {
			result = extensionList = new OfficeArtExtensionList();
		}
		else {
			throw new RuntimeException(
					"Element 'CT_AudioCD' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
