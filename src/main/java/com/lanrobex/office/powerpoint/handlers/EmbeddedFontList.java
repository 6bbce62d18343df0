/*
 * Accepts only embeddedFont children. Each gets a new EmbeddedFontListEntry that is appended to
 * embeddedFonts in document order and returned, while any other name throws a RuntimeException and
 * adds nothing.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class EmbeddedFontList extends ElementHandler {
    /**
     * Raw list that stays empty when no embeddedFont child is present.
     */
    public List embeddedFonts = new ArrayList();

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
        if (!"embeddedFont".equals(name)) {
            throw new RuntimeException(
                    "Element 'CT_EmbeddedFontList' sholdn't have child element '"
                            + name + "'!");
        }
        EmbeddedFontListEntry embeddedFontListEntry = new EmbeddedFontListEntry();
        embeddedFonts.add(embeddedFontListEntry);
        return embeddedFontListEntry;
    }
}
