package com.lanrobex.office.powerpoint.geom;

/**
 * How a path is filled (ST_PathFillMode, ECMA-376 Part 1, 20.1.10.37).
 */
public enum FillMode {
	None,
	Norm,
	Lighten,
	LightenLess,
	Darken,
	DarkenLess
}
