/*
 * Reads twelve required attributes that map each color role to a raw string: two backgrounds, two
 * texts, six accents, the hyperlink and the followed hyperlink. An optional extension list is the
 * only child. The strings are copied as written, and no lookup against a color scheme happens
 * here.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorMapping extends ElementHandler {

    /**
     * Each field holds the attribute text exactly as written; none is parsed or checked against
     * allowed values.
     */
    public String background1;
    public String text1;
    public String background2;
    public String text2;
    public String accent1;
    public String accent2;
    public String accent3;
    public String accent4;
    public String accent5;
    public String accent6;
    public String hyperlink;
    public String followedHyperlink;
    public OfficeArtExtensionList extList;

    @Override
    public final void readAttributes(Attributes attributes) {
        //bg1
        String attr0 = attributes.getValue("bg1");
        // Every attribute is required. A missing one makes new String(null) throw
        // NullPointerException, which ends the parse before later fields are read. For example, a
        // missing tx2 leaves accent1 through followedHyperlink unset.
        background1 = new String(attr0);
        //tx1
        String attr1 = attributes.getValue("tx1");
        text1 = new String(attr1);
        //bg2
        String attr2 = attributes.getValue("bg2");
        background2 = new String(attr2);
        //tx2
        String attr3 = attributes.getValue("tx2");
        text2 = new String(attr3);
        //accent1
        String attr4 = attributes.getValue("accent1");
        accent1 = new String(attr4);
        //accent2
        String attr5 = attributes.getValue("accent2");
        accent2 = new String(attr5);
        //accent3
        String attr6 = attributes.getValue("accent3");
        accent3 = new String(attr6);
        //accent4
        String attr7 = attributes.getValue("accent4");
        accent4 = new String(attr7);
        //accent5
        String attr8 = attributes.getValue("accent5");
        accent5 = new String(attr8);
        //accent6
        String attr9 = attributes.getValue("accent6");
        accent6 = new String(attr9);
        //hlink
        String attr10 = attributes.getValue("hlink");
        hyperlink = new String(attr10);
        //folHlink
        String attr11 = attributes.getValue("folHlink");
        followedHyperlink = new String(attr11);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // extLst is the only child accepted; any other name throws.
        if ("extLst".equals(uriStr)) {
            ret = extList = new OfficeArtExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_ColorMapping' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
