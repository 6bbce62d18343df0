/*
 * Reads a table cell's properties, which TableCell reads from its tcPr child. readAttributes
 * overwrites the defaults below only for the attributes that are present. createChild keeps the
 * six border lines, the 3D settings, the fill, the headers and the extension list, each in its own
 * field, and it throws for any other child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml.main;

import com.lanrobex.office.powerpoint.drawing.dml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.Cell3D;
import com.lanrobex.office.powerpoint.drawing.dml.GradientFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.GroupFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.LineProperties;
import com.lanrobex.office.powerpoint.drawing.dml.NoFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.OfficeArtExtensionList;
import com.lanrobex.office.powerpoint.drawing.dml.PatternFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.SolidFill;
import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class TextFillGroup extends ElementHandler {
	/**
	 * These are the margins used when marL, marR, marT or marB is absent. The top and bottom
	 * default of 45720 is half the left and right default of 91440. A margin that is not an
	 * integer makes readAttributes throw NumberFormatException.
	 */
	public int marginLeft = 91440;
	public int marginRight = 91440;
	public int marginTop = 45720;
	public int marginBottom = 45720;
	/**
	 * These string defaults stand until vert, anchor or horzOverflow appears. The attribute text
	 * is copied as it is and never checked against a set of allowed values.
	 */
	public String vertical = "horz";
	public String anchor = "t";
	public boolean anchorCenter = false;
	public String horizontalOverflow = "clip";
	public LineProperties lineLeft;
	public LineProperties lineRight;
	public LineProperties lineTop;
	public LineProperties lineBottom;
	public LineProperties lineTopLeftToBottomRight;
	public LineProperties lineBottomLeftToTopRight;
	public Cell3D cell3D;
	public NoFillProperties noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradientFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFillProperties groupFill;
	public XmlElementNode headers;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("marL");
		if (value != null) {
			marginLeft = Integer.parseInt(value);
		}
		value = attrs.getValue("marR");
		if (value != null) {
			marginRight = Integer.parseInt(value);
		}
		value = attrs.getValue("marT");
		if (value != null) {
			marginTop = Integer.parseInt(value);
		}
		value = attrs.getValue("marB");
		if (value != null) {
			marginBottom = Integer.parseInt(value);
		}
		value = attrs.getValue("vert");
		if (value != null) {
			vertical = new String(value);
		}
		value = attrs.getValue("anchor");
		if (value != null) {
			anchor = new String(value);
		}
		value = attrs.getValue("anchorCtr");
		if (value != null) {
			// Like the merge flags in TableCell, anchorCtr is true for any casing of "true" or for
			// "1".
			anchorCenter = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("horzOverflow");
		if (value != null) {
			horizontalOverflow = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// Each border or diagonal line has its own field. When the same child name appears twice,
		// the later handler replaces the earlier one.
		if ("lnL".equals(name)) {
			ret = lineLeft = new LineProperties();
		} else if ("lnR".equals(name)) {
			ret = lineRight = new LineProperties();
		} else if ("lnT".equals(name)) {
			ret = lineTop = new LineProperties();
		} else if ("lnB".equals(name)) {
			ret = lineBottom = new LineProperties();
		} else if ("lnTlToBr".equals(name)) {
			ret = lineTopLeftToBottomRight = new LineProperties();
		} else if ("lnBlToTr".equals(name)) {
			ret = lineBottomLeftToTopRight = new LineProperties();
		} else if ("cell3D".equals(name)) {
			ret = cell3D = new Cell3D();
		} else if ("noFill".equals(name)) {
			ret = noFill = new NoFillProperties();
		} else if ("solidFill".equals(name)) {
			ret = solidFill = new SolidFill();
		} else if ("gradFill".equals(name)) {
			ret = gradientFill = new GradientFillProperties();
		} else if ("blipFill".equals(name)) {
			ret = blipFill = new BlipFillProperties();
		} else if ("pattFill".equals(name)) {
			ret = pattFill = new PatternFillProperties();
		} else if ("grpFill".equals(name)) {
			ret = groupFill = new GroupFillProperties();
		} else if ("headers".equals(name)) {
			// The headers child is not read into typed fields. It is kept as a generic
			// XmlElementNode.
			ret = headers = new XmlElementNode();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_TableCellProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
