package com.lanrobex.office.powerpoint.common.text;

/**
 * The script classes a theme font scheme has a font for.
 */
public enum ScriptType {
	LATIN, EAST_ASIAN, COMPLEX_SCRIPT
}
