/*
 * Adds a TimeTemplate to templates for each tmpl child, in document order, and returns that same
 * object; every other child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TimeTemplateList extends ElementHandler {

    /**
     * Set in the constructor, so it is empty rather than null for a list with no tmpl children.
     */
    public List templates;//tmpl

    public TimeTemplateList() {
        templates = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("tmpl".equals(localName)) {
            TimeTemplate newChild = new TimeTemplate();
            templates.add(newChild);
            return newChild;
        }
        throw new RuntimeException("Element 'CT_TLTemplateList' sholdn't have child element '" + localName + "'!");
    }

}
