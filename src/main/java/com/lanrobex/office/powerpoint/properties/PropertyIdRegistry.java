/*
 * Process-wide lookup from property id to a readable name. The property type classes fill it
 * during their static initialization, and callers read it through getName.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.common.util.debug.Debug;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class PropertyIdRegistry {

	private static final PropertyIdRegistry INSTANCE = new PropertyIdRegistry();
	private SparseArray namesById;

	public static PropertyIdRegistry getInstance() {
		return INSTANCE;
	}

	private PropertyIdRegistry() {
		namesById = new SparseArray<>();
	}

	/**
	 * Returns null for ids that nobody registered.
	 */
	public final String getName(int n) {
		return (String) namesById.get(n);
	}

	public final void register(int n, String s) {
		// Each id is expected to be named once, and the assertion flags a second registration of
		// the same id.
		Debug.assertTrue(namesById.get(n)==null);
		namesById.put(n, s);
	}

	/**
	 * Registers the name of every public static final int field of the given class
	 * whose value is at least the given start value.
	 */
	public final void registerNames(Class<?> clazz, int start) {
		for (final Field f: clazz.getDeclaredFields()) {
			Class<?> type = f.getType();
			if (type.isPrimitive() && type.equals(int.class)) {
				// The modifier set must be exactly public, static and final, so a field with any
				// extra modifier, such as transient, is skipped.
				if (f.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL)) {
					try {
						// The field is static, so no instance is needed. Fields valued below start
						// are left unnamed.
						int value = f.getInt(null);
						if (value>=start) {
							register(value, f.getName());
						}
					} catch (IllegalArgumentException ignored) {
					} catch (IllegalAccessException ignored) {
					}
				}
			}
		}
	}
}
