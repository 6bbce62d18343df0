/*
 * Resolves a theme font slot and supplies a text color from a font reference. resolve picks the
 * minor or major font record for the default locale and the East Asian script. getColor builds a
 * ColorValue from whichever color form the reference carries. The two methods use separate fields
 * and do not depend on each other.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.StubKind;
import com.lanrobex.office.powerpoint.drawing.dml.FontReference;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.ValueProvider;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.common.text.ScriptType;

import java.util.Locale;

final class SchemeFontRef extends ValueProvider {

    private final String scheme;
    private final FontReference colorRef;

    /**
     * 创建一个新的SchemeFontRef对象，通过scheme和字体引用来初始化。
     *
     * @param scheme   字体方案（minor 或 major）
     * @param colorRef 字体引用
     */
    SchemeFontRef(String scheme, FontReference colorRef) {
        this.scheme = scheme;
        this.colorRef = colorRef;
    }

    @Override
    public Property resolve(FontSchemeResolver resolveContext) {
        ShapeProperties properties = null;
        // Only the exact strings "minor" and "major" are recognized; any other scheme, null
        // included, leaves the record null and passes that null to the ObjectValue.
        if ("minor".equals(this.scheme)) {
            // Because of Locale.getDefault(), the chosen record depends on the JVM's default
            // locale at the time of the call.
            properties = resolveContext.getMinorFontRecord(Locale.getDefault(),
                    ScriptType.EAST_ASIAN);
        } else if ("major".equals(this.scheme)) {
            properties = resolveContext.getMajorFontRecord(Locale.getDefault(),
                    ScriptType.EAST_ASIAN);
        }
        return new ObjectValue(properties);
    }

    @Override
    public ColorValue getColor() {
        FontReference fontReference = this.colorRef;
        // Color forms are tried in a fixed order and the first present one wins; if none is set,
        // the method returns null.
        ColorValue tmp = null;
        if (fontReference.scRgbColor != null) {
            tmp = ColorValue.fromPercentRgb(fontReference.scRgbColor.redValue,
                    fontReference.scRgbColor.greenValue, fontReference.scRgbColor.blueValue);
        } else if (fontReference.srgbColor != null) {
            // The value is read as hex text, so "FF8000" becomes 0xFF8000 = 16744448; text that is
            // not valid hex throws NumberFormatException.
            tmp = ColorValue.fromRgb(Integer.valueOf(
                    new String(fontReference.srgbColor.value), 16).intValue());
        } else if (fontReference.hslColor != null) {
            tmp = ColorValue.fromHsl(fontReference.hslColor.hueValue,
                    fontReference.hslColor.satValue, fontReference.hslColor.lumValue);
        } else if (fontReference.sysColor != null) {
            // A system color uses its stored last color when that array is non-empty, parsed as
            // hex as above; an empty array falls back to the Stub scheme color.
            if (fontReference.sysColor.lastColor.length != 0) {
                tmp = ColorValue.fromRgb(Integer.valueOf(
                        new String(fontReference.sysColor.lastColor), 16).intValue());
            } else {
                tmp = ColorValue.fromSchemeColor(
                        StubKind.Stub);
            }
        } else if (fontReference.schemeColor != null) {
            tmp = ColorValue.fromColorId(
                    ValueParser.parseThemeColor(fontReference.schemeColor.value));
        } else if (fontReference.prstColor != null) {
            tmp = ColorValue.fromPresetColor(
                    ValueParser.parsePresetColor(fontReference.prstColor.value));
        }
        return tmp;
    }
}
