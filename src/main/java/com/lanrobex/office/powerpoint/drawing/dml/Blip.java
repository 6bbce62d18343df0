/*
 * Collects a blip element: relationship ids for an embedded or linked image, a compression-state
 * string, and every image effect child. Attributes are read once in readAttributes. Each child
 * name passed to createChild makes a new handler, which is stored and returned. Effects of the
 * same kind are appended to their own list in document order, so the order across different kinds
 * is not kept. An extension list goes to a single field.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Blip extends ElementHandler {

    /**
     * Both ids are looked up by namespace URI plus local name in the relationships namespace, so
     * an attribute named embed or link outside that namespace is not matched. Each id stays null
     * when its attribute is absent.
     */
    public String embedId;
    public String linkId;
    public OfficeArtExtensionList extList;
    /**
     * Each effect list starts empty and grows by one for each matching child element; nothing in
     * this class removes entries.
     */
    public List alphaBiLevels = new ArrayList();
    public List alphaCeilings = new ArrayList();
    public List alphaFloors = new ArrayList();
    public List alphaInverses = new ArrayList();
    public List alphaMods = new ArrayList();
    public List alphaModFixes = new ArrayList();
    public List alphaReplaces = new ArrayList();
    public List biLevels = new ArrayList();
    public List blurs = new ArrayList();
    public List clrChanges = new ArrayList();
    public List clrReplaces = new ArrayList();
    public List duotones = new ArrayList();
    public List fillOverlays = new ArrayList();
    public List grayscales = new ArrayList();
    public List hsls = new ArrayList();
    public List lums = new ArrayList();
    public List tints = new ArrayList();
    /**
     * Stays "none" unless a cstate attribute is present, in which case that text replaces it
     * unchanged.
     */
    public String cState = "none"; //default

    @Override
    public final void readAttributes(Attributes attributes) {
        //embed
        String attr0 = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");
        if (attr0 != null)
            embedId = new String(attr0);
        //link
        String attr1 = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
        if (attr1 != null)
            linkId = new String(attr1);
        //cstate
        String attr2 = attributes.getValue("cstate");
        if (attr2 != null)
            cState = new String(attr2);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        // Exactly one branch runs per call: it creates the handler, records it and returns it. For
        // example, a second "blur" child adds a second BlurEffect, leaving blurs with two entries.
        ElementHandler ret = null;
        if ("alphaBiLevel".equals(uriStr)) {
            ret = new AlphaBiLevelEffect();
            alphaBiLevels.add(ret);
        } else if ("alphaCeiling".equals(uriStr)) {
            ret = new AlphaCeilingEffect();
            alphaCeilings.add(ret);
        } else if ("alphaFloor".equals(uriStr)) {
            ret = new AlphaFloorEffect();
            alphaFloors.add(ret);
        } else if ("alphaInv".equals(uriStr)) {
            ret = new AlphaInverseEffect();
            alphaInverses.add(ret);
        } else if ("alphaMod".equals(uriStr)) {
            ret = new AlphaModulateEffect();
            alphaMods.add(ret);
        } else if ("alphaModFix".equals(uriStr)) {
            ret = new AlphaModulateFixedEffect();
            alphaModFixes.add(ret);
        } else if ("alphaRepl".equals(uriStr)) {
            ret = new AlphaReplaceEffect();
            alphaReplaces.add(ret);
        } else if ("biLevel".equals(uriStr)) {
            ret = new BiLevelEffect();
            biLevels.add(ret);
        } else if ("blur".equals(uriStr)) {
            ret = new BlurEffect();
            blurs.add(ret);
        } else if ("clrChange".equals(uriStr)) {
            ret = new ColorChangeEffect();
            clrChanges.add(ret);
        } else if ("clrRepl".equals(uriStr)) {
            ret = new ColorReplaceEffect();
            clrReplaces.add(ret);
        } else if ("duotone".equals(uriStr)) {
            ret = new DuotoneEffect();
            duotones.add(ret);
        } else if ("fillOverlay".equals(uriStr)) {
            ret = new FillOverlayEffect();
            fillOverlays.add(ret);
        } else if ("grayscl".equals(uriStr)) {
            ret = new GrayscaleEffect();
            grayscales.add(ret);
        } else if ("hsl".equals(uriStr)) {
            ret = new HslEffect();
            hsls.add(ret);
        } else if ("lum".equals(uriStr)) {
            ret = new LuminanceEffect();
            lums.add(ret);
        } else if ("tint".equals(uriStr)) {
            ret = new TintEffect();
            tints.add(ret);
        } else if ("extLst".equals(uriStr)) {
            // Unlike the effects, the extension list is a single field, so a repeated extLst child
            // replaces the earlier one.
            ret = extList = new OfficeArtExtensionList();
        } else {
            // Any name not listed above stops the parse with an unchecked RuntimeException that
            // names the element and the child.
            throw new RuntimeException("Element 'CT_Blip' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
