package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;

/**
 * Gives a value that may depend on the theme.
 */
public interface PropertySource {

	Property resolve(FontSchemeResolver resolver);
}
