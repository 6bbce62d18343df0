/*
 * Holds one animated value entry: the tm and fmla attributes as strings, and a val child parsed by
 * TLAnimVariant.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TimeAnimateValue extends ElementHandler {

    /**
     * When tm is absent the time stays "indefinite"; it is stored as text and never converted to a
     * number.
     */
    public String time = "indefinite";//tm

    /**
     * fmla stays null when absent.
     */
    public String formula;//fmla

    public TLAnimVariant value;

    @Override
    public final void readAttributes(Attributes attributes) {
        final String tm = attributes.getValue("tm");
        if (tm != null) {
            time = new String(tm);
        }
        final String fmla = attributes.getValue("fmla");
        if (fmla != null) {
            formula = new String(fmla);
        }
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("val".equals(localName)) {
            value = new TLAnimVariant();
            return value;
        }
        throw new RuntimeException("Element 'CT_TLTimeAnimateValue' sholdn't have child element '" + localName + "'!");
    }

}
