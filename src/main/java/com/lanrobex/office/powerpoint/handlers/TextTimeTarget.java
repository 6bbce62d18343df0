/*
 * Selects text inside an animation target by a character range (charRg) or a paragraph range
 * (pRg); both reuse SlideRange, so only the child name decides which field is set. Neither range
 * is required, so both fields may stay null.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextTimeTarget extends ElementHandler {

    public SlideRange charRange;//charRg

    public SlideRange paragraphRange;//pRg

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("charRg".equals(localName)) {
            charRange = new SlideRange();
            return charRange;
        }
        if ("pRg".equals(localName)) {
            paragraphRange = new SlideRange();
            return paragraphRange;
        }
        throw new RuntimeException("Element 'CT_TLTextTargetElement' sholdn't have child element '" + localName + "'!");
    }

}
