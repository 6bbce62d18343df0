package com.a.a.a;

/**
 * Argument and index checks.
 */
public final class a {

    private a() {
    }

    /** Not-null check: returns the reference. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void a(boolean expression, String name) {
        if (!expression) {
            throw new IllegalArgumentException(name);
        }
    }

    /** Element index check: 0 <= index < size. */
    public static void a(int index, int size, String name) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(name + " " + index + " not in [0, " + size + ")");
        }
    }

    /** Range check: 0 <= start <= end <= size. */
    public static void a(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("[" + start + ", " + end + ") not in [0, " + size + "]");
        }
    }

    /** Position index check: 0 <= index <= size. */
    public static void b(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(index + " not in [0, " + size + "]");
        }
    }

    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
