/*
 * Reads a polar adjust handle: six optional attributes are kept as unparsed strings, and a single
 * pos child gets an AdjPoint2D handler that is stored in position and returned. Any other child
 * name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PolarAdjustHandle extends ElementHandler {
	// attributes
	public String radiusRef;
	public String minRadius;
	public String maxRadius;
	public String angleRef;
	public String minAngle;
	public String maxAngle;

	// children
	public AdjPoint2D position;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		value = attributes.getValue("gdRefR");
		// Each attribute is read independently: a missing one leaves its own field null and does
		// not affect the others.
		if (value != null) {
			this.radiusRef = new String(value);
		}
		value = attributes.getValue("minR");
		if (value != null) {
			this.minRadius = new String(value);
		}
		value = attributes.getValue("maxR");
		if (value != null) {
			this.maxRadius = new String(value);
		}
		value = attributes.getValue("gdRefAng");
		if (value != null) {
			this.angleRef = new String(value);
		}
		value = attributes.getValue("minAng");
		if (value != null) {
			this.minAngle = new String(value);
		}
		value = attributes.getValue("maxAng");
		if (value != null) {
			this.maxAngle = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
        ElementHandler child = null;
        {
            {
                {
                    {
                        {
                            // pos
                            if ("pos".equals(name)) {
                                AdjPoint2D adjPoint2D = new AdjPoint2D();
                                {
                                    this.position = adjPoint2D;
                                }
                                child = adjPoint2D;
                            } else
                                throw new RuntimeException("Element 'CT_PolarAdjustHandle' sholdn't have child element '" + name + "'!");

                        }
                    }
                }
            }
        }
        // Non-null whenever it is returned, because other names throw first.
        return child;
    }
}
