/*
 * A key made of a class and a name, for hash-based lookups; two keys are equal when both fields
 * are equal, with null matching only null.
 */
package com.lanrobex.office.powerpoint.util2;

public final class ClassKey {
    private Class keyClass;
    private String keyName;

    private ClassKey(Class c, String keyName) {
        this.keyClass = c;
        this.keyName = keyName;
    }

    public static ClassKey of(Class c, String keyName) {
        return new ClassKey(c, keyName);
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (getClass() != obj.getClass()) {
            result = false;
        } else {
            ClassKey other = (ClassKey) obj;
            if (keyName == null) {
                if (other.keyName != null)
                    return false;
            } else if (!keyName.equals(other.keyName))
                return false;
            if (keyClass == null) {
                result = other.keyClass == null;
            } else
                result = keyClass.equals(other.keyClass);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields that equals compares, so equal keys always hash alike; a key
        // with both fields null hashes to 961.
        int result = 31 + ((keyName == null) ? 0 : keyName.hashCode());
        result = 31 * result + ((keyClass == null) ? 0 : keyClass.hashCode());

        return result;
    }
}
