package com.lanrobex.office.resource;

import java.io.InputStream;

/**
 * The pictures shipped with the program (the pattern fills), found next to
 * this class.
 */
public final class InternalResource {
	private InternalResource() {
	}

	/**
	 * Opens the resource of the given name, or returns null if there is none.
	 */
	public static InputStream openStream(String name) {
		return InternalResource.class.getResourceAsStream(name);
	}
}
