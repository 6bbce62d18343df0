package com.lanrobex.office.powerpoint.format.binary.storage.stream;

/**
 * Thrown when a file is not a compound file, or is one that is cut short.
 */
public class FormatException extends Exception {
	public FormatException(String message) {
		super(message);
	}
}
