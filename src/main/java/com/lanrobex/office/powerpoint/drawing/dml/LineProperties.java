/*
 * Parses a line properties element. readAttributes takes the optional w, cap, cmpd and algn
 * attributes. createChild maps each known child name to a new handler, stores it in its own field
 * and returns it. Fill, dash and join choices each have several fields, and every one that appears
 * is stored, so a reader must check which of them is non-null.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class LineProperties extends ElementHandler {

	/**
	 * w is parsed as an int and stays 0 when absent; the other attributes stay null when absent
	 * and are kept as unchecked strings.
	 */
	public int width;
	public String cap;
	public String compound;
	public String align;
	public NoFillProperties noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradFill;
	public PatternFillProperties pattFill;
	public PresetLineDashProperties prstDash;
	public DashStopList custDash;
	public LineJoinRound round;
	public LineJoinBevel bevel;
	public LineJoinMiterProperties miter;
	public LineEndProperties headEnd;
	public LineEndProperties tailEnd;
	public OfficeArtExtensionList extensionList;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("w");
			if (null != temp) {
				width = Integer.parseInt(temp);
			}
		}
		{
			String temp = attributes.getValue("cap");
			if (null != temp) {
				cap = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("cmpd");
			if (null != temp) {
				compound = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("algn");
			if (null != temp) {
				align = new String(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		// Every branch both creates the handler and assigns it to a single field, so a repeated
		// child name replaces the earlier handler and only the last survives.
		if ("noFill".equals(name)) {
			instance = new NoFillProperties();
			noFill = (NoFillProperties) instance;
		} else if ("solidFill".equals(name)) {
			instance = new SolidFill();
			solidFill = (SolidFill) instance;
		} else if ("gradFill".equals(name)) {
			instance = new GradientFillProperties();
			gradFill = (GradientFillProperties) instance;
		} else if ("pattFill".equals(name)) {
			instance = new PatternFillProperties();
			pattFill = (PatternFillProperties) instance;
		} else if ("prstDash".equals(name)) {
			instance = new PresetLineDashProperties();
			prstDash = (PresetLineDashProperties) instance;
		} else if ("custDash".equals(name)) {
			instance = new DashStopList();
			custDash = (DashStopList) instance;
		} else if ("round".equals(name)) {
			instance = new LineJoinRound();
			round = (LineJoinRound) instance;
		} else if ("bevel".equals(name)) {
			instance = new LineJoinBevel();
			bevel = (LineJoinBevel) instance;
		} else if ("miter".equals(name)) {
			instance = new LineJoinMiterProperties();
			miter = (LineJoinMiterProperties) instance;
		} else if ("headEnd".equals(name)) {
			// headEnd and tailEnd use the same LineEndProperties type; only the child name decides
			// which field receives it.
			instance = new LineEndProperties();
			headEnd = (LineEndProperties) instance;
		} else if ("tailEnd".equals(name)) {
			instance = new LineEndProperties();
			tailEnd = (LineEndProperties) instance;
		} else if ("extLst".equals(name)) {
			instance = new OfficeArtExtensionList();
			extensionList = (OfficeArtExtensionList) instance;
		} else {
			// Unknown names throw instead of being skipped, so any unexpected child ends parsing
			// of the element.
			throw new RuntimeException(
					"Element 'CT_LineProperties' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
