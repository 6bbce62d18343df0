package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.ValueProvider;

/**
 * Fill reference of a table cell. The theme fill found by index is swapped for a copy in the
 * reference's colour when it is a phClr solid fill. Any other fill is returned unchanged.
 */
final class ShapeListPathProvider extends ValueProvider {
    final int index;
    final ConnectionSite2 source;
    final SlideShapeListReader owner;

    ShapeListPathProvider(SlideShapeListReader owner, int index,
                          ConnectionSite2 source) {
        super();
        this.owner = owner;
        this.index = index;
        this.source = source;
    }

    @Override
    public Property resolve(FontSchemeResolver resolver) {
        BaseValue fill = resolver.getFontEntry(index);
        // the theme's fill in phClr is drawn in the colour of the reference
        TypedProperty colored = inColor(fill, getColor());
        return colored != null ? colored : fill;
    }

    /** A theme's solid fill in phClr given the colour of its reference, or null for any other fill or no colour. */
    static TypedProperty inColor(Property fill, ColorValue color) {
        // All three conditions must hold. A null fill fails the instanceof test and yields null.
        // The new property keeps the original fill's ref and changes only its colour.
        if (fill instanceof TypedProperty && ((TypedProperty) fill).getValue().matches(ColorValue.NONE) && color != null) {
            return new TypedProperty(color, ((TypedProperty) fill).getRef());
        }
        return null;
    }

    @Override
    public ColorValue getColor() {
        return ColorConverter.toColor(this.source);
    }
}
