/*
 * Converts the colour choices held by five drawing-markup element types into a single ColorValue.
 * Each overload checks the same six colour kinds in a fixed order: scRGB percentages, sRGB hex,
 * HSL, system colour, scheme (theme) colour and preset colour. The first kind that is non-null
 * decides the result, and the rest are ignored. Hex text is stored as bytes and parsed as base 16.
 * Only the ConnectionSite2 overload also carries an alpha value into the result.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.StubKind;
import com.lanrobex.office.powerpoint.drawing.dml.PositiveFixedPercentage;
import com.lanrobex.office.powerpoint.drawing.dml.Color2;
import com.lanrobex.office.powerpoint.drawing.dml.styles.TableTextStyle;
import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.drawing.dml.GradientStop;
import com.lanrobex.office.powerpoint.drawing.dml.SolidFill;
import com.lanrobex.office.powerpoint.properties.ColorValue;

/**
 * Color相关类的统一转换器。
 */
public final class ColorConverter {

	/**
	 * Returns null when none of the six colour fields is set, so callers must handle a missing
	 * colour.
	 */
	public static ColorValue toColor(Color2 element) {
		ColorValue proper = null;

		if (element.scrgbColor != null) {
			proper = ColorValue.fromPercentRgb(element.scrgbColor.redValue,
					element.scrgbColor.greenValue, element.scrgbColor.blueValue);

		} else if (element.srgbColor != null) {

			// The bytes are decoded with the platform default charset and parsed as hexadecimal;
			// for example, the text "FF8000" gives 0xFF8000 (16744448). Text that is not valid hex
			// makes Integer.valueOf throw NumberFormatException.
			byte[] bytes = element.srgbColor.value;
			String str = new String(bytes);
			int rgb = Integer.valueOf(str, 16);
			proper = ColorValue.fromRgb(rgb);

		} else if (element.hslColor != null) {

			proper = ColorValue.fromHsl(
					element.hslColor.hueValue,
					element.hslColor.satValue,
					element.hslColor.lumValue);

		} else if (element.sysColor != null) {

			// An empty lastColor means there is no stored RGB, so the result becomes a
			// StubKind.Stub scheme colour instead of being parsed.
			if (element.sysColor.lastColor.length == 0) {
				proper = ColorValue.fromSchemeColor(StubKind.Stub);

			} else {
				byte[] bytes = element.sysColor.lastColor;
				String str = new String(bytes);
				int rgb = Integer.valueOf(str, 16);
				proper = ColorValue.fromRgb(rgb);
			}
		} else if (element.schemeColor != null) {
			// Scheme and preset colours stay symbolic here; ValueParser maps their stored value to
			// an id, and nothing is resolved to RGB at this point.
			proper = ColorValue.fromColorId(ValueParser.parseThemeColor(element.schemeColor.value));

		} else if (element.prstColor != null) {
			proper = ColorValue
					.fromPresetColor(ValueParser.parsePresetColor(element.prstColor.value));
		}
		return proper;
	}

	/**
	 * Has the same branch order and results as the Color2 overload, but reads a gradient stop's
	 * fields, whose scRGB field is spelled scRgbColor.
	 */
	public static ColorValue toColor(GradientStop stop) {
		ColorValue proper = null;

		if (stop.scRgbColor != null) {
			proper = ColorValue.fromPercentRgb(stop.scRgbColor.redValue,
					stop.scRgbColor.greenValue, stop.scRgbColor.blueValue);
		} else if (stop.srgbColor != null) {

			byte[] bytes = stop.srgbColor.value;
			String str = new String(bytes);
			int rgb = Integer.valueOf(str, 16);
			proper = ColorValue.fromRgb(rgb);

		} else if (stop.hslColor != null) {

			proper = ColorValue.fromHsl(
					stop.hslColor.hueValue,
					stop.hslColor.satValue,
					stop.hslColor.lumValue);

		} else if (stop.sysColor != null) {

			if (stop.sysColor.lastColor.length == 0) {
				proper = ColorValue.fromSchemeColor(StubKind.Stub);

			} else {
				byte[] bytes = stop.sysColor.lastColor;
				String str = new String(bytes);
				int rgb = Integer.valueOf(str, 16);
				proper = ColorValue.fromRgb(rgb);
			}
		} else if (stop.schemeColor != null) {
			proper = ColorValue.fromColorId(ValueParser.parseThemeColor(stop.schemeColor.value));

		} else if (stop.prstColor != null) {
			proper = ColorValue
					.fromPresetColor(ValueParser.parsePresetColor(stop.prstColor.value));
		}
		return proper;
	}

	/**
	 * Same logic as the GradientStop overload, applied to a solid fill.
	 */
	public static ColorValue toColor(SolidFill fill) {
		ColorValue proper = null;

		if (fill.scRgbColor != null) {
			proper = ColorValue.fromPercentRgb(fill.scRgbColor.redValue,
					fill.scRgbColor.greenValue, fill.scRgbColor.blueValue);
		} else if (fill.srgbColor != null) {

			byte[] bytes = fill.srgbColor.value;
			String str = new String(bytes);
			int rgb = Integer.valueOf(str, 16);
			proper = ColorValue.fromRgb(rgb);

		} else if (fill.hslColor != null) {

			proper = ColorValue.fromHsl(
					fill.hslColor.hueValue,
					fill.hslColor.satValue,
					fill.hslColor.lumValue);

		} else if (fill.sysColor != null) {

			if (fill.sysColor.lastColor.length == 0) {
				proper = ColorValue.fromSchemeColor(StubKind.Stub);

			} else {
				byte[] bytes = fill.sysColor.lastColor;
				String str = new String(bytes);
				int rgb = Integer.valueOf(str, 16);
				proper = ColorValue.fromRgb(rgb);
			}
		} else if (fill.schemeColor != null) {
			proper = ColorValue.fromColorId(ValueParser.parseThemeColor(fill.schemeColor.value));

		} else if (fill.prstColor != null) {
			proper = ColorValue
					.fromPresetColor(ValueParser.parsePresetColor(fill.prstColor.value));
		}
		return proper;
	}


	/**
	 * The only overload that keeps transparency; for scRGB, sRGB and system colours, a non-empty
	 * alphas list switches to the ARGB factory.
	 */
	public static ColorValue toColor(ConnectionSite2 colorSpec) {
		ColorValue colorProps = null;

		if (colorSpec.scrgbColor != null) {
			// Only the first entry of alphas is read, and the cast requires it to be a
			// PositiveFixedPercentage.
			if (!colorSpec.scrgbColor.alphas.isEmpty()) {
				// 使用百分比Alpha距
				colorProps = ColorValue
						.fromPercentArgb(((PositiveFixedPercentage) colorSpec.scrgbColor.alphas.get(0)).value,
								colorSpec.scrgbColor.redValue,
								colorSpec.scrgbColor.greenValue,
								colorSpec.scrgbColor.blueValue);
			} else {
				colorProps = ColorValue
						.fromPercentRgb(colorSpec.scrgbColor.redValue,
								colorSpec.scrgbColor.greenValue,
								colorSpec.scrgbColor.blueValue);
			}
		} else if (colorSpec.srgbColor != null) {
			byte[] rgb = colorSpec.srgbColor.value;
			String str = new String(rgb);
			// The alpha percentage is paired with the whole parsed hex value; without alphas, the
			// plain RGB factory is used.
			if (!colorSpec.srgbColor.alphas.isEmpty()) {
				colorProps = ColorValue.fromArgb(((PositiveFixedPercentage) colorSpec.srgbColor.alphas.get(0)).value,
						Integer.valueOf(str, 16));
			} else {
				colorProps = ColorValue.fromRgb(Integer.valueOf(str, 16));
			}
		} else if (colorSpec.hslColor != null) {
			colorProps = ColorValue.fromHsl(
					colorSpec.hslColor.hueValue,
					colorSpec.hslColor.satValue,
					colorSpec.hslColor.lumValue);
		} else if (colorSpec.sysColor != null) {
			// An empty lastColor gives the stub scheme colour before alphas are checked, so any
			// alpha on such a system colour is dropped.
			if (colorSpec.sysColor.lastColor.length == 0) {
				colorProps = ColorValue.fromSchemeColor(StubKind.Stub);
			} else {
				byte[] rgb = colorSpec.sysColor.lastColor;
				String str = new String(rgb);
				if (!colorSpec.sysColor.alphas.isEmpty()) {
					colorProps = ColorValue.fromArgb(((PositiveFixedPercentage) colorSpec.sysColor.alphas.get(0)).value,
							Integer.valueOf(str, 16));
				} else {
					colorProps = ColorValue.fromRgb(Integer.valueOf(str, 16));
				}
			}
		} else if (colorSpec.schemeColor != null) {
			colorProps = ColorValue.fromColorId(ValueParser.parseThemeColor(colorSpec.schemeColor.value));
		} else if (colorSpec.prstColor != null) {
			colorProps = ColorValue.fromPresetColor(ValueParser.parsePresetColor(colorSpec.prstColor.value));
		}
		return colorProps;
	}

	/**
	 * Mirrors the Color2 overload for table text styles and ignores alpha.
	 */
	public static ColorValue toColor(TableTextStyle colorSpec) {
		ColorValue colorProps = null;
		if (colorSpec.scrgbColor != null) {
			colorProps = ColorValue
					.fromPercentRgb(colorSpec.scrgbColor.redValue,
							colorSpec.scrgbColor.greenValue,
							colorSpec.scrgbColor.blueValue);
		} else if (colorSpec.srgbColor != null) {
			byte[] rgb = colorSpec.srgbColor.value;
			String str = new String(rgb);
			int color = Integer.valueOf(str, 16);
			colorProps = ColorValue.fromRgb(color);
		} else if (colorSpec.hslColor != null) {
			colorProps = ColorValue.fromHsl(
					colorSpec.hslColor.hueValue,
					colorSpec.hslColor.satValue,
					colorSpec.hslColor.lumValue);
		} else if (colorSpec.sysColor != null) {
			if (colorSpec.sysColor.lastColor.length == 0) {
				colorProps = ColorValue.fromSchemeColor(StubKind.Stub);
			} else {
				byte[] rgb = colorSpec.sysColor.lastColor;
				String str = new String(rgb);
				int color = Integer.valueOf(str, 16);
				colorProps = ColorValue.fromRgb(color);
			}
		} else if (colorSpec.schemeColor != null) {
			colorProps = ColorValue.fromColorId(ValueParser.parseThemeColor(colorSpec.schemeColor.value));
		} else if (colorSpec.prstColor != null) {
			colorProps = ColorValue.fromPresetColor(ValueParser.parsePresetColor(colorSpec.prstColor.value));
		}
		return colorProps;
	}
}
