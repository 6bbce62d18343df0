/*
 * Records the positions of spaces and tabs in one drawn line as markers, so the renderer can stop
 * at each one to widen a space or advance to a tab stop. For each line the caller runs reset, then
 * optionally enable and setExtraSpace, then collectMarkers, and then walks the markers in text
 * order with peekPosition and next.
 */
package com.lanrobex.office.powerpoint.view.text;

import com.lanrobex.office.powerpoint.elementprops.TextAccessor;

import java.util.ArrayList;

final class Justifier {
	
	private ArrayList markers = new ArrayList();
	
	private boolean justifyEnabled = false;
	
	private int cursor = 0;
	
	/**
	 * Extra width added to each justified space; the renderer reads this field directly.
	 */
	float gapWidth = 0;
	
	private float extraSpace = 0;
	
	protected Justifier() {}
	
	protected final void reset() {
		markers.clear();
		justifyEnabled = false;
		cursor = 0;
		gapWidth = 0f;
		extraSpace = 0f;
	}
	
	protected final void setExtraSpace(float extraSpace) {
		this.extraSpace = extraSpace;
	}
	
	protected final void collectMarkers(int start, int count, TextAccessor text) {
		CharSequence toBeMeasured = text.substring(start, count);
		
		final int len = toBeMeasured.length();

		gapWidth = 0;
		int spaceCnt = 0;
		int tabCnt = 0;
		for (int i = 0; i < len; ++i) {
			final char c = toBeMeasured.charAt(i);
			// Spaces become markers only after enable() has run, so unjustified lines draw their
			// spaces as ordinary text; tabs always become markers.
			if (justifyEnabled == true && c == ' ') {
				Marker m = new Marker((byte) 0);
				m.position = start + i;
				m.kind = 0; // space
				markers.add(m);
				++spaceCnt;
			} else if (c == '\t') {
				Marker m = new Marker((byte) 0);
				m.position = start + i;
				m.kind = 1; // tab
				m.tabIndex = tabCnt++;
				markers.add(m);
			}
		}
		
		// Spreads the extra space evenly: 30 px over 3 spaces gives each space 10 px more.
		gapWidth = extraSpace / spaceCnt;
	}
	
	protected final int peekPosition() {
		if (markers.size() <= cursor) {
			return -1;
		}
		
		return ((Marker)markers.get(cursor)).position;
	}
	
	protected final void enable() {
		this.justifyEnabled = true;
	}
	
	protected final Marker next() {
		Marker result = null;
		
		if (markers.size() > cursor) {
			result = ((Marker)markers.get(cursor));
			++cursor;
		}
		
		return result;
	}
}
