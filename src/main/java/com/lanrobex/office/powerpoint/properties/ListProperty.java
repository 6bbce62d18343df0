/*
 * Stores a list of items, checks that it is not null, and can return a shallow copy. Two lists
 * match when they have the same size and their items are pairwise equal.
 */
package com.lanrobex.office.powerpoint.properties;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A property which holds a list of values.
 */
public class ListProperty implements Property
{
	/** The empty list. */
	public static final ListProperty UNSET = new ListProperty(new ArrayList());

	protected List items;

	public ListProperty(List list)
	{
		// A null list throws NullPointerException. The list given is the one kept, so later
		// changes by the caller show up here.
		items = Preconditions.checkNotNull(list);
	}

	/**
	 * Returns a new ArrayList that holds the same item objects in the same order.
	 */
	public final List copyItems()
	{
		List result = new ArrayList();
		for (Iterator it = items.iterator(); it.hasNext(); )
		{
			result.add(it.next());
		}
		return result;
	}


	@Override
	public final boolean matches(Property obj)
	{
		if (obj instanceof ListProperty)
		{
			ListProperty list = (ListProperty)obj;
			// Lists of different sizes fail at once, before any item is looked at.
			if (this.items.size() != list.items.size())
			{
				return false;
			}
			for (Iterator it1 = this.items.iterator(), it2 = list.items.iterator(); it1.hasNext(); )
			{
				// Every item must be a ColorValue, or the cast throws ClassCastException. Items
				// are compared with equals, not with matches.
				ColorValue s1 = (ColorValue)it1.next();
				ColorValue s2 = (ColorValue)it2.next();
				if (!s1.equals(s2))
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}
}
