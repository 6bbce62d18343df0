/*
 * Holds one comment element's data: readAttributes turns the required authorId and idx attributes
 * into longs and the optional dt attribute into a Date, and createChild builds the pos, text and
 * extLst child handlers and keeps a reference to each.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.Point2D;
import com.lanrobex.office.powerpoint.xml.parser.types.DateTimeType;
import com.lanrobex.office.powerpoint.xml.parser.types.StringType;

import java.util.Date;

import org.xml.sax.Attributes;

public final class Comment extends ElementHandler {

    public long authorId;//authorId

    public Date date;//dt

    public long index;//idx

    public Point2D position;

    public StringType text;

    public CommentExtensionList extensions;

    @Override
    public final void readAttributes(Attributes attributes) {
        // authorId and idx are required: a missing attribute reaches Long.parseLong as null and
        // throws NumberFormatException, so a comment without them stops reading.
        this.authorId = Long.parseLong(attributes.getValue("authorId"));
        final String dt = attributes.getValue("dt");
        // dt is optional; without it date stays null.
        if (dt != null) {
            date = DateTimeType.parseDate(dt);
        }
        this.index = Long.parseLong(attributes.getValue("idx"));
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("pos".equals(localName)) {
            position = new Point2D();
            return position;
        }
        if ("text".equals(localName)) {
            text = new StringType();
            return text;
        }
        if ("extLst".equals(localName)) {
            extensions = new CommentExtensionList();
            return extensions;
        }
        throw new RuntimeException("Element 'CT_Comment' sholdn't have child element '" + localName + "'!");
    }

}
