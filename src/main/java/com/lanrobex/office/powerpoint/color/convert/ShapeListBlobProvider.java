package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.ValueProvider;

final class ShapeListBlobProvider extends ValueProvider {
    final int index;
    final ConnectionSite2 source;
    final SlideShapeListReader owner;

    ShapeListBlobProvider(SlideShapeListReader owner, int index,
                          ConnectionSite2 source) {
        super();
        this.owner = owner;
        this.index = index;
        this.source = source;
    }

    @Override
    public Property resolve(FontSchemeResolver resolver) {
        TextProperties line = resolver.getParagraphStyle(index);
        Property fill = line == null ? null : line.getProperty(1804);
        // the theme's line in phClr is drawn in the colour of the reference
        if (fill instanceof TypedProperty && ((TypedProperty) fill).getValue().matches(ColorValue.NONE) && getColor() != null) {
            line = (TextProperties) line.copy();
            line.setProperty(1804, new TypedProperty(getColor(), ((TypedProperty) fill).getRef()));
        }
        return ObjectValue.create(line);
    }

    @Override
    public ColorValue getColor() {
        return ColorConverter.toColor(this.source);
    }
}
