/*
 * Maps a world-transform record's mode value to a constant; fromValue returns null for anything
 * outside 1 to 4.
 */
package com.lanrobex.metafile.emf.constants;

/**
 * ModifyWorldTransformMode of MS-EMF.
 */
public enum GraphicsMode {
	MWT_IDENTITY(1),
	MWT_LEFTMULTIPLY(2),
	MWT_RIGHTMULTIPLY(3),
	MWT_SET(4);

	private final int value;

	GraphicsMode(int value) {
		this.value = value;
	}

	public static GraphicsMode fromValue(int value) {
		for (GraphicsMode v : values()) {
			if (v.value == value)
				return v;
		}
		return null;
	}
}
