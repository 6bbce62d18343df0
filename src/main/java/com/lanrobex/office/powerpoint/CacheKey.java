/*
 * Identifies a cached bitmap by its picture key and requested width and height. Equality compares
 * both floats by their bit patterns and allows a null key, and hashCode combines the same three
 * fields so equal keys hash alike.
 */
package com.lanrobex.office.powerpoint;

import com.lanrobex.office.powerpoint.util2.UniqueKey;

final class CacheKey
{
	UniqueKey element;
    float x;
    float y;

    @Override
	public boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(other == null)
            return false;
        if(getClass() != other.getClass())
            return false;
        CacheKey cachekey = (CacheKey)other;
        // floatToIntBits makes NaN equal to itself and tells 0.0 apart from -0.0.
        if(Float.floatToIntBits(y) != Float.floatToIntBits(cachekey.y))
            return false;
        if(element == null)
        {
            if(cachekey.element != null)
                return false;
        } else
        if(!element.equals(cachekey.element))
            return false;
        return Float.floatToIntBits(x) == Float.floatToIntBits(cachekey.x);
    }

    @Override
	public int hashCode()
    {
        int i = 31 + Float.floatToIntBits(y);
        i = 31 * i + (element != null ? element.hashCode() : 0);
        return 31 * i + Float.floatToIntBits(x);
    }
}
