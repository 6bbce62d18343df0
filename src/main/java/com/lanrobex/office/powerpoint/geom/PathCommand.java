package com.lanrobex.office.powerpoint.geom;

/**
 * One command of a shape path (ECMA-376 Part 1, 20.1.9.15): move, line, arc, Bezier or close.
 */
public abstract class PathCommand {
}
