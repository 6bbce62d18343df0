/*
 * Builds TableElementProperties shapes and attaches a table-wide property object set beforehand
 * with setTableProps; build, buildAutoShape and buildTable all end in buildTable.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.ProtectionPropertyTypes;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

public final class TablePropertiesFactory extends AutoShapeBuilder {

	private ProtectionPropertyTypes tableProps = new ProtectionPropertyTypes();

	public TablePropertiesFactory(UniqueKey path, String name) {
		super(path, name);
	}

	@Override
	public AutoShape buildAutoShape(PPTContext context) {
		return this.buildTable(context);
	}

	@Override
	protected Shape createShape(PPTContext context, UniqueKey path, String name) {
		return new TableElementProperties(context, path, name);
	}

	public TablePropertiesFactory setTableProps(
			ProtectionPropertyTypes tableElemProps) {
		this.tableProps = tableElemProps;
		return this;
	}

	public TableElementProperties buildTable(PPTContext context) {
		// Calls the superclass method directly, since this class's own buildAutoShape would loop
		// back here; the cast holds because createShape makes a TableElementProperties.
		TableElementProperties table = (TableElementProperties) super
				.buildAutoShape(context);
		// The reference is assigned, not copied, so every table built by one factory holds the
		// same object.
		table.tableProps = this.tableProps;
		return table;
	}

	@Override
	public Shape build(PPTContext context) {
		return this.buildTable(context);
	}
}
