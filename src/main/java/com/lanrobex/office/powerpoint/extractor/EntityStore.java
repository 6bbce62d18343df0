package com.lanrobex.office.powerpoint.extractor;

import com.lanrobex.office.powerpoint.PPTContext;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class EntityStore {

	private PPTContext domainContext;
	private Map entities;
	private ConvertCallback observer;

	public EntityStore(PPTContext context) {
		domainContext = context;
		entities = new ConcurrentHashMap();
	}

	/**
	 * Add an part into the store
	 * 
	 * @param entity
	 *            the part
	 */

	public final void add(Entity entity) {
		// Adding under the context lock lets threads waiting on that lock see the new entry once
		// notified.
		synchronized (domainContext.getLock()) {
			PartName partname = entity.getPartName();
			// Part names are unique keys; a second add with an equal PartName, meaning the same
			// path and index, throws.
			if (entities.containsKey(partname)) {
				throw new IllegalArgumentException("Duplicate add entity : " + partname);
			}
			synchronized (domainContext.getLock()) {
				entities.put(partname, entity);
				// Wakes every thread waiting on the context lock, not only those waiting for this
				// part.
				domainContext.getLock().notifyAll();
			}
			if (observer != null) {
				// The observer runs while the context lock is still held.
				observer.onAppend(partname);
			}
		}
	}

	/**
	 * Check the entity is in store or not.
	 * 
	 * @param partName
	 *            the part name
	 * @return {@code true} when contains
	 */
	public final boolean contains(PartName partName) {
		return entities.containsKey(partName);
	}

	/**
	 * Check the entity is in store or not.
	 * 
	 * @param entity
	 *            the part
	 * @return {@code true} when contains
	 */
	public final boolean containsEntity(Entity entity) {
		return contains(entity.getPartName());
	}

	/**
	 * Gets the entity with the given name, or {@code null} when the entity is not
	 * in store.
	 * 
	 * @param partName
	 *            the part name.
	 * @return the entity
	 */
	public final Entity get(PartName partName) {
		return (Entity) entities.get(partName);
	}

	public final Set keys() {
		// A live view of the map's keys, so later adds show up in it.
		return entities.keySet();
	}

	/**
	 * Sets the observer.
	 * 
	 * @param obrs
	 *            the observer.
	 */
	public final void setObserver(ConvertCallback obrs) {
		observer = obrs;
	}

}
