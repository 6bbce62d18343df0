/*
 * Reads eleven optional locking flags of a shape from attributes and accepts only an extension
 * list as a child. An instance initializer sets every flag to false before readAttributes can run,
 * so an absent attribute means unlocked. A flag becomes true for "true" in any letter case or for
 * "1", and false for any other present value.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ShapeLocks extends ElementHandler {
	// attributes
    public boolean noGroup;
    public boolean noSelect;
    public boolean noRotate;
    public boolean noChangeAspect;
    public boolean noMove;
    public boolean noResize;
    public boolean noEditPoints;
    public boolean noAdjustHandles;
    public boolean noChangeArrowheads;
    public boolean noChangeShapeType;
    public boolean noTextEdit;

    // children
    public OfficeArtExtensionList extLst;

    {
	    // Java already zeroes boolean fields; these assignments state the unlocked starting state
	    // explicitly.
	    this.noGroup = false;
	    this.noSelect = false;
	    this.noRotate = false;
	    this.noChangeAspect = false;
	    this.noMove = false;
	    this.noResize = false;
	    this.noEditPoints = false;
	    this.noAdjustHandles = false;
	    this.noChangeArrowheads = false;
	    this.noChangeShapeType = false;
	    this.noTextEdit = false;
    }

    @Override
    public final void readAttributes(Attributes attributes) {
        String value;
		// Attribute names are not always the field names: noGrp sets noGroup and noRot sets
		// noRotate, while the other names match their fields.
		value = attributes.getValue("noGrp");
        // An absent attribute keeps false. A present one fully overwrites the flag, so noGrp="0"
        // yields false and noGrp="TRUE" yields true.
        if (value != null)
            this.noGroup = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("noSelect");
        if (value != null)
            this.noSelect = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("noRot");
        if (value != null)
            this.noRotate = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("noChangeAspect");
        if (value != null)
            this.noChangeAspect = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("noMove");
        if (value != null)
            this.noMove = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("noResize");
        if (value != null)
            this.noResize = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("noEditPoints");
        if (value != null)
            this.noEditPoints = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("noAdjustHandles");
        if (value != null)
            this.noAdjustHandles = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("noChangeArrowheads");
        if (value != null)
            this.noChangeArrowheads = (Boolean.parseBoolean(value) || "1".equals(value));
		value = attributes.getValue("noChangeShapeType");
        if (value != null)
            this.noChangeShapeType = (Boolean.parseBoolean(value) || "1".equals(value));
		// noTextEdit is the last flag read. Any new lock attribute needs the same null check so
		// that its absence keeps false.
		value = attributes.getValue("noTextEdit");
        if (value != null)
            this.noTextEdit = (Boolean.parseBoolean(value) || "1".equals(value));
    }

    @Override
    public final ElementHandler createChild(String name) {
        // child starts null, but every path either assigns it or throws, so a returned handler is
        // never null.
        ElementHandler child = null;
        {
            {
                {
                    // extLst
                    if ("extLst".equals(name)) {
                        // The new list is stored in extLst and returned, so a repeated extLst
                        // replaces the earlier one.
                        OfficeArtExtensionList officeArtExtensionList = new OfficeArtExtensionList();
                        {
                            this.extLst = officeArtExtensionList;
                        }
                        child = officeArtExtensionList;
                    } else
                        throw new RuntimeException("Element 'CT_ShapeLocking' sholdn't have child element '" + name + "'!");

                }
            }
        }
        return child;
    }
}
