/*
 * Collects custData children into a list in document order and keeps a single tags child in a
 * field. Attributes are ignored, and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class CustomerDataList extends ElementHandler {
    public List customerData = new ArrayList();

    public TagsData tags;

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
        if ("custData".equals(name)) {
            CustomerData data = new CustomerData();
            customerData.add(data);
            return data;
        }
        if ("tags".equals(name)) {
            // A second tags child replaces the earlier TagsData.
            tags = new TagsData();
            return tags;
        }
        throw new RuntimeException(
                "Element 'CT_CustomerDataList' sholdn't have child element '"
                        + name + "'!");
    }
}
