/*
 * Collects the ext children of an extension list into extensions, in document order. The element
 * has no attributes to read, and any child name other than ext throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class OfficeArtExtensionList extends ElementHandler {
	// children
	public List extensions;

    {
        this.extensions = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
		if (!"ext".equals(name))
			throw new RuntimeException("Element 'CT_OfficeArtExtensionList' sholdn't have child element '" + name + "'!");

        ElementHandler parentElementHandler = null;
        // Each ext gets a fresh OfficeArtExtension, so repeated ext elements are all kept rather
        // than replacing one another.
        OfficeArtExtension parentClass = new OfficeArtExtension();
        this.extensions.add(parentClass);
        parentElementHandler = parentClass;
        return parentElementHandler;
    }
}
