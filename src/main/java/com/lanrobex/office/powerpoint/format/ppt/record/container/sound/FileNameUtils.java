/*
 * Removes a given extension from a file name, comparing the two case-insensitively after trimming.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.sound;

import java.io.Serializable;

/**
 * A strip extension utility for file name from powerpoint
 * 
 */
public final class FileNameUtils implements Serializable {
	public static String stripExtension(String filename, String extension) {
		// Splits at the first dot, so for "a.b.wav" the tail is ".b.wav" and ".wav" does not
		// match, while "song.WAV" with ".wav" gives "song". A null filename throws
		// NullPointerException.
		int pos = filename.indexOf('.');
		if (pos >= 0) {
			String ext = filename.substring(pos);
			if (ext.trim().toUpperCase().equals(extension.trim().toUpperCase())) {
				filename = filename.substring(0, pos);
			}
		}
		return filename;
	}
}
