/*
 * Collects settings and child shapes for a GroupShape, then builds it through the shared
 * ShapeBuilder steps. Children are checked as they are added: a child whose hasFill is true
 * triggers denyChild, which throws IllegalStateException here and which subclasses may override to
 * accept the child. The instance comes from newGroupShape by way of createShape, so a subclass can
 * change the group type. setFillRef is refused with IllegalStateException.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.elementprops.options.BlackWhiteMode;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.RecordTypeChecker;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于创建组形状
 * 
 */
public class GroupShapeBuilder extends ShapeBuilder {
	private List children = new ArrayList();
	private boolean clipped = false;
	private boolean grouped = false;
	private BaseValue fillRef3; // Group Fill
	private BlackWhiteMode autoFit;

	/**
	 * 创建GroupShapeBuilder对象。
	 * 
	 * @param id
	 *            形状ID
	 * @param shapeName
	 *            形状名字
	 */
	public GroupShapeBuilder(UniqueKey id, String shapeName) {
		super(id, shapeName);
	}

	public static GroupShapeBuilder devNull() {
		throw new IllegalStateException("GroupShape is a placeHolder??");
	}

	/**
	 * 设置组是否有剪辑，默认为不剪辑。
	 * 
	 * @param clipped
	 *            是否剪辑，<code>true</code>表示剪辑，<code>false</code>表示不剪辑
	 * @return this对象
	 */
	public final GroupShapeBuilder setClipped(boolean clipped) {
		this.clipped = clipped;
		return this;
	}

	/**
	 * 设置组是否有效群组，默认为没有。
	 * 
	 * @param grouped
	 *            是否有效群组
	 * @return this对象
	 */
	public final GroupShapeBuilder setGrouped(boolean grouped) {
		this.grouped = grouped;
		return this;
	}

	public final GroupShapeBuilder setFillRef3(BaseValue fillStyle) {
		this.fillRef3 = fillStyle;
		return this;
	}

	public final GroupShapeBuilder setAutoFit(BlackWhiteMode autoFit) {
		this.autoFit = autoFit;
		return this;
	}

	public final GroupShapeBuilder addChild(Shape shape) {
		// The check runs before the add, so a rejected child is never stored; a null shape throws
		// NullPointerException at this call.
		if (shape.hasFill()) {
			denyChild();
		}
		children.add(shape);
		return this;
	}

	protected void denyChild() {
		throw new IllegalStateException();
	}

	protected GroupShape newGroupShape(PPTContext context, UniqueKey id, String name) {
		return new GroupShape(context, id, name);
	}

	@Override
	protected Shape createShape(PPTContext context, UniqueKey id, String name) {
		return newGroupShape(context, id, name);
	}

	public final GroupShape buildGroup(PPTContext context) {
		// ShapeBuilder.build is called directly because build here routes back to this method, and
		// createShape returns a GroupShape, so the cast holds.
		GroupShape g = (GroupShape) super.build(context);
		g.clipped = clipped;
		g.grouped = grouped;
		// Children are appended in the order they were added; each built group gets its own list,
		// but the child shape objects are shared with this builder and with any other group it
		// builds.
		g.children.addAll(children);
		g.fill = fillRef3;
		g.autoFit = autoFit;
		return g;
	}

	@Override
	public final ShapeBuilder setFillRef(RecordTypeChecker val) {
		return GroupShapeBuilder.devNull();
	}

	@Override
	public final Shape build(PPTContext context) {
		return buildGroup(context);
	}
}
