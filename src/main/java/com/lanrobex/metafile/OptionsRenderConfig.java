/*
 * Uses the application instance for DPI and bitmap config, but reports cancellation from the
 * mCancel flag of the given BitmapFactory.Options.
 */
package com.lanrobex.metafile;

import android.graphics.BitmapFactory;

import com.lanrobex.office.OliveOfficeApp;

public final class OptionsRenderConfig extends AppRenderConfig
{
	private BitmapFactory.Options options;

	public OptionsRenderConfig(BitmapFactory.Options options)
	{
		super(OliveOfficeApp.getInstance());
		this.options = options;
	}

	@Override
	public final boolean isCancelled()
	{
		return options.mCancel;
	}
}
