/*
 * Reads the presentation, presentation-properties and view-properties parts from an EntityStore
 * and flattens them into one ShapePropertyTypes of numbered properties in the 2201 to 2229 range.
 * populateProperties builds the set in a local and publishes it to the properties field only at
 * the end. As a result, getProperties returns null until the first call completes, and each later
 * call replaces the whole set. Each part is read only if the store contains it. Colors are
 * converted through ColorConverter and ValueParser, and text styles through ShapeStyleReader.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.drawing.dml.ColorMru;
import com.lanrobex.office.powerpoint.drawing.dml.HslColor;
import com.lanrobex.office.powerpoint.drawing.dml.PresetColor;
import com.lanrobex.office.powerpoint.drawing.dml.SRgbColor;
import com.lanrobex.office.powerpoint.drawing.dml.ScRgbColor;
import com.lanrobex.office.powerpoint.drawing.dml.SchemeColor;
import com.lanrobex.office.powerpoint.drawing.dml.SystemColor;
import com.lanrobex.office.powerpoint.drawing.dml.TextListStyle;
import com.lanrobex.office.powerpoint.handlers.Presentation;
import com.lanrobex.office.powerpoint.handlers.PresentationProperties;
import com.lanrobex.office.powerpoint.handlers.ViewProperties;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ListProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.LocaleProperty;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.properties.ShapePropertyTypes;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.enums.ShowType;

import java.util.ArrayList;
import java.util.List;

public final class ShapeStyleBuilder {

    /**
     * Appends one ColorValue per recently used color, grouped in the fixed order scRgb, sRgb, HSL,
     * system, scheme, preset, and keeps each list's own order; two sRgb entries and one scheme
     * entry give three values, with the sRgb pair first. Each of the six lists is dereferenced, so
     * none may be null.
     */
    private static void addColorChoices(List<ColorValue> colorChoices,
                                        ColorMru colorMru) {
        List<ScRgbColor> scrgbColors = colorMru.scrgbColors;
        if (!scrgbColors.isEmpty()) {
            for (ScRgbColor x : scrgbColors) {
                colorChoices.add(ColorValue.fromPercentRgb(x.redValue,
                        x.greenValue, x.blueValue));
            }
        }
        List<SRgbColor> srgbColors = colorMru.srgbColors;
        if (!srgbColors.isEmpty()) {
            for (SRgbColor x : srgbColors) {
                // sRgb values are parsed as base-16 text, so "00FF00" gives 65280; non-hex text
                // throws NumberFormatException, which ends the whole population.
                colorChoices.add(ColorValue.fromRgb(
                        Integer.valueOf(new String(x.value),
                                16).intValue()));
            }
        }
        List<HslColor> hslColors = colorMru.hslColors;
        if (!hslColors.isEmpty()) {
            for (HslColor x : hslColors) {
                colorChoices.add(ColorValue.fromHsl(x.hueValue,
                        x.satValue, x.lumValue));
            }
        }
        List<SystemColor> sysColors = colorMru.sysColors;
        if (!sysColors.isEmpty()) {
            for (SystemColor x : sysColors) {
                // System colors are converted with parseThemeColor on their value, the same path
                // that scheme colors take below.
                colorChoices.add(ColorValue.fromColorId(
                        ValueParser.parseThemeColor(x.value)));
            }
        }
        List<SchemeColor> schemeColors = colorMru.schemeColors;
        if (!schemeColors.isEmpty()) {
            for (SchemeColor x : schemeColors) {
                colorChoices.add(ColorValue.fromColorId(
                        ValueParser.parseThemeColor(x.value)));
            }
        }
        List<PresetColor> prstColors = colorMru.prstColors;
        if (!prstColors.isEmpty()) {
            for (PresetColor x : prstColors) {
                colorChoices.add(ColorValue.fromPresetColor(
                        ValueParser.parsePresetColor(x.value)));
            }
        }
    }

    /**
     * Holds the last completed result; it is null until populateProperties has run to the end.
     */
    private ShapePropertyTypes properties;

    /**
     * Returns the stored instance itself, so changes a caller makes are seen by later callers
     * until the next population replaces it.
     */
    public ShapePropertyTypes getProperties() {
        return this.properties;
    }

    /**
     * 通过Office的存储容器对象填充本对象里的属性
     */
    public void populateProperties(
            EntityStore container,
            PartName presentationPartName,
            PartName presentationPropertiesPartName,
            PartName viewPropertiesPartName) {
        // Built in a local so that a failure partway, such as a failed cast or hex parse, leaves
        // the previously published set in place.
        ShapePropertyTypes properties = new ShapePropertyTypes();
        if (container.contains(presentationPartName)) {
            // The name must point at a part whose content is a Presentation; any other content
            // fails the unchecked cast with ClassCastException.
            Part part = (Part) container.get(
                    presentationPartName);
            Presentation model = (Presentation) part.getContent();
            // firstSlideNum and the flags below are written whenever the presentation part exists,
            // even when they hold default values.
            properties.setProperty(2201, IntProperty.valueOf(model.firstSlideNum));
            // Slide width and height go to 2202 and 2203 through WidthValue.create(2, ...); the
            // paper size under 2204 is added only when the size carries a type.
            if (model.slideSize != null) {
                properties.setProperty(2202, WidthValue.create(2, model.slideSize.cx));
                properties.setProperty(2203, WidthValue.create(2, model.slideSize.cy));
                if (model.slideSize.type != null) {
                    properties.setProperty(2204, EnumValue.create(
                            ValueParser.parsePaperSize(
                                    model.slideSize.type)));
                }
            }
            // notesSize is read without a null check, so the presentation must carry one; its
            // width and height are cast to int before they are wrapped.
            properties.setProperty(
                    2205, WidthValue.create(2, (int) model.notesSize.width));
            properties.setProperty(
                    2206, WidthValue.create(2, (int) model.notesSize.height));
            properties.setProperty(2207, BoolProperty.of(model.embedTrueTypeFonts));
            properties.setProperty(2208, BoolProperty.of(model.saveSubsetFonts));
            properties.setProperty(2209, ProportionValue.of(model.serverZoom));
            properties.setProperty(2210, BoolProperty.of(model.rightToLeft));
            properties.setProperty(2212, BoolProperty.of(
                    model.showSpecialPlaceholdersOnTitleSlide));
            properties.setProperty(2213, BoolProperty.of(model.compatMode));
            properties.setProperty(2214, BoolProperty.of(
                    model.strictFirstAndLastChars));
            properties.setProperty(2215, BoolProperty.of(
                    model.removePersonalInfoOnSave));
            properties.setProperty(2216, BoolProperty.of(
                    model.autoCompressPictures));
            properties.setProperty(2217,
                    IntProperty.valueOf((int) model.bookmarkIdSeed));
            // Inside a kinsoku element the language key 2218 is optional, while 2219 and 2220 are
            // always written with whatever strings the element holds.
            if (model.kinsoku != null) {
                if (model.kinsoku.language != null) {
                    properties.setProperty(2218, new LocaleProperty(model.kinsoku.language));
                }
                properties.setProperty(2219, new StringValue(model.kinsoku.invalidStartChars));
                properties.setProperty(2220, new StringValue(model.kinsoku.invalidEndChars));
            }
            // Each of the ten list levels, the default one plus levels 1 to 9, becomes its own
            // ParagraphProperties on one LineProperties, and that LineProperties is stored under
            // 2229.
            if (model.defaultTextStyle != null) {
                LineProperties shapeStyle = new LineProperties();
                TextListStyle parseResult = model.defaultTextStyle;
                // One reader serves all ten levels and is given a fresh target object each time.
                ShapeStyleReader styleReader = new ShapeStyleReader();
                // The level element is applied with applyRunProps to a ParagraphProperties; when
                // it has defaultRunProperties, those are applied with applyParagraphProps to a
                // BasicPropertyTypes nested under key 220. The default level lands on key 804.
                if (parseResult.defaultParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.defaultParagraphProperties, paragraphStyle);
                    if (parseResult.defaultParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.defaultParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(804, ObjectValue.create(paragraphStyle));
                }
                // Level 1 repeats the default-level steps on key 805, and levels 2 to 9 follow on
                // 806 to 813, so level n uses 804 + n; level 4, for example, uses 808.
                if (parseResult.level1ParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.level1ParagraphProperties, paragraphStyle);
                    if (parseResult.level1ParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.level1ParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(805, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level2ParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.level2ParagraphProperties, paragraphStyle);
                    if (parseResult.level2ParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.level2ParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(806, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level3ParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.level3ParagraphProperties, paragraphStyle);
                    if (parseResult.level3ParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.level3ParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(807, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level4ParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.level4ParagraphProperties, paragraphStyle);
                    if (parseResult.level4ParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.level4ParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(808, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level5ParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.level5ParagraphProperties, paragraphStyle);
                    if (parseResult.level5ParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.level5ParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(809, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level6ParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.level6ParagraphProperties, paragraphStyle);
                    if (parseResult.level6ParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.level6ParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(810, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level7ParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.level7ParagraphProperties, paragraphStyle);
                    if (parseResult.level7ParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.level7ParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(811, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level8ParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.level8ParagraphProperties, paragraphStyle);
                    if (parseResult.level8ParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.level8ParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(812, ObjectValue.create(paragraphStyle));
                }
                // Level 9 is the last and uses key 813; an absent level leaves its key unset and
                // takes nothing from another level.
                if (parseResult.level9ParagraphProperties != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.applyRunProps(parseResult.level9ParagraphProperties, paragraphStyle);
                    if (parseResult.level9ParagraphProperties.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.applyParagraphProps(parseResult.level9ParagraphProperties.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(813, ObjectValue.create(paragraphStyle));
                }
                // Stored even when no level was present, in which case 2229 holds an empty
                // LineProperties.
                properties.setProperty(2229, ObjectValue.create(shapeStyle));
            }
        }
        // The presentation-properties part contributes keys 2221 to 2226 and is read independently
        // of the presentation part, so either one may be absent from the store.
        if (container.contains(
                presentationPropertiesPartName)) {
            Part part = (Part) container.get(
                    presentationPropertiesPartName)
            ;
            PresentationProperties parseResult =
                    (PresentationProperties) part.getContent();
            // HTML publishing, web and print settings are recorded only by presence: each maps to
            // ObjectValue.UNSET, and none of their fields are converted.
            if (parseResult.htmlPublishProperties
                    != null) {
                properties.setProperty(2221, ObjectValue.UNSET);
            }
            if (parseResult.webProperties != null) {
                properties.setProperty(2222, ObjectValue.UNSET);
            }
            if (parseResult.printProperties != null) {
                properties.setProperty(2223, ObjectValue.UNSET);
            }
            if (parseResult.showProperties != null) {
                // The show type is chosen in the order present, browse, kiosk; a show element with
                // none of the three leaves 2224 unset but can still set the pen color.
                if (parseResult.showProperties.presentSlides != null) {
                    properties.setProperty(2224,
                            EnumValue.create(
                                    ShowType.Present));
                } else if (parseResult.showProperties.browse != null) {
                    properties.setProperty(2224,
                            EnumValue.create(
                                    ShowType.Browse));
                } else if (parseResult.showProperties.kiosk != null) {
                    properties.setProperty(2224,
                            EnumValue.create(
                                    ShowType.Kiosk));
                }
                // The pen color does not depend on the show type and is converted through
                // ColorConverter only when present.
                if (parseResult.showProperties.penColor != null) {
                    properties.setProperty(2226, ColorConverter.toColor(
                            parseResult.showProperties.penColor));
                }
            }
            // All recently used colors go into one list under 2225; a colorMru whose six lists are
            // all empty still stores an empty list.
            if (parseResult.colorMru != null) {
                List<ColorValue> choices = new ArrayList<>();
                addColorChoices(choices, parseResult.colorMru);
                properties.setProperty(2225, new ListProperty(choices));
            }
        }
        // This part can be skipped in two ways: a null part name or a part the store lacks, and
        // either way 2211 and 2228 stay unset.
        if (viewPropertiesPartName != null &&
                container.contains(viewPropertiesPartName)) {
            Part part = (Part) container.get(viewPropertiesPartName);
            // The content is cast to ViewProperties without a check, so the name must point at a
            // part holding one.
            ViewProperties viewProperties = (ViewProperties) part.getContent();
            if (viewProperties.lastView != null) {
                properties.setProperty(2228, EnumValue.create(
                        ValueParser.parseViewType(viewProperties.lastView)));
            }
            // showComments is written whenever the view part exists, whether or not lastView is
            // set.
            properties.setProperty(2211, BoolProperty.of(viewProperties.showComments));
        }
        // The set is published only here, after every part has been read without error.
        this.properties = properties;
    }
}
