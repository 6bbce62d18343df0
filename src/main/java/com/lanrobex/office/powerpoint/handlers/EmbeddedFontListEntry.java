/*
 * Reads one embedded font entry. The font child becomes a TextFont, and the regular, bold, italic
 * and boldItalic children each become an EmbeddedFontDataId stored in its own field. Attributes
 * are ignored, and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.TextFont;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EmbeddedFontListEntry extends ElementHandler {
    public TextFont font;
    /**
     * Each style field stays null unless its child appears. All four share the EmbeddedFontDataId
     * type, so only the field tells the styles apart.
     */
    public EmbeddedFontDataId regular;
    public EmbeddedFontDataId bold;
    public EmbeddedFontDataId italic;
    public EmbeddedFontDataId boldItalic;

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
        if ("font".equals(name)) {
            font = new TextFont();
            return font;
        }
        if ("regular".equals(name)) {
            regular = new EmbeddedFontDataId();
            return regular;
        }
        if ("bold".equals(name)) {
            bold = new EmbeddedFontDataId();
            return bold;
        }
        if ("italic".equals(name)) {
            italic = new EmbeddedFontDataId();
            return italic;
        }
        if ("boldItalic".equals(name)) {
            boldItalic = new EmbeddedFontDataId();
            return boldItalic;
        }
        throw new RuntimeException(
                "Element 'CT_EmbeddedFontListEntry' sholdn't have child element '"
                        + name + "'!");
    }
}
