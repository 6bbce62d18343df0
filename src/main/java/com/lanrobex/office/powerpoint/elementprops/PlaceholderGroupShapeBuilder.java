/*
 * Group builder that produces GroupShape2 instances and accepts children that have a fill, because
 * its denyChild does nothing. Both newGroupShape and createShape return the new instance, so
 * either path from GroupShapeBuilder yields a GroupShape2.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

/**
 * 专用于<code>GroupShape2</code>的<code>GroupShapeBuilder</code>
 * 
 */
public final class PlaceholderGroupShapeBuilder extends GroupShapeBuilder {
	public PlaceholderGroupShapeBuilder(UniqueKey id, String shapeName) {
		super(id, shapeName);
	}

	private static GroupShape2 newPlaceholder(PPTContext context, UniqueKey id,
			String name) {
		return new GroupShape2(context, id, name);
	}

	@Override
	protected final void denyChild() {
		// do nothing
	}

	@Override
	protected final GroupShape newGroupShape(PPTContext context, UniqueKey id,
			String name) {
		return newPlaceholder(context, id, name);
	}

	@Override
	protected final Shape createShape(PPTContext context, UniqueKey id,
			String name) {
		return newPlaceholder(context, id, name);
	}
}
