/*
 * Reads a slide part from the entity store and keeps its flags, its name, its background and its
 * converted shape tree on this converter. load casts the part content to Slide and copies three
 * slide flags into fields under different names. The background becomes a ShapeFillHolder with
 * either an immediately converted fill or a ShapeStyleTextProvider that resolves a theme entry by
 * index later. Only three of the flags have getters.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.handlers.CommonSlideData;
import com.lanrobex.office.powerpoint.handlers.Slide;
import com.lanrobex.office.powerpoint.properties.BaseValue;

import java.util.HashMap;

public final class ShapeStyleReader extends ShapeConverter {

    /**
     * Set only by the full constructor; 0 after the no-argument one.
     */
    private int kind;

    private int level;

    /**
     * Holds the slide's showMasterPlaceholderAnimations flag.
     */
    private boolean locked;

    /**
     * Holds the slide's show flag.
     */
    private boolean selected;

    /**
     * Holds the slide's showMasterShapes flag.
     */
    private boolean hidden;

    /**
     * Set only when the common slide data carries a non-null name.
     */
    private String name;

    /**
     * Leaves every field here at its default, and does not pass a context, part or id map to the
     * superclass.
     */
    public ShapeStyleReader() {
    }

    public ShapeStyleReader(int kind, int level, PPTContext context,
                            Class type, String key, PartName part,
                            Part thePart, HashMap idMap) {
        super(context, type, key, part, thePart, idMap);
        this.kind = kind;
        this.level = level;
    }

    @Override
    public void load(EntityStore store, PartName name) {
        // A missing part leaves all fields at their previous values.
        if (!store.contains(name))
            return;
        Slide slide = (Slide) ((Part) store.get(name)).getContent();
        this.locked = slide.showMasterPlaceholderAnimations;
        this.selected = slide.show;
        this.hidden = slide.showMasterShapes;

        CommonSlideData data = slide.commonSlideData;
        if (data.name != null)
            this.name = data.name;

        if (data.background != null) {
            ShapeFillHolder holder = null;
            // Explicit properties win over a reference. If both are null, slideContext ends up
            // null.
            if (data.background.properties != null) {
                BaseValue fill = new FillConverter(themeRef,
                        styleSheet, idMap).toFill(data.background.properties);
                holder = new ShapeFillHolder(context, data.background.properties.shadeToTitle);
                holder.setFill(fill);
            } else if (data.background.reference != null) {
                holder = new ShapeFillHolder(context, false);
                int index = (int) data.background.reference.index;
                ConnectionSite2 fillSlideLayout = data.background.reference;
                // The theme lookup is deferred; the provider resolves the index later and takes
                // its colour from the reference.
                holder.setFillBuilder(new ShapeStyleTextProvider(this, index,
                        fillSlideLayout));
            }
            this.slideContext = holder;
        }
        // The shape tree is converted even when there is no background.
        this.node = convertShape(data.shapeTree);
    }

    public boolean getHidden() {
        return hidden;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean getSelected() {
        return selected;
    }
}
