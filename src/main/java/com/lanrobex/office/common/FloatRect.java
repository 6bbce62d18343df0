/*
 * Holds a float rectangle and converts it to the smallest integer rectangle that covers it.
 */
package com.lanrobex.office.common;

public class FloatRect {
	protected float x,y,width,height;
	
    public final double getWidth() {
        return width;
    }

    public final double getHeight() {
        return height;
    }


	public final IntRect getBounds()	{
		double x;
		double y;
		double r;
		double b;
		// A negative width or height gives an empty IntRect; otherwise x=1.5 and width=2 give
		// floor 1 and ceil 3.5 = 4, so the width becomes 3.
		if (width < 0 || height < 0)
			return new IntRect();
		else
		{
			x = Math.floor(this.x);
			y = Math.floor(this.y);
			r = Math.ceil(this.x + this.width);
			b = Math.ceil(this.y + this.height);
			return new IntRect((int)x, (int)y, (int)(r - x), (int)(b - y));
		}
	}
}
