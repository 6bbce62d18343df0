/*
 * Maps int property ids to Property values in a sparse array. setProperty guards writes through
 * acceptsValue, which subclasses override with their own type tables. The base class accepts
 * everything. copy and clone make a new container with its own map, but the Property objects in it
 * are shared.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.util2.SerializableSparseArray;

public class PropertyContainer extends ObjectBase
{
	protected SerializableSparseArray properties;

	public PropertyContainer()
	{
		// Starts with room for 5 entries; the sparse array grows as needed.
		this.properties = new SerializableSparseArray(5);
	}

	@Override
	public final ObjectBase copy()
	{
		final PropertyContainer obj = (PropertyContainer) super.copy();
		// A fresh map is needed here; otherwise the copy and the original would share one map, and
		// a write to either would show up in both.
		obj.properties = new SerializableSparseArray(this.properties.size());
		this.copyTo(obj);
		return obj;
	}
	
	/**
	 * Writes every entry of this container into the given container. Keys that both hold are
	 * overwritten, and keys only the target holds are kept.
	 */
	public final void copyTo(PropertyContainer source)
	{
		for (int i = 0; i < this.properties.size(); ++i)
		{
			final int key = this.properties.keyAt(i);
			final Property obj = (Property) this.properties.valueAt(i);
			source.properties.put(key, obj);
		}
	}

	/**
	 * The base container accepts any id and value, so a plain PropertyContainer never throws from
	 * setProperty.
	 */
	public boolean acceptsValue(int id, Property prop)
	{
		return true;
	}

	@Override
	public final Property getProperty(int id)
	{
		// Returns null for an id that was never set.
		return (Property) this.properties.get(id);
	}

	public final void setProperty(int id, Property value)
	{
		// A value that OBJECT_BASE matches is always stored. Any other value must pass
		// acceptsValue.
		if (Property.OBJECT_BASE.matches(value) || this.acceptsValue(id, value))
		{
			this.properties.put(id, value);
		} else {
			throw new IllegalArgumentException("Wrong property.");
		}
	}

	public final void clear()
	{
		this.properties.clear();
	}
	
	@Override
	public Object clone()
	{
		// Same as copy, so the clone has its own map but shares the property values.
		return copy();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Prints one "name=value" line per entry, in ascending key order. When the registry has no
		// name, the numeric key is printed instead.
		for (int i = 0; i < this.properties.size(); ++i)
		{
			final int key = this.properties.keyAt(i);
			final Property obj = (Property) this.properties.valueAt(i);
			PropertyIdRegistry pr = PropertyIdRegistry.getInstance();
			String name = pr.getName(key);
			if (name == null)
			{
				sb.append(key);
			}
			else
			{
				sb.append(name);
			}
			sb.append("=");
			sb.append(obj.toString());
			sb.append("\n");
		}
		
		return sb.toString();
	}
}
