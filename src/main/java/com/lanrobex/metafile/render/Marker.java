package com.lanrobex.metafile.render;

/**
 * A record that ends the metafile.
 */
public interface Marker {
}
