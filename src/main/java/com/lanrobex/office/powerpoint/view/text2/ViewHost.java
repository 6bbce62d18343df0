/*
 * Wraps an Android View and owns a BitmapCache and a TextMeasurer. It converts lengths between EMU
 * and pixels using densityDpi times a scale factor, which is 0.25 unless setDensity changes it.
 */
package com.lanrobex.office.powerpoint.view.text2;

import android.content.Context;
import android.view.View;

import com.lanrobex.office.powerpoint.BitmapCache;

public final class ViewHost {

	private View view;
	private BitmapCache model;
	private Context context;
	private int densityScale;

	private TextMeasurer measurer;

	public ViewHost(final View view) {
		this.view = view;
		context = view.getContext();
		measurer = new TextMeasurer();
		// Example: a densityDpi of 320 gives 80 pixels per 914400 EMU.
		densityScale = (int) (context.getResources().getDisplayMetrics().densityDpi * 0.25);
		model = new BitmapCache();
		measurer = new TextMeasurer();
	}

	public final float emuToPixels(int measure) {
		return ((float) densityScale * measure) / 914400;
	}

	public final int pixelsToEmu(float measure) {
		// Computed in double and truncated toward zero.
		return (int) (((double) measure * 914400) / densityScale);
	}

	public final void invalidate() {
		view.invalidate();
	}
	
	public final void setDensity(double density) {
		densityScale = (int) (context.getResources().getDisplayMetrics().densityDpi * density);
	}
	
	public final float toPixelsFromHundredths(int measure) {
		// Example: with densityScale 80, a measure of 7200 gives 80 pixels.
		return ((float) densityScale * measure) / 7200;
	}

	/**
	 * Returns the display model held by the view host.
	 */
	public final BitmapCache getDisplayModel() {
		return model;
	}

	public final TextMeasurer getTextMeasurer() {
		return measurer;
	}

}
