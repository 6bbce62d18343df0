/*
 * Reads a slide-layout part from the entity store and keeps its flags, matching name, parsed
 * layout type, name, background and converted shape tree on this converter. load casts the part
 * content to SlideLayout and copies several layout flags into fields with different names. The
 * background becomes a ShapeFillHolder with either an immediately converted fill or a
 * TextBodyTextProvider that resolves a theme entry by index later. Getters return defaults until
 * load has found the part.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.fontscheme.SlideLayoutType;
import com.lanrobex.office.powerpoint.handlers.CommonSlideData;
import com.lanrobex.office.powerpoint.handlers.SlideLayout;
import com.lanrobex.office.powerpoint.properties.BaseValue;

import java.util.HashMap;

public final class TextBodyReader extends ShapeConverter {

    /**
     * Set only by the constructor that takes an index; 0 otherwise.
     */
    private int index;

    private String label;

    /**
     * Holds the layout's showMasterShapes flag.
     */
    private boolean visible;

    /**
     * Holds the layout's showMasterPlaceholderAnimations flag.
     */
    private boolean enabled;

    /**
     * Holds the layout's matching name, and only when it is non-null.
     */
    private String text;

    /**
     * Holds the parsed layout type; null when the layout states none.
     */
    private SlideLayoutType font;

    /**
     * Holds the layout's preserve flag.
     */
    private boolean bold;

    /**
     * Holds the layout's userDrawn flag.
     */
    private boolean italic;

    public TextBodyReader(int index, PPTContext context,
                          Class type, String key, PartName part,
                          Part thePart, HashMap idMap) {
        // The delegation must come first, so the index is stored after the superclass is set up.
        this(context, type, key, part, thePart, idMap);
        this.index = index;
    }

    public TextBodyReader(PPTContext context,
                          Class type, String key, PartName part,
                          Part thePart, HashMap idMap) {
        super(context, type, key, part, thePart, idMap);

    }

    @Override
    public void load(EntityStore store, PartName name) {
        // A missing part leaves every field unchanged.
        if (!store.contains(name))
            return;

        SlideLayout layout = (SlideLayout) ((Part) store.get(name)).getContent();
        this.visible = layout.showMasterShapes;
        this.enabled = layout.showMasterPlaceholderAnimations;
        if (layout.matchingName != null)
            this.text = layout.matchingName;

        // Parsing happens only for a non-null type, so font stays null otherwise.
        if (layout.layoutType != null)
            this.font = ValueParser.parseLayoutType(layout.layoutType);

        this.bold = layout.preserve;
        this.italic = layout.userDrawn;

        CommonSlideData data = layout.commonSlideData;
        if (data.name != null)
            this.label = data.name;

        if (data.background != null) {
            ShapeFillHolder holder = null;
            // Explicit properties win over a reference. If both are null, slideContext becomes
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
                // The theme lookup is deferred to the provider, which resolves the stored index
                // later.
                holder.setFillBuilder(new TextBodyTextProvider(this, index,
                        fillSlideLayout));
            }
            this.slideContext = holder;
        }
        // The shape tree is converted last, after the background, whether or not a background
        // exists.
        this.node = convertShape(data.shapeTree);
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    public SlideLayoutType getFont() {
        return font;
    }

    public boolean getBold() {
        return bold;
    }

    public boolean getItalic() {
        return italic;
    }
}
