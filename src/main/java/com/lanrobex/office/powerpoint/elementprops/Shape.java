/*
 * Base shape holding an id, a name, the context, text properties, a fill reference and several
 * behavior flags; ShapeBuilder.build writes the package-visible fields after construction. hasFill
 * reports whether a fill reference was given, and getFillProperties wraps that reference in a
 * FillStyle.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.google.common.base.Preconditions;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.RecordTypeChecker;
import com.lanrobex.office.powerpoint.properties.RecordRegistry;
import com.lanrobex.office.powerpoint.style.FillStyle;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

/**
 * 表示形状的抽象基类，主要给各种形状用做基类。
 * <p>
 * 可以通过{@link #getId()}、{@link #getName()}获取Shape的基本信息。
 * <p>
 * 可以通过{@link #getTextBody()}获取该Shape用到的文本。
 * 
 * 
 * @see ShapeBuilder
 */
public abstract class Shape {
	private UniqueKey id;
	private String name;

	RecordTypeChecker fillRef;
	RecordRegistry textProps;
	protected PPTContext context;
	boolean noGroup;
	boolean autoLayout;
	boolean hidden;
	boolean noSelect;
	boolean noMove;
	boolean hasEffect;

	protected Shape(PPTContext context, UniqueKey id, String name) {
		this.context = context;
		this.id = id;
		this.name = name;

		// These flags start false here; ShapeBuilder.build then overwrites them with the builder's
		// values.
		hidden = false;
		noSelect = false;
		noMove = false;
		hasEffect = false;
	}

	/**
	 * 是否有填充
	 * 
	 * @return Shape是否应该有填充
	 */
	public boolean hasFill() {
		return fillRef != null;
	}

	/**
	 * 获取ID
	 * 
	 * @return Shape的ID
	 */
	public final UniqueKey getId() {
		return id;
	}

	/**
	 * 获取名称
	 * 
	 * @return Shape的名称
	 */
	public final String getName() {
		return name;
	}

	/**
	 * 获取填充
	 * 
	 * @return Shape的默认填充
	 */
	public final FillStyle getFillProperties() {
		// Throws NullPointerException when no fill reference was set, so callers should check
		// hasFill first.
		return new FillStyle(Preconditions.checkNotNull(fillRef));
	}

	/**
	 * 获取文本体
	 * 
	 * @return Shape的文本体
	 */
	public final RecordRegistry getTextBody() {
		return textProps;
	}

	@Override
	public String toString() {
		// An id whose toString is k and the name Title 1 give Shape [ID=k, name=Title 1].
		return "Shape [ID=" + id + ", name=" + name + "]";
	}
}
