/*
 * Reads and writes a bit field inside a short, shifting by the position of the mask's lowest set
 * bit.
 */
package com.lanrobex.office.common;

public final class BitMask {
	private final int mask;
	private final int shift;

	public BitMask(int mask){
		this.mask = mask;
		int i = 0;
		int mask2 = mask;
		if (mask2 != 0)
		{
			// For mask 0x0f0 the loop shifts four times, so shift is 4; a zero mask skips the loop
			// and keeps shift 0.
			while ((mask2 & 1) == 0)
			{
				mask2 = mask2 >> 1;
				i++;
			}
		}
		shift = i;		
	}

	public final short extract(short value) {
		return (short) ((mask & value) >>> shift);
	}

	public final short insert(short holder, short value) {
		return (short) (~mask & holder | (value << shift) & mask);
	}
}
