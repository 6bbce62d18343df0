/*
 * Packs a colour into one int with alpha in the top byte, then red, green and blue, and reads the
 * channels back with shifts and masks.
 */
package com.lanrobex.office.common;

public final class ARGBColor {
	int argb;

	public ARGBColor(int red, int green , int blue, int alpha)	{
		argb = ((alpha & 0xff) << 24 | (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff) << 0);
	}

	public ARGBColor(int value, boolean alphaPresent){
		if (alphaPresent)
			argb = value;
		else
			argb = 0xff000000 | value;
	}
	
    public final int getRed() {
        return argb >> 16 & 0xff;
    }

    public final int getGreen() {
        return argb >> 8 & 0xff;
    }

    public final int getBlue() {
        return argb >> 0 & 0xff;
    }

    public final int getArgb() {
        return argb;
    }
}
