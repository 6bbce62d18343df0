package com.lanrobex.office.powerpoint.properties.enums;

/**
 * How text fits its shape: no autofit, normAutofit or spAutoFit.
 */
public enum FitKind {
	NoFix, NormalScaleFix, ShapeFix
}
