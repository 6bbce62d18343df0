package com.lanrobex.office.powerpoint.format.binary.storage.stream;

import com.lanrobex.office.powerpoint.format.ppt.parser.exception.PptParseException;

/**
 * Thrown when a file is not a compound file, or is one that is cut short.
 */
public class FormatException extends PptParseException {
	public FormatException(String message) {
		super(message);
	}
}
