package com.lanrobex.office.powerpoint.common;

/**
 * The colours of a theme's colour scheme and the names a colour map maps to them (ECMA-376 ST_SchemeColorVal; StyleColor is phClr).
 */
public enum ColorId {
	Dark1, Light1, Dark2, Light2, Accent1, Accent2, Accent3, Accent4, Accent5, Accent6, Hyperlink,
	HyperlinkFollowed, Text1, Text2, Background1, Background2, StyleColor
}
