package com.lanrobex.office.powerpoint.properties.values;

/**
 * The pitch of a font: the low two bits of its pitchFamily.
 */
public enum PitchFamily {
	DEFAULT, FIXED, VARIABLE
}
