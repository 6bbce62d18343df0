/*
 * Throws AssertionError, with no message, when a condition is false; verify just delegates to
 * assertTrue.
 */
package com.common.util.debug;

/**
 * Debug assertions.
 */
public final class Debug {

    private Debug() {
    }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }

    public static void verify(boolean condition) {
        assertTrue(condition);
    }
}
