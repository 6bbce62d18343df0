/*
 * Property container for ids 2001 to 2011 that accepts a value only when it is an instance of the
 * class registered for its id. The static block registers names under 2000, fills the id-to-class
 * table and stores a default for every id on the shared INSTANCE, which DEFAULT_VALUE wraps.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;
import com.lanrobex.office.powerpoint.style.CharacterAccessor;

public class RecordRegistry extends PropertyContainer {
	@Override
	public final boolean acceptsValue(int attribute, Property property) {
		// Unregistered ids get null from the table and are rejected, e.g. 2000 or 2012.
		final Class propClazz = (Class) recordClasses.get(attribute);
		if (propClazz != null) {
			return propClazz.isInstance(property);
		}
		return false;
	}

	private static final SparseArray recordClasses = new SparseArray();

	public static final RecordRegistry INSTANCE = new RecordRegistry();
	public static final CharacterAccessor DEFAULT_VALUE = new CharacterAccessor(INSTANCE);

	static {
		PropertyIdRegistry.getInstance().registerNames(RecordRegistry.class, 2000);

		// Ids are appended in ascending order, which SparseArray.append handles as a plain add at
		// the end.
		recordClasses.append(2001, IndexValue.class);
		recordClasses.append(2002, BoolProperty.class);
		recordClasses.append(2003, BoolProperty.class);
		recordClasses.append(2004, WidthValue.class);
		recordClasses.append(2005, WidthValue.class);
		recordClasses.append(2006, WidthValue.class);
		recordClasses.append(2007, WidthValue.class);
		recordClasses.append(2008, WidthValue.class);
		recordClasses.append(2009, WidthValue.class);
		recordClasses.append(2010, WidthValue.class);
		recordClasses.append(2011, WidthValue.class);
		// Each default is an instance of the class registered for its id, so acceptsValue returns
		// true for it; ids 2004 to 2011 all share DEFAULT_WIDTH.
		INSTANCE.setProperty(2001, new IndexValue(0));
		INSTANCE.setProperty(2002, BoolProperty.FALSE);
		INSTANCE.setProperty(2003, BoolProperty.FALSE);
		INSTANCE.setProperty(2004, WidthValue.DEFAULT_WIDTH);
		INSTANCE.setProperty(2005, WidthValue.DEFAULT_WIDTH);
		INSTANCE.setProperty(2006, WidthValue.DEFAULT_WIDTH);
		INSTANCE.setProperty(2007, WidthValue.DEFAULT_WIDTH);
		INSTANCE.setProperty(2008, WidthValue.DEFAULT_WIDTH);
		INSTANCE.setProperty(2009, WidthValue.DEFAULT_WIDTH);
		INSTANCE.setProperty(2010, WidthValue.DEFAULT_WIDTH);
		INSTANCE.setProperty(2011, WidthValue.DEFAULT_WIDTH);
	}
}
