/*
 * Reads seven boolean flags from attributes: right-to-left, first and last row and column, and
 * banded rows and columns. It keeps one handler per recognised child: six fill kinds, an effect
 * list or effect container, an inline table style or its id, and an extension list. Flags start
 * false and change only when their attribute is present. Nothing here stops several fill fields
 * from being set at once; each holds the last child of that name.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.drawing.dml.styles.TableStyle;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class LineProps extends ElementHandler {
	public boolean rtl = false;
	public boolean firstRow = false;
	public boolean firstColumn = false;
	public boolean lastRow = false;
	public boolean lastColumn = false;
	public boolean bandRow = false;
	public boolean bandColumn = false;
	public NoFillProperties noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFillProperties grpFill;
	public EffectList effectList;
	public EffectContainer effectDag;
	public TableStyle tableStyle;
	public GuidType tableStyleId;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("rtl");
		if (value != null) {
			// A flag is true for "true" in any letter case or for "1", and false for anything
			// else. For example, firstRow="1" sets firstRow, while bandRow="yes" leaves bandRow
			// false.
			rtl = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("firstRow");
		if (value != null) {
			firstRow = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("firstCol");
		if (value != null) {
			firstColumn = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("lastRow");
		if (value != null) {
			lastRow = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("lastCol");
		if (value != null) {
			lastColumn = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("bandRow");
		if (value != null) {
			bandRow = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("bandCol");
		if (value != null) {
			bandColumn = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		// Each branch creates the handler, stores it and returns it to the caller. A second child
		// with the same name overwrites the field, and an unknown name throws a RuntimeException
		// naming that child.
		ElementHandler ret;
		if ("noFill".equals(name)) {
			ret = noFill = new NoFillProperties();
		} else if ("solidFill".equals(name)) {
			ret = solidFill = new SolidFill();
		} else if ("gradFill".equals(name)) {
			ret = gradFill = new GradientFillProperties();
		} else if ("blipFill".equals(name)) {
			ret = blipFill = new BlipFillProperties();
		} else if ("pattFill".equals(name)) {
			ret = pattFill = new PatternFillProperties();
		} else if ("grpFill".equals(name)) {
			ret = grpFill = new GroupFillProperties();
		} else if ("effectLst".equals(name)) {
			ret = effectList = new EffectList();
		} else if ("effectDag".equals(name)) {
			ret = effectDag = new EffectContainer();
		} else if ("tableStyle".equals(name)) {
			ret = tableStyle = new TableStyle();
		} else if ("tableStyleId".equals(name)) {
			ret = tableStyleId = new GuidType();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_TableProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
