/*
 * Parses the n and d attributes into a numerator and denominator and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Ratio extends ElementHandler {

	// Attributes

	public long numerator;

	public long denominator;

	// End

	public Ratio() {
	}

	@Override
	public final void readAttributes(Attributes atts) {
		String n = atts.getValue("n");
		// Both attributes are required: a missing one passes null to parseLong, which throws
		// NumberFormatException, as non-numeric text does. d="0" is stored as 0 because no
		// division happens here.
		this.numerator = Long.parseLong(n);

		String d = atts.getValue("d");
		this.denominator = Long.parseLong(d);

	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_Ratio' sholdn't have child element '"
				+ name + "'!");
	}

}
