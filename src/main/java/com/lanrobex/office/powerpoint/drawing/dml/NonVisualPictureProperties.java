/*
 * Parses non-visual picture properties: the optional preferRelativeResize attribute sets a flag,
 * and createChild stores a picLocks child as PictureLocking and an extLst child as the extension
 * list.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualPictureProperties extends ElementHandler {

	public boolean preferRelativeResize = true;
	public PictureLocking pictureLocks;
	public OfficeArtExtensionList extensionList;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("preferRelativeResize");
			if (null != temp) {
				// The flag defaults to true when the attribute is absent, but once the attribute
				// is present only 'true' in any case or '1' keeps it true; '0' or 'false' turn it
				// off.
				preferRelativeResize = Boolean.parseBoolean(temp)
						|| "1".equals(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("picLocks".equals(name)) {
			instance = new PictureLocking();
			pictureLocks = (PictureLocking) instance;
		} else if ("extLst".equals(name)) {
			instance = new OfficeArtExtensionList();
			extensionList = (OfficeArtExtensionList) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_NonVisualPictureProperties' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
