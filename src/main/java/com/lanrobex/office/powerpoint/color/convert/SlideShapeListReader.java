/*
 * Reads a table-style list part and turns each table style into a BlipPropertyTypes entry,
 * appended to shapes in list order. buildShape stores the style id (2401), name (2402) and
 * background fill (2403), and for each of the thirteen table parts that is present, a
 * GroupPropertyTypes under keys 2405 to 2417. buildStyle converts a part's text settings (bold,
 * italic, font presence, colour) and cell settings (eight borders and a fill). Direct fills and
 * lines are wrapped in fixed providers. Theme references become ShapeListBlobProvider,
 * ShapeListPathProvider or ShapeListIdProvider objects that resolve later against a
 * FontSchemeResolver.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.drawing.dml.styles.TablePartStyle;
import com.lanrobex.office.powerpoint.drawing.dml.styles.TableStyle;
import com.lanrobex.office.powerpoint.drawing.dml.TableStyleList;
import com.lanrobex.office.powerpoint.drawing.dml.ThemeableLineStyle;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.BlipPropertyTypes;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.DelegatingValue;
import com.lanrobex.office.powerpoint.properties.GroupPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.UuidValue;
import com.lanrobex.office.powerpoint.properties.ValueProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class SlideShapeListReader {
    /**
     * Accumulates across load calls; nothing clears it, so loading twice appends the styles again.
     * getShapes hands out this same list.
     */
    private List<BlipPropertyTypes> shapes = new ArrayList<BlipPropertyTypes>();

    /**
     * Maps a toggle value: "def" and "off" give false and "on" gives true. Any other text,
     * including "ON" since the match is case-sensitive, throws a RuntimeException.
     */
    private static boolean parseToggle(String kind) {
        if ("def".equals(kind) || "off".equals(kind)) {
            return false;
        } else if ("on".equals(kind)) {
            return true;
        } else {
            throw new RuntimeException("Illgal type:" + kind);
        }
    }

    /**
     * An explicit line takes precedence over a line reference. When both are null, a
     * RuntimeException is thrown, which aborts buildShape and load.
     */
    private DelegatingValue buildFill(
            ThemeableLineStyle lineStyle) {
        // LineConverter builds the line properties at once, and ValueProvider.of wraps them as a
        // fixed value.
        if (lineStyle.line != null)
            return DelegatingValue.create(ValueProvider.of(ObjectValue
                    .create(LineConverter.buildLineProperties(lineStyle.line))));
        else if (lineStyle.lineReference != null) {
            int index = (int) lineStyle.lineReference.index;
            ConnectionSite2 reference = lineStyle.lineReference;
            // The provider later fetches the theme line at this index and recolours a phClr fill
            // with the reference's colour.
            return DelegatingValue.create(new ShapeListBlobProvider(this,
                    index, reference));
        } else
            throw new RuntimeException();
    }

    /**
     * Returns an empty entry when both textStyle and cellStyle are null. Only the settings present
     * are written.
     */
    private GroupPropertyTypes buildStyle(TablePartStyle style) {
        GroupPropertyTypes entry = new GroupPropertyTypes();

        if (style.textStyle != null) {
            // Bold and italic are stored only when given, and go through parseToggle, so an
            // unknown value aborts the whole load.
            if (style.textStyle.bold != null)
                entry.setProperty(2501,
                        BoolProperty.of(parseToggle(style.textStyle.bold)));
            if (style.textStyle.italic != null)
                entry.setProperty(2502,
                        BoolProperty.of(parseToggle(style.textStyle.italic)));

            // a font or a font reference only marks the entry as present
            if (style.textStyle.font != null)
                entry.setProperty(2503, Property.UNSET);
            else if (style.textStyle.fontReference != null)
                entry.setProperty(2503, Property.UNSET);

            // The colour is converted twice; the second result is the one stored under 2504.
            if (ColorConverter.toColor(style.textStyle) != null)
                entry.setProperty(2504, ColorConverter.toColor(style.textStyle));
        }

        if (style.cellStyle != null) {
            if (style.cellStyle.borders != null) {
                // The keys do not follow source order: left 2505, top 2506, right 2507, bottom
                // 2508, then the inner and diagonal borders from 2509 to 2512.
                if (style.cellStyle.borders.left != null)
                    entry.setProperty(2505, buildFill(style.cellStyle.borders.left));

                if (style.cellStyle.borders.right != null)
                    entry.setProperty(2507, buildFill(style.cellStyle.borders.right));

                if (style.cellStyle.borders.top != null)
                    entry.setProperty(2506, buildFill(style.cellStyle.borders.top));

                if (style.cellStyle.borders.bottom != null)
                    entry.setProperty(2508, buildFill(style.cellStyle.borders.bottom));

                if (style.cellStyle.borders.insideHorizontal != null)
                    entry.setProperty(2509, buildFill(style.cellStyle.borders.insideHorizontal));

                if (style.cellStyle.borders.insideVertical != null)
                    entry.setProperty(2510, buildFill(style.cellStyle.borders.insideVertical));

                if (style.cellStyle.borders.topLeftToBottomRight != null)
                    entry.setProperty(2511, buildFill(style.cellStyle.borders.topLeftToBottomRight));

                if (style.cellStyle.borders.topRightToBottomLeft != null)
                    entry.setProperty(2512, buildFill(style.cellStyle.borders.topRightToBottomLeft));
            }
            // A direct fill wins over a fill reference. FillConverter is built here without a
            // theme, style sheet or id map, unlike in the slide readers.
            if (style.cellStyle.fill != null) {
                BaseValue fillBuilder = new FillConverter().toFill(style.cellStyle.fill);
                entry.setProperty(2513,
                        DelegatingValue.create(ValueProvider.of(fillBuilder)));
            } else if (style.cellStyle.fillReference != null) {
                int index = (int) style.cellStyle.fillReference.index;
                ConnectionSite2 reference = style.cellStyle.fillReference;
                // The path provider recolours a phClr solid theme fill with the reference's colour
                // at resolve time.
                entry.setProperty(2513, DelegatingValue
                        .create(new ShapeListPathProvider(this, index, reference)));
            }
        }
        return entry;
    }

    public List<BlipPropertyTypes> getShapes() {
        return this.shapes;
    }

    /**
     * A missing part adds nothing. Otherwise each style in the list yields one entry, in order.
     */
    public void load(EntityStore store, PartName name) {
        if (!store.contains(name))
            return;
        TableStyleList shapeList = (TableStyleList) ((Part) store.get(name)).getContent();
        // The unchecked cast means an element that is not a TableStyle fails with
        // ClassCastException while iterating.
        for (TableStyle shape : (List<TableStyle>) shapeList.styles) {
            BlipPropertyTypes entry = buildShape(shape);
            shapes.add(entry);
        }
    }

    /**
     * Public, so it can also be called directly; an entry built that way is returned but not added
     * to shapes.
     */
    public BlipPropertyTypes buildShape(TableStyle entry) {
        // The braces are turned into spaces and trimmed, so "{x}" becomes "x". UUID.fromString
        // throws IllegalArgumentException when the rest is not a valid UUID, and a null styleId
        // throws NullPointerException.
        BlipPropertyTypes e = new BlipPropertyTypes();

        // style ids are stored as GUIDs wrapped in braces
        e.setProperty(2401, new UuidValue(UUID.fromString(entry.styleId
                .replace('{', ' ').replace('}', ' ').trim())));
        e.setProperty(2402, new StringValue(entry.name));

        // A direct background fill wins over a reference. When neither is set, 2403 stays unset.
        if (entry.background != null) {
            if (entry.background.fill != null) {
                BaseValue fillBuilder = new FillConverter().toFill(entry.background.fill);
                e.setProperty(2403,
                        DelegatingValue.create(ValueProvider.of(fillBuilder)));
            } else if (entry.background.fillReference != null) {
                int index = (int) entry.background.fillReference.index;
                ConnectionSite2 reference = entry.background.fillReference;
                // Unlike cell fills, the background reference resolves to the theme entry without
                // phClr recolouring.
                e.setProperty(2403,
                        DelegatingValue.create(new ShapeListIdProvider(this,
                                index, reference)));
            }
        }
        // Each table part that is present is converted separately and wrapped in an ObjectValue.
        // Absent parts leave their key unset.
        if (entry.wholeTable != null) {
            GroupPropertyTypes style = buildStyle(entry.wholeTable);
            e.setProperty(2405, ObjectValue.create(style));
        }
        if (entry.band1Horizontal != null) {
            GroupPropertyTypes style = buildStyle(entry.band1Horizontal);
            e.setProperty(2406, ObjectValue.create(style));
        }
        if (entry.band2Horizontal != null) {
            GroupPropertyTypes style = buildStyle(entry.band2Horizontal);
            e.setProperty(2407, ObjectValue.create(style));
        }
        if (entry.band1Vertical != null) {
            GroupPropertyTypes style = buildStyle(entry.band1Vertical);
            e.setProperty(2408, ObjectValue.create(style));
        }
        if (entry.band2Vertical != null) {
            GroupPropertyTypes style = buildStyle(entry.band2Vertical);
            e.setProperty(2409, ObjectValue.create(style));
        }
        if (entry.lastColumn != null) {
            GroupPropertyTypes style = buildStyle(entry.lastColumn);
            e.setProperty(2410, ObjectValue.create(style));
        }
        if (entry.firstColumn != null) {
            GroupPropertyTypes style = buildStyle(entry.firstColumn);
            e.setProperty(2411, ObjectValue.create(style));
        }
        if (entry.lastRow != null) {
            GroupPropertyTypes style = buildStyle(entry.lastRow);
            e.setProperty(2412, ObjectValue.create(style));
        }
        if (entry.southEastCell != null) {
            GroupPropertyTypes style = buildStyle(entry.southEastCell);
            e.setProperty(2413, ObjectValue.create(style));
        }
        if (entry.southWestCell != null) {
            GroupPropertyTypes style = buildStyle(entry.southWestCell);
            e.setProperty(2414, ObjectValue.create(style));
        }
        if (entry.firstRow != null) {
            GroupPropertyTypes style = buildStyle(entry.firstRow);
            e.setProperty(2415, ObjectValue.create(style));
        }
        if (entry.northEastCell != null) {
            GroupPropertyTypes style = buildStyle(entry.northEastCell);
            e.setProperty(2416, ObjectValue.create(style));
        }
        if (entry.northWestCell != null) {
            GroupPropertyTypes style = buildStyle(entry.northWestCell);
            e.setProperty(2417, ObjectValue.create(style));
        }
        return e;
    }
}
