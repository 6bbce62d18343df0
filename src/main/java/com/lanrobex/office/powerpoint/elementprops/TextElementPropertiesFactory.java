/*
 * Configures and builds TextElementProperties shapes: the setters store style, indent and defaults
 * settings, and build, buildStyled and buildText all end in buildText, which copies them onto the
 * new shape.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.TextBoxPropertyTypes;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

public final class TextElementPropertiesFactory extends StyledShapeBuilder {

	private boolean applyDefaults = true;
	private TextBoxPropertyTypes styleProps = new TextBoxPropertyTypes();
	private LineProperties indentProps = new LineProperties();

	public TextElementPropertiesFactory(UniqueKey path, String name) {
		super(path, name);
	}

	@Override
	protected Shape createShape(PPTContext context, UniqueKey path, String name) {
		return new TextElementProperties(context, path, name);
	}

	public TextElementProperties buildText(PPTContext context) {
		// Calls the superclass buildStyled, since this class's override would loop back here; the
		// cast holds because createShape makes a TextElementProperties. The style and indent
		// objects are assigned by reference, so every shape this factory builds shares them.
		TextElementProperties textElem = (TextElementProperties) super
				.buildStyled(context);
		textElem.applyDefaults = this.applyDefaults;
		textElem.styleProps = this.styleProps;
		textElem.indentProps = this.indentProps;
		return textElem;
	}

	public TextElementPropertiesFactory setStyleProps(
			TextBoxPropertyTypes styleProps) {
		this.styleProps = styleProps;
		return this;
	}

	public TextElementPropertiesFactory setIndentProps(
			LineProperties indentProps) {
		this.indentProps = indentProps;
		return this;
	}

	/**
	 * Stored inverted: passing true makes applyDefaults false.
	 */
	public TextElementPropertiesFactory setDisableDefaults(boolean disable) {
		this.applyDefaults = !disable;
		return this;
	}

	@Override
	public StyledShape buildStyled(PPTContext context) {
		return this.buildText(context);
	}

	@Override
	public Shape build(PPTContext context) {
		return this.buildText(context);
	}
}
