package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ValueProvider;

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
        return resolver.getFontEntry(index);
    }

    @Override
    public ColorValue getColor() {
        return ColorConverter.toColor(this.source);
    }
}
