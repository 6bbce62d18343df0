package com.lanrobex.metafile.render;

/**
 * A record that is read but not drawn.
 */
public interface Unsupported {
}
