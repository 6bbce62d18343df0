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
import com.lanrobex.office.powerpoint.properties.ListStyleProperties;
import com.lanrobex.office.powerpoint.properties.LocaleProperty;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.properties.ShapePropertyTypes;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.values.ShowType;

import java.util.ArrayList;
import java.util.List;

public final class ShapeStyleBuilder {

    private static void addColorChoices(List<ColorValue> colorChoices,
                                        ColorMru colorMru) {
        List<ScRgbColor> scrgbColors = colorMru.scrgbColors;
        if (!scrgbColors.isEmpty()) {
            for (ScRgbColor x : scrgbColors) {
                colorChoices.add(ColorValue.fromPercentRgb(x.red,
                        x.green, x.blue));
            }
        }
        List<SRgbColor> srgbColors = colorMru.srgbColors;
        if (!srgbColors.isEmpty()) {
            for (SRgbColor x : srgbColors) {
                colorChoices.add(ColorValue.fromRgb(
                        Integer.valueOf(new String(x.value),
                                16).intValue()));
            }
        }
        List<HslColor> hslColors = colorMru.hslColors;
        if (!hslColors.isEmpty()) {
            for (HslColor x : hslColors) {
                colorChoices.add(ColorValue.fromHsl(x.hue,
                        x.saturation, x.luminance));
            }
        }
        List<SystemColor> sysColors = colorMru.sysColors;
        if (!sysColors.isEmpty()) {
            for (SystemColor x : sysColors) {
                colorChoices.add(ColorValue.fromSchemeColor(
                        ValueParser.parseThemeColor(x.value)));
            }
        }
        List<SchemeColor> schemeColors = colorMru.schemeColors;
        if (!schemeColors.isEmpty()) {
            for (SchemeColor x : schemeColors) {
                colorChoices.add(ColorValue.fromSchemeColor(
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

    private ShapePropertyTypes properties;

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
        ShapePropertyTypes properties = new ShapePropertyTypes();
        if (container.contains(presentationPartName)) {
            Part part = (Part) container.get(
                    presentationPartName);
            Presentation model = (Presentation) part.getData();
            properties.setProperty(2201, IntProperty.valueOf(model.firstSlideNum));
            if (model.slideSize != null) {
                properties.setProperty(2202, WidthValue.create(2, model.slideSize.cx));
                properties.setProperty(2203, WidthValue.create(2, model.slideSize.cy));
                if (model.slideSize.type != null) {
                    properties.setProperty(2204, EnumValue.create(
                            ValueParser.parsePaperSize(
                                    model.slideSize.type)));
                }
            }
            properties.setProperty(
                    2205, WidthValue.create(2, (int) model.notesSize.cx));
            properties.setProperty(
                    2206, WidthValue.create(2, (int) model.notesSize.cy));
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
            if (model.kinsoku != null) {
                if (model.kinsoku.language != null) {
                    properties.setProperty(2218, new LocaleProperty(model.kinsoku.language));
                }
                properties.setProperty(2219, new StringValue(model.kinsoku.invalidStartChars));
                properties.setProperty(2220, new StringValue(model.kinsoku.invalidEndChars));
            }
            if (model.defaultTextStyle != null) {
                ListStyleProperties shapeStyle = new ListStyleProperties();
                TextListStyle parseResult = model.defaultTextStyle;
                ShapeStyleReader styleReader = new ShapeStyleReader();
                if (parseResult.defaultLevel != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.defaultLevel, paragraphStyle);
                    if (parseResult.defaultLevel.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.defaultLevel.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(804, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level1 != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.level1, paragraphStyle);
                    if (parseResult.level1.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.level1.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(805, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level2 != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.level2, paragraphStyle);
                    if (parseResult.level2.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.level2.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(806, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level3 != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.level3, paragraphStyle);
                    if (parseResult.level3.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.level3.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(807, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level4 != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.level4, paragraphStyle);
                    if (parseResult.level4.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.level4.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(808, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level5 != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.level5, paragraphStyle);
                    if (parseResult.level5.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.level5.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(809, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level6 != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.level6, paragraphStyle);
                    if (parseResult.level6.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.level6.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(810, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level7 != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.level7, paragraphStyle);
                    if (parseResult.level7.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.level7.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(811, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level8 != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.level8, paragraphStyle);
                    if (parseResult.level8.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.level8.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(812, ObjectValue.create(paragraphStyle));
                }
                if (parseResult.level9 != null) {
                    ParagraphProperties paragraphStyle = new ParagraphProperties();
                    styleReader.load(parseResult.level9, paragraphStyle);
                    if (parseResult.level9.defaultRunProperties != null) {
                        BasicPropertyTypes font = new BasicPropertyTypes();
                        styleReader.load(parseResult.level9.defaultRunProperties, font);
                        paragraphStyle.setProperty(220,
                                ObjectValue.create(font));
                    }
                    shapeStyle.setProperty(813, ObjectValue.create(paragraphStyle));
                }
            }
        }
        if (container.contains(
                presentationPropertiesPartName)) {
            Part part = (Part) container.get(
                    presentationPropertiesPartName)
            ;
            PresentationProperties parseResult =
                    (PresentationProperties) part.getData();
            if (parseResult.htmlPublishProperties
                    != null) {
                properties.setProperty(2221, ObjectValue.EMPTY);
            }
            if (parseResult.webProperties != null) {
                properties.setProperty(2222, ObjectValue.EMPTY);
            }
            if (parseResult.printProperties != null) {
                properties.setProperty(2223, ObjectValue.EMPTY);
            }
            if (parseResult.showProperties != null) {
                if (parseResult.showProperties.present != null) {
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
                if (parseResult.showProperties.penColor != null) {
                    properties.setProperty(2226, ColorConverter.toColor(
                            parseResult.showProperties.penColor));
                }
            }
            if (parseResult.colorMru != null) {
                List<ColorValue> choices = new ArrayList<>();
                addColorChoices(choices, parseResult.colorMru);
                properties.setProperty(2225, new ListProperty(choices));
            }
        }
        if (viewPropertiesPartName != null &&
                container.contains(viewPropertiesPartName)) {
            Part part = (Part) container.get(viewPropertiesPartName);
            ViewProperties viewProperties = (ViewProperties) part.getData();
            if (viewProperties.lastView != null) {
                properties.setProperty(2228, EnumValue.create(
                        ValueParser.parseViewType(viewProperties.lastView)));
            }
            properties.setProperty(2211, BoolProperty.of(viewProperties.showComments));
        }
        this.properties = properties;
    }
}
