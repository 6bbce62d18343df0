package com.lanrobex.metafile.wmf.util;

import android.util.Log;

/**
 * Reports metafile records that are read but not drawn.
 */
public final class UnsupportedRecordLog {

	public static void log(int type) {
		Log.w("METAFILE", "unsupported record " + type);
	}
}
