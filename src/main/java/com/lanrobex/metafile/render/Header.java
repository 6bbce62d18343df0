package com.lanrobex.metafile.render;

/**
 * The header of a WMF file.
 */
public interface Header extends FileHeader {

	/** Logical units per inch of a placeable WMF. */
	int getUnitsPerInch();
}
