/*
 * Supplies a table-style cell border that refers to a theme line. resolve fetches the paragraph
 * style at the stored index from the FontSchemeResolver. When that style's property 1804 is a
 * phClr solid fill, it swaps in the reference's colour on a copy, then wraps the result in an
 * ObjectValue.
 */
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
        // This may be null when the resolver has no style at that index. The null is passed on to
        // inColor, which then yields null.
        TextProperties line = resolver.getParagraphStyle(index);
        // the theme's line in phClr is drawn in the colour of the reference
        TypedProperty colored = ShapeListPathProvider.inColor(line == null ? null : line.getProperty(1804), getColor());
        // colored is non-null only when line was non-null and its 1804 property was a
        // TypedProperty, so line can be dereferenced here.
        if (colored != null) {
            // The recolouring is done on a copy, so the shared theme entry keeps its phClr value
            // for other references to the same index.
            line = (TextProperties) line.copy();
            line.setProperty(1804, colored);
        }
        // When the resolver gave null, this wraps null.
        return ObjectValue.create(line);
    }

    @Override
    public ColorValue getColor() {
        // Converted from the reference on each call. inColor skips recolouring when this returns
        // null.
        return ColorConverter.toColor(this.source);
    }
}
