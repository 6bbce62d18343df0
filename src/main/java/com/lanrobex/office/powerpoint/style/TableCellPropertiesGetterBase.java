/*
 * Typed getters for table cell layout: width, four insets, the border lines and the fill. Each
 * reads through the subclass's findProperty, and FillPropertyTypes.INSTANCE supplies any id for
 * which that returns null. The width and the insets are checked to carry unit 2 before their
 * amount is returned.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.FillPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.WidthValue;

public abstract class TableCellPropertiesGetterBase {
	private Property getProperty(int id) {
		Property value = findProperty(id);
		return value == null ? FillPropertyTypes.INSTANCE.lookup(id) : value;
	}

	public final int getWidth() {
		WidthValue inset = (WidthValue) getProperty(501);
		com.common.util.debug.Debug.verify(inset.getUnit() == 2);
		return inset.getAmount();
	}

	protected abstract Property findProperty(int idx);

	public final int getTopInset() {
		WidthValue inset = (WidthValue) getProperty(507);
		com.common.util.debug.Debug.verify(inset.getUnit() == 2);
		return inset.getAmount();
	}

	public final int getBottomInset() {
		WidthValue inset = (WidthValue) getProperty(508);
		com.common.util.debug.Debug.verify(inset.getUnit() == 2);
		return inset.getAmount();
	}

	public final int getLeftInset() {
		WidthValue inset = (WidthValue) getProperty(509);
		com.common.util.debug.Debug.verify(inset.getUnit() == 2);
		return inset.getAmount();
	}

	public final int getRightInset() {
		WidthValue anchor = (WidthValue) getProperty(510);
		com.common.util.debug.Debug.verify(anchor.getUnit() == 2);
		return anchor.getAmount();
	}

	/** The line of the cell's border: 511 top, 512 left, 513 bottom, 514 right. */
	public final TextProperties getBorder(int id) {
		// The border property is an ObjectValue whose value is cast to TextProperties.
		return (TextProperties) ((ObjectValue) getProperty(id)).getValue();
	}

	/**
	 * TableCellStyle never yields null for 506, so the INSTANCE fallback never applies to its
	 * fill.
	 */
	public final BaseValue getFillProperty() {
		return (BaseValue) getProperty(506);
	}
}
