package com.lanrobex.metafile.emf.records.base;

import android.graphics.Region;

import com.lanrobex.metafile.emf.Record;

/**
 * A record that combines a region with the clip.
 */
public abstract class ClipRecord extends Record {

	protected Region.Op op;

	public ClipRecord(int type, Region.Op op) {
		super(type);
		this.op = op;
	}

	/**
	 * The RegionMode of MS-EMF as a Region.Op.
	 */
	protected static Region.Op toOp(int mode) {
		switch (mode) {
		case 1: // RGN_AND
			return Region.Op.INTERSECT;
		case 2: // RGN_OR
			return Region.Op.UNION;
		case 3: // RGN_XOR
			return Region.Op.XOR;
		case 4: // RGN_DIFF
			return Region.Op.DIFFERENCE;
		default: // RGN_COPY
			return Region.Op.REPLACE;
		}
	}
}
