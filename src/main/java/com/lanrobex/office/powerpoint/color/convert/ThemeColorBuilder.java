package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.color.RelationshipResolver;
import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.fontscheme.ThemeBuilder;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EffectProperty;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.GroupFillProperty;
import com.lanrobex.office.powerpoint.properties.ImageFill;
import com.lanrobex.office.powerpoint.properties.PatternFillProperty;
import com.lanrobex.office.powerpoint.properties.RectProperty;
import com.lanrobex.office.powerpoint.properties.SolidFillProperty;
import com.lanrobex.office.powerpoint.properties.types.PatternType;
import com.lanrobex.office.powerpoint.util2.UniqueKey;
import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.ColorScheme;
import com.lanrobex.office.powerpoint.drawing.dml.FontCollection;
import com.lanrobex.office.powerpoint.drawing.dml.FontEntry;
import com.lanrobex.office.powerpoint.drawing.dml.FontScheme;
import com.lanrobex.office.powerpoint.drawing.dml.GradientFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.GroupFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.LineProperties;
import com.lanrobex.office.powerpoint.drawing.dml.NoFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.OfficeStyleSheet;
import com.lanrobex.office.powerpoint.drawing.dml.PatternFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.SolidFill;
import com.lanrobex.office.powerpoint.drawing.dml.StyleList;
import com.lanrobex.office.powerpoint.drawing.dml.ThemeElements;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ThemeColorBuilder {

	public ThemeColorBuilder(PPTContext context) {
		this.context = context;
	}

	public ThemeColorBuilder(PPTContext context, Part slide, PartName schemeKey, HashMap elementMap) {
		this.context = context;
		this.slide = slide;
		this.schemeKey = schemeKey;
		this.elementMap = elementMap;
	}

	public FontSchemeResolver resolveScheme(EntityStore store, PartName partName) {
		ThemeBuilder builder = new ThemeBuilder();

		if (store.contains(partName)) {
			ThemeElements theme = ((OfficeStyleSheet) ((Part) store.get(partName)).getRootElement()).themeElements;
			ColorScheme clrScheme = theme.colorScheme;
			
			ColorValue dark1 = ColorConverter.toColor(clrScheme.dark1);
			builder.setColor(ColorId.Dark1, dark1);
			ColorValue dark2 = ColorConverter.toColor(clrScheme.dark2);
			builder.setColor(ColorId.Dark2, dark2);
			ColorValue light1 = ColorConverter.toColor(clrScheme.light1);
			builder.setColor(ColorId.Light1, light1);
			ColorValue light2 = ColorConverter.toColor(clrScheme.light2);
			builder.setColor(ColorId.Light2, light2);

			ColorValue accent1 = ColorConverter.toColor(clrScheme.accent1);
			builder.setColor(ColorId.Accent1, accent1);
			ColorValue accent2 = ColorConverter.toColor(clrScheme.accent2);
			builder.setColor(ColorId.Accent2, accent2);
			ColorValue accent3 = ColorConverter.toColor(clrScheme.accent3);
			builder.setColor(ColorId.Accent3, accent3);
			ColorValue accent4 = ColorConverter.toColor(clrScheme.accent4);
			builder.setColor(ColorId.Accent4, accent4);
			ColorValue accent5 = ColorConverter.toColor(clrScheme.accent5);
			builder.setColor(ColorId.Accent5, accent5);
			ColorValue accent6 = ColorConverter.toColor(clrScheme.accent6);
			builder.setColor(ColorId.Accent6, accent6);

			ColorValue hlink = ColorConverter.toColor(clrScheme.hyperlink);
			builder.setColor(ColorId.Hyperlink, hlink);
			ColorValue fhlink = ColorConverter.toColor(clrScheme.followedHyperlink);
			builder.setColor(ColorId.HyperlinkFollowed, fhlink);
			
            FontScheme fontScheme = theme.fontScheme;
			FontCollection majorFontCol = fontScheme.majorFont;
			FontCollection minorFontCol = fontScheme.minorFont;
			builder.setMajorFont("latin", majorFontCol.latin.typeface);
			builder.setMajorFont("ea", majorFontCol.eastAsian.typeface);
			builder.setMajorFont("cs", majorFontCol.complexScript.typeface);
			builder.setMinorFont("latin", minorFontCol.latin.typeface);
			builder.setMinorFont("ea", minorFontCol.eastAsian.typeface);
			builder.setMinorFont("cs", minorFontCol.complexScript.typeface);
			if (!majorFontCol.fonts.isEmpty()) {
				for (FontEntry font : (List<FontEntry>) majorFontCol.fonts) {
					builder.setMajorFont(font.script, font.typeface);
				}
			}
			if (!minorFontCol.fonts.isEmpty()) {
				for (FontEntry font : (List<FontEntry>) minorFontCol.fonts) {
					builder.setMinorFont(font.script, font.typeface);
				}
			}
			
			StyleList styleList = theme.formatScheme;
			
			// Fill styles.
			for (ElementHandler handler : (List<ElementHandler>) styleList.fillStyles.items) {
				if (handler instanceof NoFillProperties) {
					builder.addFillStyle(EmptyValue.getInstance());
				} else if (handler instanceof SolidFill) {
					ColorValue solid = ColorConverter.toColor((SolidFill) handler);
					builder.addFillStyle(new SolidFillProperty(solid));
				} else if (handler instanceof GradientFillProperties) {
					GradientFillProperties fp = (GradientFillProperties) handler;
					builder.addFillStyle(fp.pathShade != null ? FillConverter
							.toRadialGradient(fp) : fp.linearShade != null ? FillConverter.toLinearGradient(fp) : null);
				} else if (handler instanceof BlipFillProperties) {
					BlipFillProperties fp = (BlipFillProperties) handler;
					if (fp.blip != null) {
						PartName key;
						String rid = null;
						if (fp.blip.embedId != null) {
							rid = RelationshipResolver.resolveTarget(slide, fp.blip.embedId);
						}
						
						key = new PartName(schemeKey.getPath(), rid);						
						UniqueKey newKey = (UniqueKey) elementMap.get(key);	
						RectProperty rect;
						if (fp.sourceRect != null) {
							int tmpleft = fp.sourceRect.left;
							int tmptop = fp.sourceRect.top;
							int tmpright = fp.sourceRect.right;
							int tmpbottom = fp.sourceRect.bottom;						
							rect = new RectProperty(tmpleft, tmptop,tmpright,tmpbottom);
						}else{
							rect = null;
						}
						
						RectProperty stretch;
						if(fp.stretch != null && fp.stretch.fillRect != null){
							int stretchleft = fp.stretch.fillRect.left;
							int stretchtop = fp.stretch.fillRect.top;
							int stretchright = fp.stretch.fillRect.right;
							int stretchbottom = fp.stretch.fillRect.bottom;	
							stretch = new RectProperty(stretchleft,stretchtop,stretchright,stretchbottom);	
						}else{
							stretch = null;
						}
						ImageFill imgProp = new ImageFill(newKey,rect,stretch);						
						builder.addFillStyle(imgProp);
					}
				} else if (handler instanceof PatternFillProperties) {
					PatternFillProperties pfp = (PatternFillProperties) handler;
					PatternType pattern = PatternType.Pct5;
					if (pfp.preset != null) {
						pattern = ValueParser.parsePatternType(pfp.preset);
					}
					ColorValue fgColor = ColorConverter.toColor(pfp.foregroundColor);
					ColorValue bgColor = ColorConverter.toColor(pfp.backgroundColor);
					builder.addFillStyle(new PatternFillProperty(pattern, bgColor, fgColor));
				} else if (handler instanceof GroupFillProperties) {
					builder.addFillStyle(GroupFillProperty.getInstance());
				}
			}
			
			// Line styles.
			for (LineProperties line : (List<LineProperties>) styleList.lineStyles.items) {
				builder.addLineStyle(LineConverter.buildLineProperties(line));
			}
			
			// Effect styles
			for (Object effectStyle : styleList.effectStyles.items) {
				builder.addEffectStyle(new EffectProperty());
			}
			
            // Background fill style
			for (ElementHandler handler : (List<ElementHandler>) styleList.backgroundFillStyles.items) {
				if (handler instanceof NoFillProperties) {
					builder.addBackgroundFillStyle(EmptyValue.getInstance());
				} else if (handler instanceof SolidFill) {
					ColorValue solid = ColorConverter.toColor((SolidFill) handler);
					builder.addBackgroundFillStyle(new SolidFillProperty(solid));
				} else if (handler instanceof GradientFillProperties) {
					GradientFillProperties fp = (GradientFillProperties) handler;
					builder.addBackgroundFillStyle(fp.pathShade != null ? FillConverter
							.toRadialGradient(fp) : fp.linearShade != null ? FillConverter.toLinearGradient(fp) : null);
				} else if (handler instanceof BlipFillProperties) {
					BlipFillProperties fp = (BlipFillProperties) handler;
					if (fp.blip != null) {
						PartName key;
						String rid = null;
						if (fp.blip.embedId != null) {
							rid = RelationshipResolver.resolveTarget(slide, fp.blip.embedId);
						}						
						key = new PartName(schemeKey.getPath(), rid);						
						UniqueKey newKey = (UniqueKey) elementMap.get(key);	
						RectProperty rect;
						if (fp.sourceRect != null) {
							int tmpleft = fp.sourceRect.left;
							int tmptop = fp.sourceRect.top;
							int tmpright = fp.sourceRect.right;
							int tmpbottom = fp.sourceRect.bottom;							
							rect = new RectProperty(tmpleft, tmptop,tmpright,tmpbottom);
						}else{
							rect = null;
						}
						
						RectProperty stretch;
						if(fp.stretch != null && fp.stretch.fillRect != null){
							int stretchleft = fp.stretch.fillRect.left;
							int stretchtop = fp.stretch.fillRect.top;
							int stretchright = fp.stretch.fillRect.right;
							int stretchbottom = fp.stretch.fillRect.bottom;	
							stretch = new RectProperty(stretchleft,stretchtop,stretchright,stretchbottom);	
						}else{
							stretch = null;
						}
						ImageFill imgProp = new ImageFill(newKey,rect,stretch);						
						builder.addBackgroundFillStyle(imgProp);
					}
				} else if (handler instanceof PatternFillProperties) {
					PatternFillProperties pfp = (PatternFillProperties) handler;
					PatternType pattern = PatternType.Pct5;
					if (pfp.preset != null) {
						pattern = ValueParser.parsePatternType(pfp.preset);
					}
					ColorValue fgColor = ColorConverter.toColor(pfp.foregroundColor);
					ColorValue bgColor = ColorConverter.toColor(pfp.backgroundColor);
					builder.addBackgroundFillStyle(new PatternFillProperty(pattern, bgColor, fgColor));
				} else if (handler instanceof GroupFillProperties) {
					builder.addBackgroundFillStyle(GroupFillProperty.getInstance());
				}
 			}
		}

		return builder.build(context);
	}

	private PPTContext context;
    private Part slide;
    private PartName schemeKey;
    private Map elementMap;
}
