package com.lanrobex.office.powerpoint.util2;

public final class IntArrays {

	// Binary search over the first count entries of a sorted array: returns the
	// index of the first entry that is not less than key.
	public static int lowerBound(int[] array, int key, int count) {
	    // Expects count >= 1. The result ranges over 0..count, where count means every entry is
	    // below key.
	    int len = count -1;
	    int middle;
	    int start = 0;
	    middle = (start + len) >> 1;

	    while (start < len) {
	        if (array[middle] < key) {
	            start = middle + 1;
	            middle = len;
	        } else {
	            len = middle;
	        }
	        middle = (start + len) >> 1;
	    }

	    // For {1, 3, 5} with key 4, the search settles on index 2, and since 5 is not below 4, 2
	    // is returned.
	    return (array[middle] < key) ? middle + 1: middle;
	}
};
