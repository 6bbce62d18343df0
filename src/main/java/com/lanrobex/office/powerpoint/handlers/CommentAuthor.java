/*
 * Captures one comment author's attributes and its optional extension list, and treats every
 * attribute it reads as required.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CommentAuthor extends ElementHandler {

    public long id;//id

    public String name;//name

    public String initials;//initials

    public long lastIndex;//lastIdx

    public long colorIndex;//clrIdx

    public ExtensionList extensions;

    @Override
    public final void readAttributes(Attributes attributes) {
        // A missing id, lastIdx or clrIdx makes Long.parseLong throw NumberFormatException; a
        // missing name or initials makes the String constructor throw NullPointerException.
        this.id = Long.parseLong(attributes.getValue("id"));
        final String name = attributes.getValue("name");
        this.name = new String(name);
        final String initials = attributes.getValue("initials");
        this.initials = new String(initials);
        this.lastIndex = Long.parseLong(attributes.getValue("lastIdx"));
        this.colorIndex = Long.parseLong(attributes.getValue("clrIdx"));
    }

    @Override
    public final ElementHandler createChild(String localName) {
        // extLst is the only child accepted; a second extLst replaces the first.
        if ("extLst".equals(localName)) {
            extensions = new ExtensionList();
            return extensions;
        }
        throw new RuntimeException("Element 'CT_CommentAuthor' sholdn't have child element '" + localName + "'!");
    }

}
