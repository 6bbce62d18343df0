/*
 * Hands out one BitMask per mask value, built on the first request and kept in a static map for
 * later calls.
 */
package com.lanrobex.office.common;

import java.util.HashMap;
import java.util.Map;

public final class BitMaskCache {

	private static Map cache = new HashMap();

	public static BitMask forMask(int mask) {
		BitMask result = (BitMask) cache.get(mask);
		if (result == null) {
			result = new BitMask(mask);
			cache.put(mask, result);
		}
		return result;
	}

}
