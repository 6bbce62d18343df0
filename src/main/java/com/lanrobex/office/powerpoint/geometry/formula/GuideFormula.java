/*
 * Resolves a preset guide constant to a number using the shape width and height stored in the
 * values map under "w" and "h". Size-based constants divide the width, the height, or the shorter
 * or longer side by a fixed factor. Edge constants give 0 or the full extent, and angle constants
 * return fixed values. The result depends on no other entry in the map.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import java.util.Map;

public final class GuideFormula implements Expression {
    /**
     * Chosen once at construction; evaluate switches on it on every call.
     */
    private PresetConstant constant;

    public GuideFormula(PresetConstant constant) {
        this.constant = constant;
    }

    @Override
    public final double evaluate(Map values) {
        // Both keys must be present, because unboxing a missing entry throws NullPointerException;
        // ShapeGeometryBuilder.onSizeChanged puts both before it evaluates any guide.
        double width = ((Double) values.get("w")).doubleValue();
        double height = ((Double) values.get("h")).doubleValue();
        double d_val = 0.0;
        // Angle constants are in 60000ths of a degree (a full circle is 21600000).
        switch(this.constant) {
            // For example, 1.62e7 is three quarters of the full circle, or 270 degrees; the
            // eighths follow the same scale, so 2700000 is 45 degrees.
            case _3cd4:
                d_val = 1.62e7;
                break;
            case _3cd8:
                d_val = 8.1e6;
                break;
            case _5cd8:
                d_val = 1.35e7;
                break;
            case _7cd8:
                d_val = 1.89e7;
                break;
            case _b:
            case _h:
                d_val = height;
                break;
            case _cd2:
                d_val = (double)10800000;
                break;
            case _cd4:
                d_val = (double)5400000;
                break;
            case _cd8:
                d_val = (double)2700000;
                break;
            // _hc and _wd2 give the same value, as do _vc and _hd2.
            case _hc:
                d_val = width / (double)2;
                break;
            case _hd2:
                d_val = height / (double)2;
                break;
            case _hd4:
                d_val = height / (double)4;
                break;
            case _hd5:
                d_val = height / (double)5;
                break;
            case _hd6:
                d_val = height / (double)6;
                break;
            case _hd8:
                d_val = height / (double)8;
                break;
            case _l:
                d_val = (double)0;
                break;
            // With w=200 and h=100, _ls gives 200, _ss gives 100 and _ssd4 gives 25.
            case _ls:
                d_val = Math.max(width, height);
                break;
            case _r:
                d_val = width;
                break;
            case _ss:
                d_val = Math.min(width, height);
                break;
            case _ssd2:
                d_val = Math.min(width, height) / (double)2;
                break;
            case _ssd4:
                d_val = Math.min(width, height) / (double)4;
                break;
            case _ssd6:
                d_val = Math.min(width, height) / (double)6;
                break;
            case _ssd8:
                d_val = Math.min(width, height) / (double)8;
                break;
            case _t:
                d_val = (double)0;
                break;
            case _vc:
                d_val = height / (double)2;
                break;
            case _w:
                d_val = width;
                break;
            case _wd2:
                d_val = width / (double)2;
                break;
            case _wd4:
                d_val = width / (double)4;
                break;
            case _wd5:
                d_val = width / (double)5;
                break;
            case _wd6:
                d_val = width / (double)6;
                break;
            case _wd8:
                d_val = width / (double)8;
                break;
            case _wd10:
                d_val = width / (double)10;
                break;
            // Any constant not listed above evaluates to 0.
            default:
                d_val = 0.0;
                break;
        }

        return d_val;
    }
}
