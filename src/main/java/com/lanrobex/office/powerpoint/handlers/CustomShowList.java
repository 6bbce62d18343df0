/*
 * Accepts only custShow children. Each one gets a CustomShow that is appended to customShows in
 * document order and returned, and any other name throws a RuntimeException before anything is
 * added.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class CustomShowList extends ElementHandler {
    /**
     * Raw list that stays empty until a custShow child arrives.
     */
    public List customShows = new ArrayList();

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
        if (!"custShow".equals(name)) {
            throw new RuntimeException(
                    "Element 'CT_CustomShowList' sholdn't have child element '"
                            + name + "'!");
        }
        CustomShow customShow = new CustomShow();
        customShows.add(customShow);
        return customShow;
    }
}
