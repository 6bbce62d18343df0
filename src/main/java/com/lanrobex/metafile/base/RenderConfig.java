package com.lanrobex.metafile.base;

import android.graphics.Bitmap;

/**
 * Options for rendering a metafile.
 */
public interface RenderConfig {

	float getYDpi();

	Bitmap.Config getConfig();

	boolean isCancelled();
}
