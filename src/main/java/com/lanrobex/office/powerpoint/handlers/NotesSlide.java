/*
 * Reads two display flags and builds handlers for slide data, a color map override and an
 * extension list. Both flags start true, so only a present attribute with a value other than "1"
 * or a case-insensitive "true" turns one off. For example, showMasterSp="false" clears
 * showMasterShapes, while a missing showMasterPhAnim keeps its flag true.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.ColorMappingOverride;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NotesSlide extends ElementHandler {
	public boolean showMasterShapes = true;
	public boolean showMasterPlaceholderAnimations = true;
	public CommonSlideData commonSlideData;
	public ColorMappingOverride colorMapOverride;
	public CommentExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("showMasterSp");
		if (value != null) {
			showMasterShapes = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("showMasterPhAnim");
		if (value != null) {
			showMasterPlaceholderAnimations = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("cSld".equals(name)) {
			ret = commonSlideData = new CommonSlideData();
		} else if ("clrMapOvr".equals(name)) {
			// Uses ColorMappingOverride for "clrMapOvr", whereas HandoutMaster builds a plain
			// ColorMapping for "clrMap".
			ret = colorMapOverride = new ColorMappingOverride();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new CommentExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_NotesSlide' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
