/*
 * Shape with theme style references for fill, effect and shadow, plus geometry, line style and
 * several flags, all set by StyledShapeBuilder.buildStyled. The getters resolve the fill and
 * effect references against a FontSchemeResolver at call time and return null when no reference
 * was given.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.elementprops.options.BlackWhiteMode;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.geom.GeometryRef;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.StyleReference;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

public abstract class StyledShape extends Shape {
	protected GeometryRef geometry;

	/**
	 * This fillRef hides Shape's field of the same name, so the inherited hasFill reads Shape's
	 * RecordTypeChecker and not this reference.
	 */
	StyleReference fillRef;
	StyleReference effectRef;
	BaseValue defaultFill;

	TextProperties lineStyle;
	StyleReference shadowRef;

	boolean hasShadow;
	boolean hasFill;
	boolean hasPicture;
	boolean hasTextFrame;
	BlackWhiteMode autoFit;
	boolean hidden3;
	boolean hasOutline;

	protected StyledShape(PPTContext context, UniqueKey id, String name) {
		super(context, id, name);
		// buildStyled overwrites this with the builder's default fill, which is null unless
		// setDefaultFill was called; EmptyValue remains only on shapes not built that way.
		defaultFill = EmptyValue.getInstance();
	}

	public final BaseValue getFill(FontSchemeResolver resolver) {
		if (fillRef != null) {
			return (BaseValue) fillRef.resolve(resolver);
		} else {
			return null;
		}
	}

	public final ColorValue getFillColor() {
		if (fillRef != null) {
			return fillRef.getColor();
		} else {
			return null;
		}
	}

	public final TextProperties getLineStyle() {
		return lineStyle;
	}

	public final TextProperties getEffect(FontSchemeResolver resolver) {
		if (effectRef != null) {
			// The resolved value must be an ObjectValue wrapping TextProperties, or a
			// ClassCastException follows.
			return (TextProperties) ((ObjectValue) effectRef
					.resolve(resolver)).getValue();
		} else {
			return null;
		}
	}

	public final ColorValue getEffectColor() {
		if (effectRef != null) {
			return effectRef.getColor();
		} else {
			return null;
		}
	}

	public final BaseValue getDefaultFill() {
		return defaultFill;
	}

	public final GeometryRef getStyleRef() {
		return geometry;
	}
}
