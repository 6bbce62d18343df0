/*
 * Bullet value holding a single character, matched against other CharValue objects by equality of
 * that character.
 */
package com.lanrobex.office.powerpoint.properties;

public final class CharValue extends BulletValue {

	private char charValue;

	private CharValue(char charValue) {
		this.charValue = charValue;
	}

	public static CharValue of(char value) {
		return new CharValue(value);
	}

	/**
	 * Keeps only the first character. An empty string makes charAt(0) throw
	 * StringIndexOutOfBoundsException.
	 */
	public static CharValue ofString(String value) {
		return new CharValue(value.charAt(0));
	}

	public final char getChar() {
		return charValue;
	}

	@Override
	public final boolean matches(Property property) {
		return property instanceof CharValue && ((CharValue)property).charValue==charValue;
	}
}
