/*
 * Turns one parsed line description into a TextProperties keyed by numbers from 1801 to 1814:
 * width, compound type, dash, fill, head end, tail end, join, miter limit, cap and alignment each
 * use their own keys. Every attribute is written only when its parsed field is present, so an
 * input with zero width and all fields null yields an empty set. String codes become enum values
 * through if-chains; cap, compound, alignment and dash have a fixed fallback, while the arrow
 * helpers return null for unknown codes. Fill values are built with FillConverter, ColorConverter
 * and ValueParser.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.drawing.dml.LineProperties;
import com.lanrobex.office.powerpoint.properties.AdjustProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.CustomDashValue;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.ImageFill;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.PropertyValues.ArrowHeadType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.ArrowSize;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CapType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CompoundLineType;
import com.lanrobex.office.powerpoint.properties.values.ImageSource;
import com.lanrobex.office.powerpoint.properties.PropertyValues.JoinType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineEndLength;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineAlignment;

/**
 * 将解析出的线条属性转换为属性集。
 */
public final class LineConverter {

    /**
     * Maps a line-end type code to ArrowHeadType by exact, case-sensitive match; any other string,
     * or null, gives null, so "Arrow" with a capital gives null.
     */
    private static ArrowHeadType parseArrowType(String value) {
        ArrowHeadType type = null;
        if ("arrow".equals(value)) {
            type = ArrowHeadType.ARROW;
        } else if ("diamond".equals(value)) {
            type = ArrowHeadType.DIAMOND;
        } else if ("none".equals(value)) {
            type = ArrowHeadType.NONE;
        } else if ("oval".equals(value)) {
            type = ArrowHeadType.OVAL;
        } else if ("stealth".equals(value)) {
            type = ArrowHeadType.STEALTH;
        } else if ("triangle".equals(value)) {
            type = ArrowHeadType.TRIANGLE;
        }
        return type;
    }

    /**
     * 从解析出的线条属性构建线条属性集
     *
     * @param parseResult 线条的解析结果
     * @return 线条属性集
     */
    public static TextProperties buildLineProperties(
            LineProperties parseResult) {
        TextProperties shape2 = new TextProperties();
        // A width of zero is treated as absent and leaves key 1801 unset; any other value,
        // negative included, is stored through WidthValue.create(2, width).
        if (parseResult.width != 0) {
            shape2.setProperty(1801, WidthValue.create(2, parseResult.width));
        }
        if (parseResult.cap != null) {
            String value = parseResult.cap;
            // Square is the fallback, so an unknown cap code such as "round" (rather than "rnd")
            // still yields a square cap instead of no property.
            CapType type = CapType.Square;
            if ("flat".equals(value)) {
                type = CapType.Flat;
            } else if ("rnd".equals(value)) {
                type = CapType.Round;
            } else if ("sq".equals(value)) {
                type = CapType.Square;
            }
            shape2.setProperty(1813, EnumValue.create(type));
        }
        if (parseResult.compound != null) {
            String compound = parseResult.compound;
            // Unknown compound codes fall back to a single line; "tri" is the only code that maps
            // to the thin-thick-thin type.
            CompoundLineType type = CompoundLineType.SINGLE_LINE;
            if ("dbl".equals(compound)) {
                type = CompoundLineType.DOUBLE_LINES;
            } else if ("sng".equals(compound)) {
                type = CompoundLineType.SINGLE_LINE;
            } else if ("thickThin".equals(compound)) {
                type = CompoundLineType.THICK_THIN_LINES;
            } else if ("thinThick".equals(compound)) {
                type = CompoundLineType.THIN_THICK_LINES;
            } else if ("tri".equals(compound)) {
                type = CompoundLineType.THIN_THICK_THIN_LINES;
            }
            shape2.setProperty(1802, EnumValue.create(type));
        }
        if (parseResult.align != null) {
            String align = parseResult.align;
            // Only "in" selects INSET; "ctr" and every other code, for example "out", give CENTER.
            LineAlignment type = LineAlignment.CENTER;
            if ("ctr".equals(align)) {
                type = LineAlignment.CENTER;
            } else if ("in".equals(align)) {
                type = LineAlignment.INSET;
            }
            shape2.setProperty(1814, EnumValue.create(type));
        }
        new FillConverter();
        // Fill kinds are checked in the order none, solid, gradient, pattern, and only the first
        // present one is used, so when a solid fill and a gradient fill are both set, the gradient
        // is ignored.
        BaseValue lineFill;
        if (parseResult.noFill != null) {
            // An explicit no-fill is stored as the EmptyValue instance, which differs from an
            // absent fill: an absent fill leaves key 1804 unset.
            lineFill = EmptyValue.getInstance();
        } else if (parseResult.solidFill != null) {
            // findStyleIndex returns -1 when there is no index; otherwise the index is kept beside
            // the color, so index 2 gives TypedProperty(color, ProportionValue.of(2)).
            int index = FillConverter.findStyleIndex(parseResult.solidFill);
            if (index != -1) {
                lineFill = new TypedProperty(ColorConverter.toColor(parseResult.solidFill),
                        ProportionValue.of(index));
            } else {
                lineFill = new TypedProperty(ColorConverter.toColor(parseResult.solidFill));
            }
        } else if (parseResult.gradFill != null) {
            // A linear description wins over a path description when both are set; a gradient with
            // neither produces no fill key at all.
            if (parseResult.gradFill.linear != null) {
                lineFill = FillConverter.toLinearGradient(
                        parseResult.gradFill);
            } else if (parseResult.gradFill.path != null) {
                lineFill = FillConverter.toPathGradient(
                        parseResult.gradFill);
            } else {
                lineFill = null;
            }
        } else if (parseResult.pattFill != null) {
            // Pct5 is the pattern used when the preset name is missing.
            ImageSource pattern = ImageSource.Pct5;
            if (parseResult.pattFill.prst != null) {
                pattern = ValueParser.parsePatternType(
                        parseResult.pattFill.prst);
            }
            ColorValue color = ColorConverter.toColor(
                    parseResult.pattFill.fgColor);
            ColorValue pattColor = ColorConverter.toColor(
                    parseResult.pattFill.bgColor);
            // The background color is passed as the second argument and the foreground color as
            // the third.
            lineFill = new ImageFill(pattern, pattColor, color);
        } else {
            lineFill = null;
        }
        // lineFill is null only when no fill kind matched or the gradient had neither type, and in
        // that case key 1804 stays unset.
        if (lineFill != null) {
            shape2.setProperty(1804, lineFill);
        }
        if (parseResult.prstDash != null) {
            // A preset dash with no value writes nothing, and because the custom-dash check sits
            // in the else branch, the custom dash is not looked at in that case either.
            if (parseResult.prstDash.value != null) {
                String value = parseResult.prstDash.value;
                AdjustProperty dash;
                if ("dash".equals(value)) {
                    dash = AdjustProperty.PRESET_2;
                } else if ("dashDot".equals(value)) {
                    dash = AdjustProperty.PRESET_3;
                } else if ("dot".equals(value)) {
                    dash = AdjustProperty.PRESET_4;
                } else if ("lgDash".equals(value)) {
                    dash = AdjustProperty.PRESET_5;
                } else if ("lgDashDot".equals(value)) {
                    dash = AdjustProperty.PRESET_6;
                } else if ("lgDashDotDot".equals(value)) {
                    dash = AdjustProperty.PRESET_7;
                } else if ("solid".equals(value)) {
                    dash = AdjustProperty.PRESET_8;
                } else if ("sysDash".equals(value)) {
                    dash = AdjustProperty.PRESET_9;
                } else if ("sysDashDot".equals(value)) {
                    dash = AdjustProperty.PRESET_10;
                } else if ("sysDashDotDot".equals(value)) {
                    dash = AdjustProperty.PRESET_11;
                } else if ("sysDot".equals(value)) {
                    dash = AdjustProperty.PRESET_12;
                } else {
                    // Unrecognized dash names fall back to PRESET_8, the same value that "solid"
                    // gets.
                    dash = AdjustProperty.PRESET_8;
                }
                shape2.setProperty(1803, dash);
            }
        } else if (parseResult.custDash != null) {
            // Only the presence of a custom dash is recorded; its own fields are not read, and the
            // value is built with null.
            shape2.setProperty(1803, new CustomDashValue(null));
        }
        // Join kinds are checked in the order round, bevel, miter. A miter join writes only its
        // limit under 1812 and no join type under 1811, so a limit of 800000 gives 1812 =
        // ProportionValue.of(800000).
        if (parseResult.round != null) {
            shape2.setProperty(1811, EnumValue.create(JoinType.Round));
        } else if (parseResult.bevel != null) {
            shape2.setProperty(1811, EnumValue.create(JoinType.Bevel));
        } else if (parseResult.miter != null) {
            shape2.setProperty(1812, ProportionValue.of(parseResult.miter.limit));
        }
        // Head end attributes go to 1805 (type), 1807 (width) and 1806 (length); each is written
        // independently, so a head end with only a width sets only 1807.
        if (parseResult.headEnd != null) {
            if (parseResult.headEnd.type != null) {
                shape2.setProperty(1805, EnumValue.create(
                        parseArrowType(parseResult.headEnd.type)));
            }
            if (parseResult.headEnd.width != null) {
                shape2.setProperty(1807, EnumValue.create(
                        parseArrowWidth(parseResult.headEnd.width)));
            }
            if (parseResult.headEnd.length != null) {
                shape2.setProperty(1806, EnumValue.create(
                        parseArrowLength(parseResult.headEnd.length)));
            }
        }
        // Tail end attributes mirror the head end on keys 1808 (type), 1810 (width) and 1809
        // (length).
        if (parseResult.tailEnd != null) {
            if (parseResult.tailEnd.type != null) {
                shape2.setProperty(1808, EnumValue.create(
                        parseArrowType(parseResult.tailEnd.type)));
            }
            if (parseResult.tailEnd.width != null) {
                shape2.setProperty(1810, EnumValue.create(
                        parseArrowWidth(parseResult.tailEnd.width)));
            }
            if (parseResult.tailEnd.length != null) {
                shape2.setProperty(1809, EnumValue.create(
                        parseArrowLength(parseResult.tailEnd.length)));
            }
        }
        return shape2;
    }

    /**
     * Maps "lg", "med" and "sm" to line-end lengths; any other code gives null, and that null is
     * passed to EnumValue.create as it is.
     */
    private static LineEndLength parseArrowLength(String value) {
        LineEndLength length = null;
        if ("lg".equals(value)) {
            length = LineEndLength.Large;
        } else if ("med".equals(value)) {
            length = LineEndLength.Medium;
        } else if ("sm".equals(value)) {
            length = LineEndLength.Small;
        }
        return length;
    }

    /**
     * Uses the same codes as parseArrowLength but yields an ArrowSize for the end's width; unknown
     * codes give null.
     */
    private static ArrowSize parseArrowWidth(String value) {
        ArrowSize size = null;
        if ("lg".equals(value)) {
            size = ArrowSize.Large;
        } else if ("med".equals(value)) {
            size = ArrowSize.Medium;
        } else if ("sm".equals(value)) {
            size = ArrowSize.Small;
        }
        return size;
    }
}
