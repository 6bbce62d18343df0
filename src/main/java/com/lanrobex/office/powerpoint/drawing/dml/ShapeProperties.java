/*
 * Builds a shape's property set. The optional bwMode attribute is kept as blackWhiteMode. Each
 * recognised child gets a new handler stored in its own field: transform, custom or preset
 * geometry, one of six fill kinds, line, effect list or container, 3D scene and shape, and
 * extension list. Handlers are returned to the caller for their own parsing, and an unrecognised
 * child aborts with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ShapeProperties extends ElementHandler {
	/**
	 * Stays null when bwMode is absent.
	 */
	public String blackWhiteMode;
	public Transform2D transform;
	public CustomGeometry customGeometry;
	public PresetGeometry2D presetGeometry;
	public NoFillProperties noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFillProperties grpFill;
	public LineProperties line;
	public EffectList effectList;
	public EffectContainer effectDag;
	public Scene3D scene3d;
	public Shape3D shape3d;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("bwMode");
		if (value != null) {
			blackWhiteMode = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		// Children are matched by exact, case-sensitive element name. A repeated child overwrites
		// its field, and nothing prevents both geometry kinds or several fill kinds from being set
		// together.
		ElementHandler ret;
		if ("xfrm".equals(name)) {
			ret = transform = new Transform2D();
		} else if ("custGeom".equals(name)) {
			ret = customGeometry = new CustomGeometry();
		} else if ("prstGeom".equals(name)) {
			ret = presetGeometry = new PresetGeometry2D();
		} else if ("noFill".equals(name)) {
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
		} else if ("ln".equals(name)) {
			ret = line = new LineProperties();
		} else if ("effectLst".equals(name)) {
			ret = effectList = new EffectList();
		} else if ("effectDag".equals(name)) {
			ret = effectDag = new EffectContainer();
		} else if ("scene3d".equals(name)) {
			ret = scene3d = new Scene3D();
		} else if ("sp3d".equals(name)) {
			// sp3d maps to Shape3D, whose own attributes and bevel children are parsed through the
			// returned handler.
			ret = shape3d = new Shape3D();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_ShapeProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
