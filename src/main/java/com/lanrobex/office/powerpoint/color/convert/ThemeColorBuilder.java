/*
 * Turns a presentation theme part into a FontSchemeResolver. resolveScheme looks up an
 * OfficeStyleSheet in the EntityStore and copies its twelve scheme colours, its major and minor
 * fonts, and its fill, line, effect and background-fill style lists into a ThemeBuilder, then
 * builds the builder with the shared PPTContext. Image (blip) fills depend on the three extra
 * fields set by the four-argument constructor. The relationship id is resolved against slide,
 * combined with the path of schemeKey, and looked up in elementMap to get the UniqueKey for the
 * image.
 */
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
import com.lanrobex.office.powerpoint.properties.EffectStyle;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.UnsetValue;
import com.lanrobex.office.powerpoint.properties.ImageFill;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.properties.RectProperty;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.values.ImageSource;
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

	/**
	 * Leaves slide, schemeKey and elementMap null, so use it only for themes with no blip fills
	 * that carry a blip, because schemeKey.getPath() is called for each such fill.
	 */
	public ThemeColorBuilder(PPTContext context) {
		this.context = context;
	}

	/**
	 * elementMap is keyed by PartName (scheme path plus resolved relationship target), and its
	 * values are read back as UniqueKey.
	 */
	public ThemeColorBuilder(PPTContext context, Part slide, PartName schemeKey, HashMap elementMap) {
		this.context = context;
		this.slide = slide;
		this.schemeKey = schemeKey;
		this.elementMap = elementMap;
	}

	public FontSchemeResolver resolveScheme(EntityStore store, PartName partName) {
		ThemeBuilder builder = new ThemeBuilder();

		// If the part is absent nothing is added, and the result is whatever ThemeBuilder.build
		// produces from an empty builder.
		if (store.contains(partName)) {
			// The part's content is cast directly, so a part under this name that does not hold an
			// OfficeStyleSheet causes a ClassCastException.
			ThemeElements theme = ((OfficeStyleSheet) ((Part) store.get(partName)).getContent()).themeElements;
			ColorScheme clrScheme = theme.colorScheme;
			
			ColorValue dark1 = ColorConverter.toColor(clrScheme.dark1);
			builder.setThemeColor(ColorId.Dark1, dark1);
			ColorValue dark2 = ColorConverter.toColor(clrScheme.dark2);
			builder.setThemeColor(ColorId.Dark2, dark2);
			ColorValue light1 = ColorConverter.toColor(clrScheme.light1);
			builder.setThemeColor(ColorId.Light1, light1);
			ColorValue light2 = ColorConverter.toColor(clrScheme.light2);
			builder.setThemeColor(ColorId.Light2, light2);

			ColorValue accent1 = ColorConverter.toColor(clrScheme.accent1);
			builder.setThemeColor(ColorId.Accent1, accent1);
			ColorValue accent2 = ColorConverter.toColor(clrScheme.accent2);
			builder.setThemeColor(ColorId.Accent2, accent2);
			ColorValue accent3 = ColorConverter.toColor(clrScheme.accent3);
			builder.setThemeColor(ColorId.Accent3, accent3);
			ColorValue accent4 = ColorConverter.toColor(clrScheme.accent4);
			builder.setThemeColor(ColorId.Accent4, accent4);
			ColorValue accent5 = ColorConverter.toColor(clrScheme.accent5);
			builder.setThemeColor(ColorId.Accent5, accent5);
			ColorValue accent6 = ColorConverter.toColor(clrScheme.accent6);
			builder.setThemeColor(ColorId.Accent6, accent6);

			ColorValue hlink = ColorConverter.toColor(clrScheme.hyperlink);
			builder.setThemeColor(ColorId.Hyperlink, hlink);
			ColorValue fhlink = ColorConverter.toColor(clrScheme.followedHyperlink);
			builder.setThemeColor(ColorId.HyperlinkFollowed, fhlink);
			
            FontScheme fontScheme = theme.fontScheme;
			FontCollection majorFontCol = fontScheme.majorFont;
			FontCollection minorFontCol = fontScheme.minorFont;
			// The latin, ea and cs entries are dereferenced unconditionally, so each collection
			// must have all three. Per-script FontEntry items are put after them.
			builder.putMajorFont("latin", majorFontCol.latin.typeface);
			builder.putMajorFont("ea", majorFontCol.ea.typeface);
			builder.putMajorFont("cs", majorFontCol.cs.typeface);
			builder.putMinorFont("latin", minorFontCol.latin.typeface);
			builder.putMinorFont("ea", minorFontCol.ea.typeface);
			builder.putMinorFont("cs", minorFontCol.cs.typeface);
			if (!majorFontCol.fonts.isEmpty()) {
				for (FontEntry font : (List<FontEntry>) majorFontCol.fonts) {
					builder.putMajorFont(font.script, font.typeface);
				}
			}
			if (!minorFontCol.fonts.isEmpty()) {
				for (FontEntry font : (List<FontEntry>) minorFontCol.fonts) {
					builder.putMinorFont(font.script, font.typeface);
				}
			}
			
			StyleList styleList = theme.formatScheme;
			
			// Fill styles.
			for (ElementHandler handler : (List<ElementHandler>) styleList.fillStyles.fills) {
				// Each fill handler adds at most one style, in source order. A handler of any
				// other type adds nothing, so the builder's list can be shorter than the source
				// list.
				if (handler instanceof NoFillProperties) {
					builder.addFillStyle(EmptyValue.getInstance());
				} else if (handler instanceof SolidFill) {
					ColorValue solid = ColorConverter.toColor((SolidFill) handler);
					builder.addFillStyle(new TypedProperty(solid));
				} else if (handler instanceof GradientFillProperties) {
					GradientFillProperties fp = (GradientFillProperties) handler;
					// A gradient with neither a linear nor a path child still adds an entry, but
					// that entry is null.
					builder.addFillStyle(fp.linear != null ? FillConverter
							.toLinearGradient(fp) : fp.path != null ? FillConverter.toPathGradient(fp) : null);
				} else if (handler instanceof BlipFillProperties) {
					BlipFillProperties fp = (BlipFillProperties) handler;
					// A blip fill without a blip element adds no style at all.
					if (fp.blip != null) {
						PartName key;
						String rid = null;
						if (fp.blip.embedId != null) {
							// Without an embed id, rid stays null and the lookup key is built with
							// a null target.
							rid = RelationshipResolver.resolveTarget(slide, fp.blip.embedId);
						}
						
						key = new PartName(schemeKey.getPath(), rid);						
						// If no entry matches the key, newKey is null and the CompositeValue is
						// built with a null image key.
						UniqueKey newKey = (UniqueKey) elementMap.get(key);	
						RectProperty rect;
						// The source-rectangle edges are copied as-is. A null rect means no crop
						// was given.
						if (fp.srcRect != null) {
							int tmpleft = fp.srcRect.left;
							int tmptop = fp.srcRect.top;
							int tmpright = fp.srcRect.right;
							int tmpbottom = fp.srcRect.bottom;						
							rect = new RectProperty(tmpleft, tmptop,tmpright,tmpbottom);
						}else{
							rect = null;
						}
						
						RectProperty stretch;
						// A stretch rectangle is built only when both stretch and its fillRect
						// exist. Otherwise null is passed.
						if(fp.stretch != null && fp.stretch.fillRect != null){
							int stretchleft = fp.stretch.fillRect.left;
							int stretchtop = fp.stretch.fillRect.top;
							int stretchright = fp.stretch.fillRect.right;
							int stretchbottom = fp.stretch.fillRect.bottom;	
							stretch = new RectProperty(stretchleft,stretchtop,stretchright,stretchbottom);	
						}else{
							stretch = null;
						}
						CompositeValue imgProp = new CompositeValue(newKey,rect,stretch);						
						builder.addFillStyle(imgProp);
					}
				} else if (handler instanceof PatternFillProperties) {
					PatternFillProperties pfp = (PatternFillProperties) handler;
					// Pct5 is the pattern used when the preset attribute is missing.
					ImageSource pattern = ImageSource.Pct5;
					if (pfp.prst != null) {
						pattern = ValueParser.parsePatternType(pfp.prst);
					}
					ColorValue fgColor = ColorConverter.toColor(pfp.fgColor);
					ColorValue bgColor = ColorConverter.toColor(pfp.bgColor);
					// ImageFill takes the background colour before the foreground colour, the
					// reverse of the order in which they are converted above.
					builder.addFillStyle(new ImageFill(pattern, bgColor, fgColor));
				} else if (handler instanceof GroupFillProperties) {
					// A group fill is recorded as UnsetValue so it still occupies a slot in the
					// list.
					builder.addFillStyle(UnsetValue.getInstance());
				}
			}
			
			// Line styles.
			for (LineProperties line : (List<LineProperties>) styleList.lineStyles.lineStyles) {
				// Each line style is converted by LineConverter and passed to addFontStyle in
				// source order.
				builder.addFontStyle(LineConverter.buildLineProperties(line));
			}
			
			// Effect styles
			for (Object effectStyle : styleList.effectStyles.styles) {
				// The effect entries' contents are not read. Each entry adds one default
				// EffectStyle, so only the count carries over.
				builder.addEffectStyle(new EffectStyle());
			}
			
            // Background fill style
			for (ElementHandler handler : (List<ElementHandler>) styleList.backgroundFillStyles.fills) {
				// Background fills follow the same branch rules as the fill styles above,
				// including the null gradient and the skipped blip-less image, but go to
				// addBgFillStyle.
				if (handler instanceof NoFillProperties) {
					builder.addBgFillStyle(EmptyValue.getInstance());
				} else if (handler instanceof SolidFill) {
					ColorValue solid = ColorConverter.toColor((SolidFill) handler);
					builder.addBgFillStyle(new TypedProperty(solid));
				} else if (handler instanceof GradientFillProperties) {
					GradientFillProperties fp = (GradientFillProperties) handler;
					builder.addBgFillStyle(fp.linear != null ? FillConverter
							.toLinearGradient(fp) : fp.path != null ? FillConverter.toPathGradient(fp) : null);
				} else if (handler instanceof BlipFillProperties) {
					BlipFillProperties fp = (BlipFillProperties) handler;
					if (fp.blip != null) {
						PartName key;
						String rid = null;
						if (fp.blip.embedId != null) {
							// The relationship is resolved against slide, so this also needs the
							// four-argument constructor.
							rid = RelationshipResolver.resolveTarget(slide, fp.blip.embedId);
						}						
						// The key pairs the scheme path with the resolved target, the same shape
						// as for fill styles, so both lists look up images in the same elementMap.
						key = new PartName(schemeKey.getPath(), rid);						
						UniqueKey newKey = (UniqueKey) elementMap.get(key);	
						RectProperty rect;
						if (fp.srcRect != null) {
							int tmpleft = fp.srcRect.left;
							int tmptop = fp.srcRect.top;
							int tmpright = fp.srcRect.right;
							int tmpbottom = fp.srcRect.bottom;							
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
						CompositeValue imgProp = new CompositeValue(newKey,rect,stretch);						
						builder.addBgFillStyle(imgProp);
					}
				} else if (handler instanceof PatternFillProperties) {
					PatternFillProperties pfp = (PatternFillProperties) handler;
					// The same Pct5 default applies when no preset is given.
					ImageSource pattern = ImageSource.Pct5;
					if (pfp.prst != null) {
						pattern = ValueParser.parsePatternType(pfp.prst);
					}
					ColorValue fgColor = ColorConverter.toColor(pfp.fgColor);
					ColorValue bgColor = ColorConverter.toColor(pfp.bgColor);
					builder.addBgFillStyle(new ImageFill(pattern, bgColor, fgColor));
				} else if (handler instanceof GroupFillProperties) {
					builder.addBgFillStyle(UnsetValue.getInstance());
				}
 			}
		}

		// Runs whether or not the part was found, so callers always get a resolver back.
		return builder.build(context);
	}

	/**
	 * Context passed to ThemeBuilder.build. Both constructors set it.
	 */
	private PPTContext context;
    private Part slide;
    private PartName schemeKey;
    /**
     * Raw map: values are cast to UniqueKey on lookup.
     */
    private Map elementMap;
}
