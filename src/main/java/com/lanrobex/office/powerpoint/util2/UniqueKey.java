/*
 * A key made of an optional prefix, a numeric id and a ClassKey type, which can only be
 * constructed from within this package. Two keys are equal when all three parts are equal, with a
 * null prefix or type matching only null, and hashCode mixes the same three parts.
 */
package com.lanrobex.office.powerpoint.util2;

public final class UniqueKey {

    private String prefix;
    private long id;
    private ClassKey type;

    UniqueKey(String prefix, long id, ClassKey type) {
        this.prefix = prefix;
        this.id = id;
        this.type = type;
    }

    /**
     *
     * @return the id value of this key instance
     */
    public final long getId() {
        return id;
    }

    /**
     * Equality is based on the prefix, the type and the id of the keys.
     */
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
            UniqueKey other = (UniqueKey) obj;
            if (prefix == null) {
                if (other.prefix != null)
                    return false;
            } else if (!prefix.equals(other.prefix))
                return false;
            if (type == null) {
                if (other.type != null)
                    return false;
            } else if (!type.equals(other.type))
                return false;
            result = id == other.id;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result = 31 + ((prefix == null) ? 0 : prefix.hashCode());
        result = 31 * result + ((type == null) ? 0 : type.hashCode());
        // Folds the high 32 bits of the id into the low ones, as Long.hashCode does.
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Prefix "s" with id 12 prints as "s12"; with no prefix it prints only "12".
        return prefix == null ? String.valueOf(id) : prefix + id;
    }
}
