/*
 * Throws AssertionError when a checked condition is false; verify just delegates to check.
 */
package com.common.debug.check;

/**
 * Internal consistency checks.
 */
public final class Assert {

    private Assert() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }

    public static void verify(boolean condition) {
        check(condition);
    }

    /** 0 <= index < size. */
    public static void checkIndex(int index, int size) {
        // For example, index 5 with size 5 fails with "5 not in [0, 5)", and size 0 rejects every
        // index.
        if (index < 0 || index >= size) {
            throw new AssertionError(index + " not in [0, " + size + ")");
        }
    }
}
