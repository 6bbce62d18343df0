/*
 * Captures one extension element: its optional uri attribute and every child element, whatever its
 * name. Each child becomes a generic XmlElementNode, which is appended to extensions in document
 * order and returned by createChild so the child's own content is parsed into that node.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class OfficeArtExtension extends ElementHandler {
	// attributes
    public String uri;

    // children
    public List extensions;

    {
	    // Created up front, so an element with no children leaves an empty list, not null.
	    this.extensions = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
        String value;
		value = attributes.getValue("uri");
        // A missing uri leaves the field null.
        if (value != null) {
            this.uri = new String(value);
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
                            {
                                // *
                                {
                                    // No name check happens here, so unlike the other handlers in
                                    // this package this one never throws for an unknown child.
                                    XmlElementNode xmlNode = new XmlElementNode();
                                    {
                                        this.extensions.add(xmlNode);
                                    }
                                    child = xmlNode;
                                }

                            }
                        }
                    }
                }
            }
        }
        return child;
    }
}
