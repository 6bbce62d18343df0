package com.lanrobex.office.powerpoint.format.ppt.parser.exception;

/**
 * Thrown when a .ppt file cannot be read.
 */
public class PptParseException extends Exception {
	public PptParseException(String message) {
		super(message);
	}
}
