package com.lanrobex.metafile.render;

/**
 * A graphics object of the metafile's object table: a pen, brush, font, palette or region.
 */
public interface RenderObject {

	/** Makes the object current on the render context. */
	void select(RenderContext canvas);
}
