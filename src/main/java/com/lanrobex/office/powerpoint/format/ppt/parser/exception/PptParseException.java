package com.lanrobex.office.powerpoint.format.ppt.parser.exception;

/**
 * A .ppt file that cannot be read.
 */
public class PptParseException extends Exception {
	public PptParseException(String message) {
		super(message);
	}
}
