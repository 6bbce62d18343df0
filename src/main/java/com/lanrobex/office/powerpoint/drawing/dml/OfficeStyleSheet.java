/*
 * Handles a style sheet element. readAttributes keeps the optional name. createChild builds the
 * handler for each of five known child sections, stores it in the matching field and returns it,
 * so parsing continues inside that section. Fields for sections that never appear stay null. Any
 * other child name throws a RuntimeException, which stops the parse at an unexpected element.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class OfficeStyleSheet extends ElementHandler {
	// attributes
    public String name;

    // children
    public ThemeElements themeElements;
    public ObjectStyleDefaults objectDefaults;
    public ColorSchemeList extraColorSchemeList;
    public CustomColorList customColorList;
    public OfficeArtExtensionList extensionList;

    @Override
    public final void readAttributes(Attributes attributes) {
        String value;
		value = attributes.getValue("name");
        // Without a name attribute the field stays null; there is no default.
        if (value != null) {
            this.name = new String(value);
        }
    }

    @Override
    public final ElementHandler createChild(String name) {
        ElementHandler child = null;
        {
            {
                {
                    // Each branch assigns a single field, so if the same child appears twice the
                    // later handler replaces the earlier one, and the first one's data is no
                    // longer reachable from this object.
                    if ("themeElements".equals(name)) {
                        ThemeElements themeElements = new ThemeElements();
                        {
                            this.themeElements = themeElements;
                        }
                        child = themeElements;
                    } else if ("objectDefaults".equals(name)) {
                        ObjectStyleDefaults objectStyleDefaults = new ObjectStyleDefaults();
                        {
                            this.objectDefaults = objectStyleDefaults;
                        }
                        child = objectStyleDefaults;
                    } else if ("extraClrSchemeLst".equals(name)) {
                        ColorSchemeList colorSchemeList = new ColorSchemeList();
                        {
                            this.extraColorSchemeList = colorSchemeList;
                        }
                        child = colorSchemeList;
                    } else if ("custClrLst".equals(name)) {
                        CustomColorList customColorList = new CustomColorList();
                        {
                            this.customColorList = customColorList;
                        }
                        child = customColorList;
                    } else if ("extLst".equals(name)) {
                        OfficeArtExtensionList officeArtExtensionList = new OfficeArtExtensionList();
                        {
                            this.extensionList = officeArtExtensionList;
                        }
                        child = officeArtExtensionList;
                    } else
                        throw new RuntimeException("Element 'CT_OfficeStyleSheet' sholdn't have child element '" + name + "'!");

                }
            }
        }
        // Never null here, because each unknown name throws before reaching this line.
        return child;
    }
}
