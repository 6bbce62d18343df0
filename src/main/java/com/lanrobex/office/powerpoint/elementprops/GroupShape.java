/*
 * Shape that holds an ordered list of child shapes plus clip, group, fill and auto-fit settings,
 * all assigned by GroupShapeBuilder.buildGroup.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.elementprops.options.BlackWhiteMode;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 表示一个组形状
 * 
 */
public class GroupShape extends Shape {

	protected List children = new ArrayList();
	boolean clipped;
	boolean grouped;
	protected BaseValue fill;
	protected BlackWhiteMode autoFit;

	protected GroupShape(PPTContext context, UniqueKey id, String name) {
		super(context, id, name);
	}

	/**
	 * 组形状仅提供填充，自身不进行填充绘制，也就是说本身总是没有填充的。
	 * 
	 * @return false
	 */
	@Override
	public final boolean hasFill() {
		// Fixed at false, so a group never trips GroupShapeBuilder's filled-child check and can be
		// nested inside another group.
		return false;
	}

	/**
	 * 获取子迭代器
	 * 
	 * @return 子迭代器
	 */
	public final ListIterator childIterator() {
		// The iterator works on the live children list, so add, remove or set through it change
		// this group.
		return children.listIterator();
	}
}
