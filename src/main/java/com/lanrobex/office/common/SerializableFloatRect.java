/*
 * Gives FloatRect a public constructor that sets all four fields, and marks the rectangle
 * Serializable.
 */
package com.lanrobex.office.common;

import java.io.Serializable;

public final class SerializableFloatRect extends FloatRect implements Serializable {

	public SerializableFloatRect(float x,float y, float width, float height)	{
		this.x = (float)x;
		this.y = (float)y;
		this.width = (float)width;
		this.height = (float)height;
	}
}
