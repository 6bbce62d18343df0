/*
 * Reads six boolean flags and three string options from attributes, each with a default that is
 * replaced only when the attribute is present, plus an optional extLst child.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class WebProperties extends ElementHandler {

    /**
     * Defaults: showAnimation, allowPng and relyOnVml start false; resizeGraphics,
     * organizeInFolders and useLongFilenames start true.
     */
    public boolean showAnimation = false;//showAnimation

    public boolean resizeGraphics = true;//resizeGraphics

    public boolean allowPng = false;//allowPng

    public boolean relyOnVml = false;//relyOnVml

    public boolean organizeInFolders = true;//organizeInFolders

    public boolean useLongFilenames = true;//useLongFilenames

    /**
     * imgSz is kept as text such as "800x600"; its width and height are not split out or
     * validated.
     */
    public String imageSize = "800x600";//imgSz

    /**
     * encoding has no default and stays null when absent.
     */
    public String encoding;//encoding

    public String color = "whiteTextOnBlack";//clr

    public ExtensionList extensions;

    @Override
    public final void readAttributes(Attributes attributes) {
        final String showAnimation = attributes.getValue("showAnimation");
        if (showAnimation != null) {
            // Every flag uses the same rule: "1" or a case-insensitive "true" gives true and any
            // other present value gives false, so resizeGraphics="0" turns its default true into
            // false, while showAnimation="yes" leaves it false.
            this.showAnimation = Boolean.parseBoolean(showAnimation) || "1".equals(showAnimation);
        }
        final String resizeGraphics = attributes.getValue("resizeGraphics");
        if (resizeGraphics != null) {
            this.resizeGraphics = Boolean.parseBoolean(resizeGraphics) || "1".equals(resizeGraphics);
        }
        final String allowPng = attributes.getValue("allowPng");
        if (allowPng != null) {
            this.allowPng = Boolean.parseBoolean(allowPng) || "1".equals(allowPng);
        }
        final String relyOnVml = attributes.getValue("relyOnVml");
        if (relyOnVml != null) {
            this.relyOnVml = Boolean.parseBoolean(relyOnVml) || "1".equals(relyOnVml);
        }
        final String organizeInFolders = attributes.getValue("organizeInFolders");
        if (organizeInFolders != null) {
            this.organizeInFolders = Boolean.parseBoolean(organizeInFolders) || "1".equals(organizeInFolders);
        }
        final String useLongFilenames = attributes.getValue("useLongFilenames");
        if (useLongFilenames != null) {
            this.useLongFilenames = Boolean.parseBoolean(useLongFilenames) || "1".equals(useLongFilenames);
        }
        final String imgSz = attributes.getValue("imgSz");
        if (imgSz != null) {
            imageSize = new String(imgSz);
        }
        final String encoding = attributes.getValue("encoding");
        if (encoding != null) {
            this.encoding = new String(encoding);
        }
        // clr is stored as given; "whiteTextOnBlack" remains only when the attribute is absent.
        final String clr = attributes.getValue("clr");
        if (clr != null) {
            color = new String(clr);
        }
    }

    @Override
    public final ElementHandler createChild(String localName) {
        // extLst is the only child accepted; other names throw.
        if ("extLst".equals(localName)) {
            extensions = new ExtensionList();
            return extensions;
        }
        throw new RuntimeException("Element 'CT_WebProperties' sholdn't have child element '" + localName + "'!");
    }

}
