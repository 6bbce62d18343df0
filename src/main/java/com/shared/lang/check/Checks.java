/*
 * Static precondition helpers that throw a standard unchecked exception when a condition fails and
 * do nothing otherwise. checkNotNull and checkIndex return their argument, so a call can sit
 * inside an assignment or an expression.
 */
package com.shared.lang.check;

/**
 * Precondition checks.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNamedArgument(boolean expression, String name) {
        if (!expression) {
            // The name becomes the exception message, so the caller can tell which argument
            // failed.
            throw new IllegalArgumentException(name);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** 0 <= index < size. */
    public static int checkIndex(int index, int size) {
        // The lower bound is inclusive and the upper one exclusive: checkIndex(3, 3) throws "3 not
        // in [0, 3)", and a size of 0 rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index + " not in [0, " + size + ")");
        }
        return index;
    }
}
