package com.lanrobex.office.powerpoint.core.format.exceptions;

/**
 * Thrown when the data of a record contradicts itself.
 */
public class CorruptDataException extends RuntimeException {
	public CorruptDataException(String message) {
		super(message);
	}
}
