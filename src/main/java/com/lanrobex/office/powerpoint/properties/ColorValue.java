/*
 * Base type for color properties. Its shared constants and factories turn raw RGB, ARGB,
 * percentage or HSL inputs into IndexColor values and wrap scheme, style and preset references in
 * other subclasses. Subclasses produce a concrete color through toRgb given a PptContext.
 */
package com.lanrobex.office.powerpoint.properties;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.StubKind;
import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.properties.enums.PresetColor;

public abstract class ColorValue implements Property {

	public static final ColorValue AUTO = new AutoColor((byte) 0);
	public static final ColorValue NONE = new DefaultStyleColor((byte) 0);
	/**
	 * Android color ints are ARGB, so 0 is fully transparent and 0xFF000000 is opaque black.
	 */
	public static final ColorValue TRANSPARENT = new IndexColor(0);
	public static final ColorValue BLACK = new IndexColor(0xFF000000);
	public static final ColorValue RED = new IndexColor(0xFFFF0000);
	public static final ColorValue WHITE = new IndexColor(0xFFFFFFFF);

	/**
	 * Takes 0xRRGGBB and ignores the top byte, and Color.rgb makes the result opaque. Example:
	 * 0x336699 gives red 0x33, green 0x66, blue 0x99 and alpha 0xFF.
	 */
	public static ColorValue fromRgb(int rgb) {
		return new IndexColor(Color.rgb((rgb>>16)&0xFF, (rgb>>8)&0xFF, rgb&0xFF));
	}

	/**
	 * Splits the channels the same way as fromRgb, but alpha comes from the separate argument,
	 * which Color.argb expects in the range 0 to 255.
	 */
	public static ColorValue fromArgb(int alpha, int rgb) {
		return new IndexColor(Color.argb(alpha, (rgb>>16)&0xFF, (rgb>>8)&0xFF, rgb&0xFF));
	}

	/**
	 * Channels are given in thousandths of a percent, with 100000 meaning full. Each maps to
	 * 0..255 by value * 255 / 100000 with integer truncation, so 50000 gives 127.
	 */
	public static ColorValue fromPercentRgb(
			int percentRed, int percentGreen, int percentBlue) {
		return new IndexColor(Color.rgb(
				percentRed * 255 / 100000, percentGreen * 255 / 100000, percentBlue * 255 / 100000));
	}

	public static ColorValue fromPercentArgb(int alpha, int percentRed, int percentGreen, int percentBlue) {
		return new IndexColor(Color.argb(alpha, percentRed * 255 / 100000, percentGreen * 255 / 100000, percentBlue * 255 / 100000));
	}

	public static ColorValue fromSchemeColor(StubKind stubKind) {
		return new SystemColor(stubKind);
	}

	public static ColorValue fromColorId(ColorId colorId) {
		return new StyleColorRef(colorId);
	}

	public static ColorValue fromPresetColor(PresetColor presetColor) {
		return new SchemeColor(presetColor);
	}

	/**
	 * Inputs are scaled by 1000. value/1000 and saturation/1000 are integer divisions done before
	 * the float conversion.
	 */
	public static ColorValue fromHsl(int hue, int saturation, int value) {
		if (saturation == 0) {
			// Zero saturation gives a gray whose level is the lightness percentage of 255.
			// Example: value 50000 gives 50 percent, and 0.5 * 255 = 127.5 truncates to 127.
			int gray = (int)((float)(value/1000) / 100f * 255f);
			return new IndexColor(Color.rgb(gray, gray, gray));
		} else {
			float uHue = (float)(hue / 60000);
			float l = (float)(value/1000) / 100f;
			float s = (float)(saturation/1000) / 100f;

	        // temp1 and temp2 are the upper and lower bounds of the usual HSL-to-RGB conversion.
	        // Red, green and blue then sample the hue shifted by plus a third, zero and minus a
	        // third, each wrapped back into 0..1.
	        final float temp1 = (l < 0.5f) ? (l * (s + 1)) : ((l + s) - (l * s));
	        final float temp2 = l * 2 - temp1;
	        uHue = (uHue / 360f);
	        float temp = uHue + 0.33333333f;
	        float red = (temp < 0.0f) ? temp + 1.0f : temp;
	        temp = uHue;
	        float green = (temp < 0.0f) ? temp + 1.0f : temp;
	        temp = uHue - 0.33333333f;
	        float blue = (temp < 0.0f) ? temp + 1.0f : temp;
	        red = (red > 1.0f) ? (red - 1.0f) : red;
	        green = (green > 1.0f) ? (green - 1.0f) : green;
	        blue = (blue > 1.0f) ? (blue - 1.0f) : blue;

	        // Piecewise channel ramp: it rises from temp2 below one sixth, stays flat at temp1 up
	        // to one half, falls back toward temp2 up to two thirds, and is temp2 beyond that.
	        // Green and blue repeat the same steps.
	        if (red < 0.16666667) {
	            red = temp2 + 6f * (temp1 - temp2) * red;
	        } else {
	        	if (red >= 0.16666667 && red < 0.5) {
	        		red = temp1;
	        	} else {
	        		if (0.5 <= red && red < 0.66666667) {
	        			red = temp2 + 6f * (temp1 - temp2) * (0.66666667f - red);
	        		} else {
	        			red = temp2;
	        		}
	        	}
	        }

	        if (green < 0.16666667) {
	            green = temp2 + 6f * (temp1 - temp2) * green;
	        } else {
	        	if (green >= 0.16666667 && green < 0.5) {
	        		green = temp1;
	        	} else {
	        		if (0.5 <= green && green < 0.66666667) {
	        			green = temp2 + 6f * (temp1 - temp2) * (0.66666667f - green);
	        		} else {
	        			green = temp2;
	        		}
	        	}
	        }

	        if (blue < 0.16666667) {
	            blue = temp2 + 6f * (temp1 - temp2) * blue;
	        } else {
	        	if (blue >= 0.16666667 && blue < 0.5) {
	        		blue = temp1;
	        	} else {
	        		if (0.5 <= blue && blue < 0.66666667) {
	        			blue = temp2 + 6f * (temp1 - temp2) * (0.66666667f - blue);
	        		} else {
	        			blue = temp2;
	        		}
	        	}
	        }

			// Channels in 0..1 are scaled to 0..255 and truncated, and Color.rgb makes the color
			// opaque.
			return new IndexColor(Color.rgb((int)(red*255), (int)(green*255), (int)(blue*255)));
		}
	}

	/**
	 * Each concrete subclass turns itself into an ARGB int, given the PptContext.
	 */
	public abstract int toRgb(PptContext pptContext);

	public boolean isPlaceholder() {
		return false;
	}

}
