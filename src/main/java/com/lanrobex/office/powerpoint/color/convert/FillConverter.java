/*
 * Turns the fill chosen on a parsed DrawingML element into one of the program's style values. No
 * fill becomes EmptyValue, a solid color a TypedProperty, a gradient a linear or path gradient
 * value, a picture a CompositeValue, a pattern an ImageFill and a group fill UnsetValue. Each
 * toFill overload checks its element's fill slots in the same fixed order and hands off to the
 * static gradient and alpha helpers or to the picture builder. Only picture fills read instance
 * state: the relationship part resolves the embed id, themeRef supplies the base path, and
 * shapeCache maps the resulting PartName to a UniqueKey. Those three must therefore be set through
 * the three-argument constructor before any picture is converted.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.color.RelationshipResolver;
import com.lanrobex.office.powerpoint.handlers.BackgroundProperties;
import com.lanrobex.office.powerpoint.drawing.dml.AlphaModulateFixedEffect;
import com.lanrobex.office.powerpoint.drawing.dml.Blip;
import com.lanrobex.office.powerpoint.drawing.dml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.FillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.GradientFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.GradientStop;
import com.lanrobex.office.powerpoint.drawing.dml.GroupShapeProperties;
import com.lanrobex.office.powerpoint.drawing.dml.LineProps;
import com.lanrobex.office.powerpoint.drawing.dml.PositiveFixedPercentage;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeProperties;
import com.lanrobex.office.powerpoint.drawing.dml.SolidFill;
import com.lanrobex.office.powerpoint.drawing.dml.TextCharacterProperties;
import com.lanrobex.office.powerpoint.drawing.dml.main.TextFillGroup;
import com.lanrobex.office.powerpoint.drawing.dml.TextUnderlineFillGroupWrapper;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.GradientFill;
import com.lanrobex.office.powerpoint.properties.ImageFill;
import com.lanrobex.office.powerpoint.properties.IndexValue;
import com.lanrobex.office.powerpoint.properties.PresetFill;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.properties.QuadStyleBuilder;
import com.lanrobex.office.powerpoint.properties.RectProperty;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.TypedStyleBuilder;
import com.lanrobex.office.powerpoint.properties.UnsetValue;
import com.lanrobex.office.powerpoint.properties.values.ImageSource;
import com.lanrobex.office.powerpoint.properties.values.GradientTileMode;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three fields are written only by the constructors and read only by the two picture methods,
 * so one instance can serve many conversions that share the same relationship part.
 */
public final class FillConverter {

	/**
	 * Passed to RelationshipResolver together with a blip's embed id to obtain the picture's
	 * target.
	 */
	private Part relationships;
	/**
	 * Only its path is used, as the base half of the PartName built for each picture.
	 */
	private PartName themeRef;
	/**
	 * Raw map from PartName to UniqueKey. A picture whose PartName has no entry gets a null key in
	 * its CompositeValue, because a missing key makes HashMap.get return null.
	 */
	private Map shapeCache;

	/**
	 * Leaves all three fields null. Both picture methods call themeRef.getPath(), so an instance
	 * built this way is usable only for fills without a picture and for the static helpers.
	 */
	public FillConverter() {
	}

	/**
	 * The map is stored by reference, so entries added to it after construction are seen by later
	 * picture conversions.
	 */
	public FillConverter(Part rels, PartName absTargetpath, HashMap shapecacheNameid) {
		this.relationships = rels;
		this.themeRef = absTargetpath;
		this.shapeCache = shapecacheNameid;
	}

	/**
	 * Returns the amount of the blip's first alpha-modulate-fixed effect, or -1 when there is
	 * none. Later entries are ignored. The -1 makes the callers leave out the proportion from the
	 * CompositeValue.
	 */
	private static int firstStyleIndex(final Blip blip) {
		return !blip.alphaModFixes.isEmpty() ? ((AlphaModulateFixedEffect) blip.alphaModFixes.get(0)).amount : -1;
	}

	/**
	 * @return value of the color's first modifier, -1 if it has none
	 */
	public static int findStyleIndex(final SolidFill solidFill) {
		// Only the first non-null color kind is examined, in the order scRGB, sRGB, HSL, system,
		// scheme, preset. If that kind has no alphas, the result stays -1. For example, an sRGB
		// color whose first alpha holds 50000 returns 50000.
		int iStyle = -1;
		if(solidFill.scRgbColor != null) {
			if(!solidFill.scRgbColor.alphas.isEmpty())
				iStyle = ((PositiveFixedPercentage) solidFill.scRgbColor.alphas.get(0)).value;
		} else if(solidFill.srgbColor != null) {
			if(!solidFill.srgbColor.alphas.isEmpty())
				iStyle = ((PositiveFixedPercentage) solidFill.srgbColor.alphas.get(0)).value;
		} else if(solidFill.hslColor != null) {
			if(!solidFill.hslColor.alphas.isEmpty())
				iStyle = ((PositiveFixedPercentage) solidFill.hslColor.alphas.get(0)).value;
		} else if(solidFill.sysColor != null) {
			if(!solidFill.sysColor.alphas.isEmpty())
				iStyle = ((PositiveFixedPercentage) solidFill.sysColor.alphas.get(0)).value;
		} else if(solidFill.schemeColor != null) {
			if(!solidFill.schemeColor.alphas.isEmpty())
				iStyle = ((PositiveFixedPercentage) solidFill.schemeColor.alphas.get(0)).value;
		} else if(solidFill.prstColor != null) {
			if(!solidFill.prstColor.alphas.isEmpty())
				iStyle = ((PositiveFixedPercentage) solidFill.prstColor.alphas.get(0)).value;
		}
		return iStyle;
	}

	/**
	 * Requires grad.path and grad.gradientStops to be non-null; toFill calls this only after
	 * checking path. Stops are added in list order, each color followed by its position, so the
	 * builder's entries and indices stay paired one to one.
	 */
	public static PresetFill toPathGradient(final GradientFillProperties grad) {
		final QuadStyleBuilder g = new QuadStyleBuilder();
		for(GradientStop stop : (List<GradientStop>) grad.gradientStops.stops) {
			g.addEntry(ColorConverter.toColor(stop));
			g.addIndex(stop.position);
		}
		// The tile mode is always Clamp here, whatever the source element says.
		g.setValue(EnumValue.create(GradientTileMode.Clamp));
		// Without a path attribute, no shape type is set on the builder.
		if(grad.path.path != null)
			g.setValueRef(EnumValue.create(ValueParser.parseShapeType(grad.path.path)));
		// Without a fillToRect, none of the four edges is set.
		if(grad.path.fillToRect != null) {
			final int l = grad.path.fillToRect.left;
			final int r = grad.path.fillToRect.right;
			final int t = grad.path.fillToRect.top;
			final int b = grad.path.fillToRect.bottom;
			// Although the setters are called in the order first, third, second, fourth, the
			// values land as first=left, second=top, third=right, fourth=bottom. This is the same
			// left, top, right, bottom order that RectProperty receives in the picture methods.
			g.setFirst(new ProportionValue(l));
			g.setThird(new ProportionValue(r));
			g.setSecond(new ProportionValue(t));
			g.setFourth(new ProportionValue(b));
		}
		return g.buildTyped();
	}

	/**
	 * Called by every toFill overload for picture fills. When the blip is absent, target stays
	 * null and iFillStyle stays -1, yet a PartName is still built and looked up. crop and
	 * stretchRect stay null when their source elements are missing.
	 */
	private CompositeValue toImageStyle(final BlipFillProperties blipFill) {
		String target = null;
		int iFillStyle = -1;
		if(blipFill.blip != null) {
			final String blipEmbedId = blipFill.blip.embedId;
			target = RelationshipResolver.resolveTarget(relationships, blipEmbedId);
			iFillStyle = firstStyleIndex(blipFill.blip);
		}
		// The cache lookup is by PartName, so two fills whose embed ids resolve to the same target
		// get the same UniqueKey.
		final PartName blipPartName = new PartName(themeRef.getPath(), target);
		final UniqueKey key = (UniqueKey)shapeCache.get(blipPartName);
		RectProperty crop = null;
		if(blipFill.srcRect != null) {
			crop = new RectProperty(blipFill.srcRect.left, blipFill.srcRect.top, blipFill.srcRect.right, blipFill.srcRect.bottom);
		}
		RectProperty stretchRect = null;
		// A stretch without a fillRect leaves stretchRect null, exactly as when there is no
		// stretch.
		if(blipFill.stretch != null && blipFill.stretch.fillRect != null) {
			stretchRect = new RectProperty(blipFill.stretch.fillRect.left, blipFill.stretch.fillRect.top, blipFill.stretch.fillRect.right, blipFill.stretch.fillRect.bottom);
		}
		// a:tile: the picture repeats at its own size (the flag the views read), else it is stretched over the shape
		return new CompositeValue(key, crop, stretchRect, iFillStyle != -1 ? ProportionValue.of(iFillStyle) : null, blipFill.tile != null);
	}

	/**
	 * Requires grad.linear and grad.gradientStops to be non-null; toFill checks linear first. The
	 * angle goes to IndexValue and the scaled flag to BoolProperty, both without any unit
	 * conversion here.
	 */
	public static GradientFill toLinearGradient(final GradientFillProperties grad) {
		final TypedStyleBuilder g = new TypedStyleBuilder();
		for(GradientStop stop : (List<GradientStop>) grad.gradientStops.stops) {
			g.addEntry(ColorConverter.toColor(stop));
			g.addIndex(stop.position);
		}
		// As with path gradients, Clamp is fixed and does not depend on the input.
		g.setValue(EnumValue.create(GradientTileMode.Clamp));
		g.setIndex(IndexValue.create(grad.linear.angle));
		g.setExtra(BoolProperty.of(grad.linear.scaled));
		return g.buildTyped();
	}

	/**
	 * Resolves the picture and builds both rectangles the same way as toImageStyle, but passes no
	 * tile flag. It chooses between two CompositeValue constructors rather than passing a null
	 * proportion. For example, a blip whose first alpha-mod amount is 30000 yields the
	 * four-argument form with ProportionValue.of(30000); a blip with no alpha-mod yields the
	 * three-argument form.
	 */
	public final CompositeValue toImagePaint(final BlipFillProperties fillEffectBlock) {
		RectProperty crop = null;
		String target = null;
		int iFillStyle = -1;
		if(fillEffectBlock.blip != null) {
			final String blipEmbedId = fillEffectBlock.blip.embedId;
			target = RelationshipResolver.resolveTarget(relationships, blipEmbedId);
			iFillStyle = firstStyleIndex(fillEffectBlock.blip);
		}
		// This runs even when the blip is null, in which case the PartName is built with a null
		// target.
		final PartName blipPartName = new PartName(themeRef.getPath(), target);
		final UniqueKey key = (UniqueKey)shapeCache.get(blipPartName);
		if(fillEffectBlock.srcRect != null) {
			crop = new RectProperty(fillEffectBlock.srcRect.left, fillEffectBlock.srcRect.top, fillEffectBlock.srcRect.right, fillEffectBlock.srcRect.bottom);
		}
		RectProperty stretchRect = null;
		if(fillEffectBlock.stretch != null && fillEffectBlock.stretch.fillRect != null) {
			stretchRect = new RectProperty(fillEffectBlock.stretch.fillRect.left, fillEffectBlock.stretch.fillRect.top, fillEffectBlock.stretch.fillRect.right, fillEffectBlock.stretch.fillRect.bottom);
		}
		return iFillStyle != -1 ? new CompositeValue(key, crop, stretchRect, ProportionValue.of(iFillStyle)) : new CompositeValue(key, crop, stretchRect);
	}

	/**
	 * The first non-null slot wins, in the order noFill, solidFill, gradFill, blipFill, pattFill,
	 * grpFill. An element carrying both noFill and solidFill therefore counts as empty. If no slot
	 * is set, the result is null.
	 */
	public final BaseValue toFill(FillProperties fillEffectBlock) {
		BaseValue fillStyle = null;
		// EmptyValue for an explicit no-fill and UnsetValue for a group fill are separate results,
		// so the two cases never collapse into one value.
		if(fillEffectBlock.noFill != null) {
			fillStyle = EmptyValue.getInstance();
		} else if(fillEffectBlock.solidFill != null) {
			final int iStyle = findStyleIndex(fillEffectBlock.solidFill);
			// The alpha from findStyleIndex decides the constructor. An alpha of 50000 gives
			// TypedProperty(color, ProportionValue.of(50000)); no alpha gives the one-argument
			// form.
			fillStyle = iStyle != -1 ? new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill), ProportionValue.of(iStyle)) : new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill));
		} else if(fillEffectBlock.gradFill != null) {
			// Linear is tested before path, so a gradient with both settings becomes linear. With
			// neither, the method returns null.
			if(fillEffectBlock.gradFill.linear != null)
				fillStyle = toLinearGradient(fillEffectBlock.gradFill);
			else if(fillEffectBlock.gradFill.path != null) {
				fillStyle = toPathGradient(fillEffectBlock.gradFill);
			}
		} else if(fillEffectBlock.blipFill != null) {
			fillStyle = toImageStyle(fillEffectBlock.blipFill);
		} else if(fillEffectBlock.pattFill != null) {
			// Pct5 is the pattern used when prst is absent.
			ImageSource prst = ImageSource.Pct5;
			if(fillEffectBlock.pattFill.prst != null)
				prst = ValueParser.parsePatternType(fillEffectBlock.pattFill.prst);
			final ColorValue primary = ColorConverter.toColor(fillEffectBlock.pattFill.fgColor);
			final ColorValue secondary = ColorConverter.toColor(fillEffectBlock.pattFill.bgColor);
			// ImageFill receives the background color before the foreground color.
			fillStyle = new ImageFill(prst, secondary, primary);
		} else if(fillEffectBlock.grpFill != null) {
			fillStyle = UnsetValue.getInstance();
		}
		return fillStyle;
	}

	/**
	 * Uses the same precedence and results as the FillProperties overload. This type names its
	 * gradient and group slots gradientFill and groupFill.
	 */
	public final BaseValue toFill(final GroupShapeProperties fillEffectBlock) {
		BaseValue fillStyle = null;
		if(fillEffectBlock.noFill != null) {
			fillStyle = EmptyValue.getInstance();
		} else if(fillEffectBlock.solidFill != null) {
			final int iStyle = findStyleIndex(fillEffectBlock.solidFill);
			fillStyle = iStyle != -1 ? new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill), ProportionValue.of(iStyle)) : new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill));
		} else if(fillEffectBlock.gradientFill != null) {
			// Here too, linear takes priority and a gradient with neither linear nor path leaves
			// the result null.
			if(fillEffectBlock.gradientFill.linear != null)
				fillStyle = toLinearGradient(fillEffectBlock.gradientFill);
			else if(fillEffectBlock.gradientFill.path != null) {
				fillStyle = toPathGradient(fillEffectBlock.gradientFill);
			}
		} else if(fillEffectBlock.blipFill != null) {
			fillStyle = toImageStyle(fillEffectBlock.blipFill);
		} else if(fillEffectBlock.pattFill != null) {
			ImageSource prst = ImageSource.Pct5;
			if(fillEffectBlock.pattFill.prst != null)
				prst = ValueParser.parsePatternType(fillEffectBlock.pattFill.prst);
			final ColorValue primary = ColorConverter.toColor(fillEffectBlock.pattFill.fgColor);
			final ColorValue secondary = ColorConverter.toColor(fillEffectBlock.pattFill.bgColor);
			fillStyle = new ImageFill(prst, secondary, primary);
		} else if(fillEffectBlock.groupFill != null) {
			fillStyle = UnsetValue.getInstance();
		}
		return fillStyle;
	}

	/**
	 * Shape properties follow the identical slot order, with slots named gradFill, pattFill and
	 * grpFill.
	 */
	public final BaseValue toFill(final ShapeProperties fillEffectBlock) {
		BaseValue fillStyle = null;
		if(fillEffectBlock.noFill != null) {
			fillStyle = EmptyValue.getInstance();
		} else if(fillEffectBlock.solidFill != null) {
			final int iStyle = findStyleIndex(fillEffectBlock.solidFill);
			fillStyle = iStyle != -1 ? new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill), ProportionValue.of(iStyle)) : new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill));
		} else if(fillEffectBlock.gradFill != null) {
			if(fillEffectBlock.gradFill.linear != null)
				fillStyle = toLinearGradient(fillEffectBlock.gradFill);
			else if(fillEffectBlock.gradFill.path != null) {
				fillStyle = toPathGradient(fillEffectBlock.gradFill);
			}
		} else if(fillEffectBlock.blipFill != null) {
			// Picture fills on shapes depend on the constructor state, like every other blipFill
			// branch.
			fillStyle = toImageStyle(fillEffectBlock.blipFill);
		} else if(fillEffectBlock.pattFill != null) {
			ImageSource prst = ImageSource.Pct5;
			if(fillEffectBlock.pattFill.prst != null)
				prst = ValueParser.parsePatternType(fillEffectBlock.pattFill.prst);
			final ColorValue primary = ColorConverter.toColor(fillEffectBlock.pattFill.fgColor);
			final ColorValue secondary = ColorConverter.toColor(fillEffectBlock.pattFill.bgColor);
			fillStyle = new ImageFill(prst, secondary, primary);
		} else if(fillEffectBlock.grpFill != null) {
			fillStyle = UnsetValue.getInstance();
		}
		return fillStyle;
	}

	/**
	 * Same precedence for a text fill group, which uses gradientFill and groupFill.
	 */
	public final BaseValue toFill(final TextFillGroup fillEffectBlock) {
		BaseValue fillStyle = null;
		if(fillEffectBlock.noFill != null) {
			fillStyle = EmptyValue.getInstance();
		} else if(fillEffectBlock.solidFill != null) {
			final int iStyle = findStyleIndex(fillEffectBlock.solidFill);
			fillStyle = iStyle != -1 ? new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill), ProportionValue.of(iStyle)) : new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill));
		} else if(fillEffectBlock.gradientFill != null) {
			if(fillEffectBlock.gradientFill.linear != null)
				fillStyle = toLinearGradient(fillEffectBlock.gradientFill);
			else if(fillEffectBlock.gradientFill.path != null) {
				fillStyle = toPathGradient(fillEffectBlock.gradientFill);
			}
		} else if(fillEffectBlock.blipFill != null) {
			fillStyle = toImageStyle(fillEffectBlock.blipFill);
		} else if(fillEffectBlock.pattFill != null) {
			// When no preset is given, the default Pct5 applies to text patterns as well.
			ImageSource prst = ImageSource.Pct5;
			if(fillEffectBlock.pattFill.prst != null)
				prst = ValueParser.parsePatternType(fillEffectBlock.pattFill.prst);
			final ColorValue primary = ColorConverter.toColor(fillEffectBlock.pattFill.fgColor);
			final ColorValue secondary = ColorConverter.toColor(fillEffectBlock.pattFill.bgColor);
			fillStyle = new ImageFill(prst, secondary, primary);
		} else if(fillEffectBlock.groupFill != null) {
			fillStyle = UnsetValue.getInstance();
		}
		return fillStyle;
	}

	/**
	 * Line fills are converted by the same rules. A no-fill line yields EmptyValue, and a group
	 * fill yields UnsetValue.
	 */
	public final BaseValue toFill(final LineProps fillEffectBlock) {
		BaseValue fillStyle = null;
		if(fillEffectBlock.noFill != null) {
			fillStyle = EmptyValue.getInstance();
		} else if(fillEffectBlock.solidFill != null) {
			final int iStyle = findStyleIndex(fillEffectBlock.solidFill);
			fillStyle = iStyle != -1 ? new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill), ProportionValue.of(iStyle)) : new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill));
		} else if(fillEffectBlock.gradFill != null) {
			if(fillEffectBlock.gradFill.linear != null)
				fillStyle = toLinearGradient(fillEffectBlock.gradFill);
			else if(fillEffectBlock.gradFill.path != null) {
				fillStyle = toPathGradient(fillEffectBlock.gradFill);
			}
		} else if(fillEffectBlock.blipFill != null) {
			fillStyle = toImageStyle(fillEffectBlock.blipFill);
		} else if(fillEffectBlock.pattFill != null) {
			ImageSource prst = ImageSource.Pct5;
			if(fillEffectBlock.pattFill.prst != null)
				prst = ValueParser.parsePatternType(fillEffectBlock.pattFill.prst);
			final ColorValue primary = ColorConverter.toColor(fillEffectBlock.pattFill.fgColor);
			final ColorValue secondary = ColorConverter.toColor(fillEffectBlock.pattFill.bgColor);
			// The argument order is again background, then foreground.
			fillStyle = new ImageFill(prst, secondary, primary);
		} else if(fillEffectBlock.grpFill != null) {
			fillStyle = UnsetValue.getInstance();
		}
		return fillStyle;
	}

	/**
	 * Character properties name their pattern slot pattternFill, and the pattern branch reads that
	 * field.
	 */
	public final BaseValue toFill(final TextCharacterProperties fillEffectBlock) {
		BaseValue fillStyle = null;
		if(fillEffectBlock.noFill != null) {
			fillStyle = EmptyValue.getInstance();
		} else if(fillEffectBlock.solidFill != null) {
			final int iStyle = findStyleIndex(fillEffectBlock.solidFill);
			fillStyle = iStyle != -1 ? new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill), ProportionValue.of(iStyle)) : new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill));
		} else if(fillEffectBlock.gradientFill != null) {
			if(fillEffectBlock.gradientFill.linear != null)
				fillStyle = toLinearGradient(fillEffectBlock.gradientFill);
			else if(fillEffectBlock.gradientFill.path != null) {
				fillStyle = toPathGradient(fillEffectBlock.gradientFill);
			}
		} else if(fillEffectBlock.blipFill != null) {
			fillStyle = toImageStyle(fillEffectBlock.blipFill);
		} else if(fillEffectBlock.pattternFill != null) {
			ImageSource prst = ImageSource.Pct5;
			if(fillEffectBlock.pattternFill.prst != null) {
				prst = ValueParser.parsePatternType(fillEffectBlock.pattternFill.prst);
			}
			final ColorValue primary = ColorConverter.toColor(fillEffectBlock.pattternFill.fgColor);
			final ColorValue secondary = ColorConverter.toColor(fillEffectBlock.pattternFill.bgColor);
			// Colors are converted from pattternFill's fgColor and bgColor, then passed background
			// first.
			fillStyle = new ImageFill(prst, secondary, primary);
		} else if(fillEffectBlock.groupFill != null) {
			fillStyle = UnsetValue.getInstance();
		}
		return fillStyle;
	}

	/**
	 * The underline fill wrapper uses gradFill, pattFill and grpFill, with the same precedence as
	 * the other overloads.
	 */
	public final BaseValue toFill(final TextUnderlineFillGroupWrapper fillEffectBlock) {
		BaseValue fillStyle = null;
		if(fillEffectBlock.noFill != null) {
			fillStyle = EmptyValue.getInstance();
		} else if(fillEffectBlock.solidFill != null) {
			final int iStyle = findStyleIndex(fillEffectBlock.solidFill);
			fillStyle = iStyle != -1 ? new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill), ProportionValue.of(iStyle)) : new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill));
		} else if(fillEffectBlock.gradFill != null) {
			if(fillEffectBlock.gradFill.linear != null)
				fillStyle = toLinearGradient(fillEffectBlock.gradFill);
			else if(fillEffectBlock.gradFill.path != null) {
				fillStyle = toPathGradient(fillEffectBlock.gradFill);
			}
		} else if(fillEffectBlock.blipFill != null) {
			fillStyle = toImageStyle(fillEffectBlock.blipFill);
		} else if(fillEffectBlock.pattFill != null) {
			ImageSource prst = ImageSource.Pct5;
			if(fillEffectBlock.pattFill.prst != null)
				prst = ValueParser.parsePatternType(fillEffectBlock.pattFill.prst);
			final ColorValue primary = ColorConverter.toColor(fillEffectBlock.pattFill.fgColor);
			final ColorValue secondary = ColorConverter.toColor(fillEffectBlock.pattFill.bgColor);
			fillStyle = new ImageFill(prst, secondary, primary);
		} else if(fillEffectBlock.grpFill != null) {
			// A group fill on the underline yields UnsetValue, not null.
			fillStyle = UnsetValue.getInstance();
		}
		return fillStyle;
	}

	/**
	 * Backgrounds go through the same branches. A picture background also uses toImageStyle, so it
	 * needs the three-argument constructor.
	 */
	public final BaseValue toFill(final BackgroundProperties fillEffectBlock) {
		BaseValue fillStyle = null;
		if(fillEffectBlock.noFill != null) {
			fillStyle = EmptyValue.getInstance();
		} else if(fillEffectBlock.solidFill != null) {
			final int iStyle = findStyleIndex(fillEffectBlock.solidFill);
			fillStyle = iStyle != -1 ? new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill), ProportionValue.of(iStyle)) : new TypedProperty(ColorConverter.toColor(fillEffectBlock.solidFill));
		} else if(fillEffectBlock.gradFill != null) {
			if(fillEffectBlock.gradFill.linear != null)
				fillStyle = toLinearGradient(fillEffectBlock.gradFill);
			else if(fillEffectBlock.gradFill.path != null) {
				fillStyle = toPathGradient(fillEffectBlock.gradFill);
			}
		} else if(fillEffectBlock.blipFill != null) {
			fillStyle = toImageStyle(fillEffectBlock.blipFill);
		} else if(fillEffectBlock.pattFill != null) {
			ImageSource prst = ImageSource.Pct5;
			if(fillEffectBlock.pattFill.prst != null)
				prst = ValueParser.parsePatternType(fillEffectBlock.pattFill.prst);
			final ColorValue primary = ColorConverter.toColor(fillEffectBlock.pattFill.fgColor);
			final ColorValue secondary = ColorConverter.toColor(fillEffectBlock.pattFill.bgColor);
			fillStyle = new ImageFill(prst, secondary, primary);
		} else if(fillEffectBlock.grpFill != null) {
			// Only reached when every earlier slot is null; if grpFill is null as well, the method
			// returns null.
			fillStyle = UnsetValue.getInstance();
		}
		return fillStyle;
	}

}
