/*
 * Collects comment authors in document order: each cmAuthor child gets a fresh CommentAuthor,
 * which is added to authors and then returned, so the list entry and the returned handler are the
 * same object.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class CommentAuthorList extends ElementHandler {

    public List authors;//cmAuthor

    public CommentAuthorList() {
        authors = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("cmAuthor".equals(localName)) {
            CommentAuthor newChild = new CommentAuthor();
            authors.add(newChild);
            return newChild;
        }
        // Any other child name is rejected with a RuntimeException that names the element type and
        // the child.
        throw new RuntimeException("Element 'CT_CommentAuthorList' sholdn't have child element '" + localName + "'!");
    }

}
