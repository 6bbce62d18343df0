package com.lanrobex.office.powerpoint.properties;

/**
 * A reference to an entry of the theme's fill styles (ECMA-376 a:fillRef); the converters make
 * none, so a shape's fill starts as the null one.
 */
public abstract class StyleValue extends StyleReference {
}
