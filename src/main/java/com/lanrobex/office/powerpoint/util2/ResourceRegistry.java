package com.lanrobex.office.powerpoint.util2;

import java.util.HashMap;
import java.util.Map;

/**
 * The key generators of a document, one for each kind of key.
 */
public final class ResourceRegistry {

    private final Map generators = new HashMap();

    public final synchronized void register(ClassKey key, KeyGenerator generator) {
        generator.keyType = key;
        generators.put(key, generator);
    }

    public final synchronized KeyGenerator getGenerator(ClassKey key) {
        return (KeyGenerator) generators.get(key);
    }
}
