/*
 * A SparseArray that writes itself as a count followed by each key and value in index order, and
 * reads that layout back by putting each pair.
 */
package com.lanrobex.office.powerpoint.util2;

import android.util.SparseArray;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

@SuppressWarnings("rawtypes")
public final class SerializableSparseArray extends SparseArray implements Externalizable {

    /**
     * Externalizable needs a public no-argument constructor to rebuild the object when reading.
     */
    public SerializableSparseArray() {
        super();
    }

    public SerializableSparseArray(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            Object value = in.readObject();
            // Each value read must be Serializable, or the cast throws ClassCastException; the
            // pairs are added to whatever the array already holds.
            put(key, (Serializable) value);
        }
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        int size = size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            int key = keyAt(i);
            out.writeInt(key);
            Object value = valueAt(i);
            out.writeObject(value);
        }
    }
}
