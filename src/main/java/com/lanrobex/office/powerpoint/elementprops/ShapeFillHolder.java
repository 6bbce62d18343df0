/*
 * Holds a fill as a StyleReference, which is either built from a given fill value or replaced
 * directly, and resolves it against a FontSchemeResolver when asked. getFill substitutes the
 * EmptyValue singleton whenever resolution yields null, so callers always get a non-null value.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.StyleReference;
import com.lanrobex.office.powerpoint.properties.StyleValue;

import java.io.Serializable;

/**
 * 封装了填充对象
 * 
 */
public final class ShapeFillHolder implements Serializable {
	private StyleReference fill;
	private boolean visible;
	private PPTContext context;

	public ShapeFillHolder(PPTContext context, boolean visible) {
		this.context = context;
		// Starts with a reference built from a null StyleValue; the cast selects that overload of
		// create.
		this.fill = StyleReference.create((StyleValue) null);
		this.visible = visible;
	}

	/**
	 * 获取提供填充的颜色
	 * 
	 * @return 颜色
	 */
	public final ColorValue getColor() {
		// Reads the color straight from the reference, without a resolver.
		return fill.getColor();
	}

	/**
	 * 返回填充对象
	 * 
	 * @param resolver
	 *            解析器
	 * @return 填充对象
	 */
	public final BaseValue getFill(FontSchemeResolver resolver) {
		BaseValue fillStyle = (BaseValue) fill.resolve(resolver);
		if (fillStyle == null) {
			fillStyle = EmptyValue.getInstance();
		}
		return fillStyle;
	}

	public final StyleReference getFillBuilder() {
		return fill;
	}

	public final void setFillBuilder(StyleReference fillBuilder) {
		this.fill = fillBuilder;
	}

	/**
	 * 设置填充
	 */
	public final void setFill(BaseValue fillStyle) {
		// Wraps the value in a new StyleReference, which replaces any reference set earlier
		// through setFillBuilder.
		this.fill = StyleReference.create(fillStyle);
	}
}
