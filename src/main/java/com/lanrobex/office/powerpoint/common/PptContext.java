package com.lanrobex.office.powerpoint.common;

import com.lanrobex.office.powerpoint.properties.ColorValue;

/**
 * Gives the colour that a scheme colour stands for.
 */
public interface PptContext {

	ColorValue getColor(ColorId colorId);
}
