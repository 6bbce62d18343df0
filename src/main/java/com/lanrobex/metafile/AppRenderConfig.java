/*
 * Supplies render settings from an Application: vertical DPI from its display metrics, a fixed
 * ARGB_4444 bitmap config, and a cancellation flag that is always false.
 */
package com.lanrobex.metafile;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.lanrobex.metafile.base.RenderConfig;

public class AppRenderConfig implements RenderConfig
{
	private Application application;
	
	public AppRenderConfig(Application app) {
		application = app;
	}

	@Override
	public final float getYDpi()
	{
		DisplayMetrics metrics = application.getResources().getDisplayMetrics();
		return metrics.ydpi;
	}

	@Override
	public final Bitmap.Config getConfig() {
		return Bitmap.Config.ARGB_4444;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}
}
