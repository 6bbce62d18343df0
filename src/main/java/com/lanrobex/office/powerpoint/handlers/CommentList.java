/*
 * Collects Comment handlers in document order; each cm child creates a Comment, adds it to
 * comments and returns it, so the entry in comments and the returned handler are one object.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class CommentList extends ElementHandler {

    /**
     * Raw List; every entry added here is a Comment.
     */
    public List comments;//cm

    public CommentList() {
        comments = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("cm".equals(localName)) {
            Comment newChild = new Comment();
            comments.add(newChild);
            return newChild;
        }
        throw new RuntimeException("Element 'CT_CommentList' sholdn't have child element '" + localName + "'!");
    }

}
