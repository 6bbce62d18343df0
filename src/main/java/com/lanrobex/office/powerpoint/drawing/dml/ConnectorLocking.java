/*
 * Reads ten locking flags for a connector, each from its own attribute (noGrp and noRot for the
 * group and rotation flags), plus an optional extension list child. All flags start false, and
 * readAttributes changes only those whose attribute is present. The same rule applies to each
 * flag: "1" or a case-insensitive "true" gives true, and anything else gives false.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ConnectorLocking extends ElementHandler {

    /**
     * Because of the false defaults, an absent attribute and an explicit "0" or "false" give the
     * same result, so the parsed object cannot tell them apart.
     */
    public boolean noGroup = false; //default
    public boolean noSelect = false; //default
    public boolean noRotation = false; //default
    public boolean noChangeAspect = false; //default
    public boolean noMove = false; //default
    public boolean noResize = false; //default
    public boolean noEditPoints = false; //default
    public boolean noAdjustHandles = false; //default
    public boolean noChangeArrowheads = false; //default
    public boolean noChangeShapeType = false; //default
    public OfficeArtExtensionList extList;

    @Override
    public final void readAttributes(Attributes attributes) {
        //noGrp
        String attr0 = attributes.getValue("noGrp");
        // Worked cases: noGrp="1" sets noGroup to true, and noGrp="True" also gives true.
        // noGrp="yes" or noGrp="0" sets it to false.
        if (attr0 != null)
            noGroup = Boolean.parseBoolean(attr0) || "1".equals(attr0);
        //noSelect
        String attr1 = attributes.getValue("noSelect");
        if (attr1 != null)
            noSelect = Boolean.parseBoolean(attr1) || "1".equals(attr1);
        //noRot
        String attr2 = attributes.getValue("noRot");
        if (attr2 != null)
            noRotation = Boolean.parseBoolean(attr2) || "1".equals(attr2);
        //noChangeAspect
        String attr3 = attributes.getValue("noChangeAspect");
        // Each block repeats the same null check and parse, so adding a flag means adding a field
        // and another block like this one.
        if (attr3 != null)
            noChangeAspect = Boolean.parseBoolean(attr3) || "1".equals(attr3);
        //noMove
        String attr4 = attributes.getValue("noMove");
        if (attr4 != null)
            noMove = Boolean.parseBoolean(attr4) || "1".equals(attr4);
        //noResize
        String attr5 = attributes.getValue("noResize");
        if (attr5 != null)
            noResize = Boolean.parseBoolean(attr5) || "1".equals(attr5);
        //noEditPoints
        String attr6 = attributes.getValue("noEditPoints");
        if (attr6 != null)
            noEditPoints = Boolean.parseBoolean(attr6) || "1".equals(attr6);
        //noAdjustHandles
        String attr7 = attributes.getValue("noAdjustHandles");
        if (attr7 != null)
            noAdjustHandles = Boolean.parseBoolean(attr7) || "1".equals(attr7);
        //noChangeArrowheads
        String attr8 = attributes.getValue("noChangeArrowheads");
        if (attr8 != null)
            noChangeArrowheads = Boolean.parseBoolean(attr8) || "1".equals(attr8);
        //noChangeShapeType
        String attr9 = attributes.getValue("noChangeShapeType");
        if (attr9 != null)
            noChangeShapeType = Boolean.parseBoolean(attr9) || "1".equals(attr9);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // extLst is the only child allowed. A repeat replaces the earlier list, and any other name
        // throws.
        if ("extLst".equals(uriStr)) {
            ret = extList = new OfficeArtExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_ConnectorLocking' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
