/*
 * Reads a pattern fill. The optional prst attribute is kept as raw text. The foreground and
 * background colour children are each parsed by their own Color2 handler, which is stored in the
 * matching field and returned. Any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PatternFillProperties extends ElementHandler {
	// attributes
    public String prst;

    // children
    public Color2 fgColor;
    public Color2 bgColor;

    @Override
    public final void readAttributes(Attributes attributes) {
        String value;
		value = attributes.getValue("prst");
        if (value != null) {
            this.prst = new String(value);
        }
    }

    @Override
    public final ElementHandler createChild(String name) {
        ElementHandler child = null;
        {
            {
                // *
                {
                    // Both names use the same handler type, so only the branch taken decides
                    // whether a colour lands in fgColor or bgColor; a repeated child replaces the
                    // earlier one.
                    if ("fgClr".equals(name)) {
                        Color2 color2 = new Color2();
                        {
                            this.fgColor = color2;
                        }
                        child = color2;
                    } else if ("bgClr".equals(name)) {
                        Color2 color2 = new Color2();
                        {
                            this.bgColor = color2;
                        }
                        child = color2;
                    } else
                        throw new RuntimeException("Element 'CT_PatternFillProperties' sholdn't have child element '" + name + "'!");

                }
            }
        }
        return child;
    }
}
