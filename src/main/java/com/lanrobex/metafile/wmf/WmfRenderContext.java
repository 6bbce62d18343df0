package com.lanrobex.metafile.wmf;

import com.lanrobex.metafile.base.RenderConfig;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.CanvasTarget;

import java.io.IOException;

/**
 * The render context that EMF records play on.
 */
public final class WmfRenderContext extends CanvasTarget {

	// declares IOException: MetafileRenderer.render creates it inside its try for IOException
	public WmfRenderContext(EmfInputStream reader, RenderConfig config) throws IOException {
		super(reader, config);
	}
}
