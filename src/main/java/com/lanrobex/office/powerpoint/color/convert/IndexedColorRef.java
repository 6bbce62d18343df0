/*
 * Gives a property that a resolver looks up by a stored index, together with a color taken
 * straight from a stored source. resolve asks the resolver for the font entry at that index.
 * getColor converts the source through ColorConverter on every call, so neither result is cached.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ValueProvider;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;

final class IndexedColorRef extends ValueProvider {

    private final int index;
    private final ConnectionSite2 source;

    /**
     * 创建新的对象，通过索引值和样式引用来初始化。
     * @param index  索引值
     * @param source 样式引用（提供颜色）
     */
    IndexedColorRef(int index,
                          ConnectionSite2 source) {
        this.index = index;
        this.source = source;
    }

    @Override
    public Property resolve(FontSchemeResolver resolver) {
        return resolver.getFontEntry(this.index);
    }

    @Override
    public ColorValue getColor() {
        return ColorConverter.toColor(this.source);
    }
}
