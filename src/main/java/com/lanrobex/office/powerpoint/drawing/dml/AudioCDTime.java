/*
 * Reads a required track and an optional time attribute as longs; time defaults to 0 and no child
 * elements are allowed.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AudioCDTime extends ElementHandler {
	
	public long track;
	public long time;
	
	public AudioCDTime() {
		super();
		this.time = 0L;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		// track is parsed before time, so a missing track throws NumberFormatException before time
		// is looked at.
		this.track = Long.parseLong(attrs.getValue("track"));
		String sValue;
		sValue = attrs.getValue("time");
		if (sValue != null) {
			this.time = Long.parseLong(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_AudioCDTime' sholdn't have child element '"
				+ name + "'!");
	}
	
}
