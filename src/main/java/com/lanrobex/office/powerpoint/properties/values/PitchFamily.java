package com.lanrobex.office.powerpoint.properties.values;

/**
 * The pitch of a font (ECMA-376 pitchFamily, low bits): default, fixed or variable.
 */
public enum PitchFamily {
	DEFAULT, FIXED, VARIABLE
}
