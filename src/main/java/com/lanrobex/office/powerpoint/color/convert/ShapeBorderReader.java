/*
 * Reads a slide-master part from the entity store and keeps what it finds on this converter: the
 * master's preserve flag, the common slide data name, the background, the converted shape tree and
 * three text-style sets. load finds the part, casts its content to SlideMaster and fills the
 * fields in a fixed order. The background becomes a ShapeFillHolder that holds either a fill
 * converted at once or a ShapeBorderTextProvider that resolves a theme entry by index later. Each
 * present title, body and other text style becomes a LineProperties whose keys 804 to 813 hold
 * paragraph properties for the default level and levels one to nine. The getters return defaults
 * (false or null) until load has found the part.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.drawing.dml.TextListStyle;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.handlers.CommonSlideData;
import com.lanrobex.office.powerpoint.handlers.SlideMaster;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.BaseValue;

import java.util.HashMap;

public final class ShapeBorderReader extends ShapeConverter {

    /**
     * Set only by the constructor that takes an index; it stays 0 when the shorter constructor is
     * used.
     */
    private int index;

    /**
     * Taken from the common slide data name, and only when that name is non-null.
     */
    private String label;

    /**
     * Copied from the master's preserve flag.
     */
    private boolean visible;

    /**
     * Built from the title style, not from any line data; null when the master has no title style
     * or no text styles at all.
     */
    private LineProperties outline;

    /**
     * Built from the body style; null when the master has none.
     */
    private LineProperties fill;

    /**
     * Built from the "other" text style; null when the master has none.
     */
    private LineProperties shadow;

    public ShapeBorderReader(int index, PPTContext context,
                             PartName part, Part thePart, HashMap idMap,
                             Class type, String key) {
        // The call to this(...) must come first in Java, so the index is stored only after the
        // superclass has been set up.
        this(context, part, thePart, idMap, type, key);
        this.index = index;
    }

    public ShapeBorderReader(PPTContext context, PartName part,
                             Part thePart, HashMap idMap,
                             Class type, String key) {
        super(context, type, key, part, thePart, idMap);

    }

    /**
     * Fills prop from each non-null level of style, using keys from 804 (default level) up to 813
     * (level nine), so level3ParagraphProperties lands under 807. Each level gets a fresh
     * ParagraphProperties filled by applyRunProps. Levels that are null leave their key untouched,
     * not cleared.
     */
    private void buildBorders(LineProperties prop, TextListStyle style) {
        if (style.defaultParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.defaultParagraphProperties, prop1);
            prop.setProperty(804, ObjectValue.create(prop1));
        }
        if (style.level1ParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.level1ParagraphProperties, prop1);
            prop.setProperty(805, ObjectValue.create(prop1));
        }
        if (style.level2ParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.level2ParagraphProperties, prop1);
            prop.setProperty(806, ObjectValue.create(prop1));
        }
        if (style.level3ParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.level3ParagraphProperties, prop1);
            prop.setProperty(807, ObjectValue.create(prop1));
        }
        if (style.level4ParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.level4ParagraphProperties, prop1);
            prop.setProperty(808, ObjectValue.create(prop1));
        }
        if (style.level5ParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.level5ParagraphProperties, prop1);
            prop.setProperty(809, ObjectValue.create(prop1));
        }
        if (style.level6ParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.level6ParagraphProperties, prop1);
            prop.setProperty(810, ObjectValue.create(prop1));
        }
        if (style.level7ParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.level7ParagraphProperties, prop1);
            prop.setProperty(811, ObjectValue.create(prop1));
        }
        if (style.level8ParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.level8ParagraphProperties, prop1);
            prop.setProperty(812, ObjectValue.create(prop1));
        }
        if (style.level9ParagraphProperties != null) {
            ParagraphProperties prop1 = new ParagraphProperties();
            applyRunProps(style.level9ParagraphProperties, prop1);
            prop.setProperty(813, ObjectValue.create(prop1));
        }
    }

    @Override
    public void load(EntityStore store, PartName name) {
        // When the part is absent, nothing is assigned, so every getter keeps its default value.
        if (!store.contains(name))
            return;

        // The cast throws ClassCastException if the part's content is not a SlideMaster.
        SlideMaster master = (SlideMaster) ((Part) store.get(name)).getContent();

        this.visible = master.preserve;

        CommonSlideData data = master.commonSlideData;
        if (data.name != null)
            this.label = data.name;

        // With no background, slideContext is not assigned and keeps its earlier value.
        if (data.background != null) {
            ShapeFillHolder holder = null;
            // Explicit background properties take precedence over a theme reference. If both are
            // null, holder stays null and slideContext is set to null.
            if (data.background.properties != null) {
                BaseValue fill = new FillConverter(themeRef,
                        styleSheet, idMap).toFill(data.background.properties);
                // The holder gets the shadeToTitle flag from the same properties that produced the
                // fill.
                holder = new ShapeFillHolder(context, data.background.properties.shadeToTitle);
                holder.setFill(fill);
            } else if (data.background.reference != null) {
                // A referenced background always gets false for that flag.
                holder = new ShapeFillHolder(context, false);
                int index = (int) data.background.reference.index;
                ConnectionSite2 fillSlideLayout = data.background.reference;
                // The theme entry is not looked up here; the provider resolves it later from the
                // stored index and takes its colour from the reference.
                holder.setFillBuilder(new ShapeBorderTextProvider(this, index, fillSlideLayout));
            }
            this.slideContext = holder;
        }
        // The shape tree is converted before the text styles, so it is set even when the method
        // returns early because txStyles is null.
        this.node = convertShape(data.shapeTree);
        // Without text styles, outline, fill and shadow stay null.
        if (master.txStyles == null)
            return;
        if (master.txStyles.titleStyle != null) {
            this.outline = new LineProperties();
            buildBorders(this.outline, master.txStyles.titleStyle);
        }
        if (master.txStyles.bodyStyle != null) {
            this.fill = new LineProperties();
            buildBorders(this.fill, master.txStyles.bodyStyle);
        }
        if (master.txStyles.otherStyle != null) {
            this.shadow = new LineProperties();
            buildBorders(this.shadow, master.txStyles.otherStyle);
        }
    }

    public boolean getVisible() {
        return visible;
    }

    public LineProperties getOutline() {
        return outline;
    }

    public LineProperties getFill() {
        return fill;
    }

    public LineProperties getShadow() {
        return shadow;
    }
}
