package com.lanrobex.office.powerpoint.properties.values;

/**
 * How a table cell takes part in a merged region: not merged, the first
 * (top left) cell of the region, or a cell covered by it.
 */
public enum MergeState {
	NONE, FIRSTMERGED, SUBMERGED
}
