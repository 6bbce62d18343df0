/*
 * Reads the height of a table row from the row properties that load pulls out of a
 * PropertyContainer, falling back to MiscPropertyTypes.INSTANCE when the row has none.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.elementprops.PropertyContainer;
import com.lanrobex.office.powerpoint.properties.MiscPropertyTypes;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.shared.lang.check.Checks;

public final class TableRowAccessor {
	private MiscPropertyTypes rowProperties;
	
	
	public final int getHeight() {
		// load must run first; before it, rowProperties is null and this call throws
		// NullPointerException.
		WidthValue value = (WidthValue)rowProperties.getProperty(1101);
		if(value == null) {
			value = (WidthValue) MiscPropertyTypes.INSTANCE.getProperty(1101);
		}
		Checks.checkState(value.getUnit() == 2);
		return value.getAmount();
	}


	public final void load(PropertyContainer container, int startIndex) {
		this.rowProperties = (MiscPropertyTypes) container.getRunProperties(startIndex,
				PropertyTypes.TableRowProperties);
	}
}
