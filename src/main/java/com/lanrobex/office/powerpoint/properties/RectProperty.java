/*
 * Holds four int edges and matches another rectangle only when all four edges are equal.
 */
package com.lanrobex.office.powerpoint.properties;

public final class RectProperty implements Property
{
	private int left;
	private int top;
	private int right;
	private int bottom;

	public RectProperty(int left, int top, int right, int bottom)
	{
		super();
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public final boolean matches(Property obj)
	{
		if (obj instanceof RectProperty)
		{
			RectProperty rect = (RectProperty)obj;
			return left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom;
		}
		return false;
	}
}
