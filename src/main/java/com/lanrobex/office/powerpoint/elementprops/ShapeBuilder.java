/*
 * Base builder for every shape. It stores an id, a name, text properties, a fill reference and
 * flags, and build asks the subclass for a blank shape through createShape and then copies the
 * stored values onto it. Subclass build methods call this build through super and then set their
 * own fields, so each layer fills the fields it owns, from the base upward. Setters return this
 * for chaining. A builder may be built more than once, and the shapes it builds then share the
 * same textProps and fillRef objects.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.RecordTypeChecker;
import com.lanrobex.office.powerpoint.properties.RecordRegistry;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

/**
 * <code>ShapeBuilder</code>用来构建{@link Shape}。
 * <p>
 * <code>ShapeBuilder</code>可以构建所有类型的Shape。
 * 
 * @see GroupShapeBuilder
 * @see GroupShape
 * @see GroupShape2
 * @see StyledShapeBuilder
 * @see GroupShape2
 * @see Shape
 * 
 */
public abstract class ShapeBuilder {
	private UniqueKey id;
	private String name;

	private RecordTypeChecker fillRef;
	private RecordRegistry textProps;
	private boolean noGroup;
	private boolean autoLayout;
	private boolean hidden;
	private boolean noSelect;
	private boolean noMove;
	private boolean hasEffect;
	// the locks of the shape (p:spLocks, MS-ODRAW protection booleans): kept for an editor, the view has no use for them
	private boolean noAdjustHandles;
	private boolean noChangeArrowheads;
	private boolean noChangeAspect;
	private boolean noChangeShapeType;
	private boolean noEditPoints;
	private boolean noResize;
	private boolean noRotation;
	private boolean noUngroup;
	private boolean noTextEdit;
	private boolean noDrilldown;
	private boolean noCrop;
	private boolean preferRelativeResize;
	private boolean useBackgroundFill;

	/**
	 * 
	 * 创建一个{@link Shape}构建器。
	 * 
	 * @param id
	 *            {@link Shape}对象的ID
	 * 
	 * @param shapeName
	 *            {@link Shape}对象的name
	 */
	public ShapeBuilder(UniqueKey id, String shapeName) {
		this.id = id;
		this.name = shapeName;
		hidden = false;
		noSelect = false;
		noMove = false;
		noGroup = false;
		autoLayout = false;
		hasEffect = false;
		// textProps starts as an empty RecordRegistry, so a built shape has a non-null text body
		// unless setTextProps(null) was called.
		textProps = new RecordRegistry();
	}

	/**
	 * Must return a new shape of the type that the subclass casts to in its own build method; the
	 * id and name are passed through from the constructor.
	 */
	protected abstract Shape createShape(PPTContext context, UniqueKey id, String name);

	/**
	 * 提供一个填充引用对象
	 * @param val
	 *            {@code null}或者{@link FillReference}对象
	 */
	public ShapeBuilder setFillRef(RecordTypeChecker val) {
		// Not final, so the group and connection builders can override it to reject fills; a null
		// value makes hasFill false on the built shape.
		this.fillRef = val;
		return this;
	}

	/**
	 * 设置Shape的文本体
	 * 
	 * @param val
	 *            {@link TextBody}对象
	 */
	public final ShapeBuilder setTextProps(RecordRegistry val) {
		this.textProps = val;
		return this;
	}

	public Shape build(PPTContext context) {
		// createShape runs first because the shape must exist before any field can be copied onto
		// it; the builder's fields are read at this moment, so later setter calls affect only
		// later builds.
		Shape shape = createShape(context, id, name);

		shape.textProps = textProps;
		shape.fillRef = fillRef;

		shape.hidden = hidden;
		shape.noSelect = noSelect;
		shape.noMove = noMove;
		shape.noGroup = noGroup;
		shape.autoLayout = autoLayout;
		shape.hasEffect = hasEffect;

		return shape;
	}

	/**
	 * 是否启用文本体。默认是不启用文本体的。
	 * 
	 * @return this对象
	 */
	public final ShapeBuilder enableTextBody() {
		// Sets only the autoLayout flag and leaves textProps as it is.
		autoLayout = true;
		return this;
	}

	/**
	 * 设置Shape是否隐藏，默认显示
	 * 
	 * @param val
	 *            <code>true</code>表示隐藏，<code>false</code>表示显示
	 * @return this对象
	 */
	public final ShapeBuilder setHidden(boolean val) {
		// Copied to Shape.hidden by build; StyledShapeBuilder keeps a separate hidden2 flag that
		// goes to StyledShape.hidden3 instead.
		hidden = val;
		return this;
	}

	/**
	 * 设置Shape是否允许被选择，默认允许被选择
	 * 
	 * @param noSelect
	 *            是否禁止选择
	 * @return this对象
	 */
	public final ShapeBuilder setNoSelect(boolean noSelect) {
		this.noSelect = noSelect;
		return this;
	}

	/**
	 * 设置Shape是否允许被移动，默认允许移动
	 * 
	 * @param noMove
	 *            是否禁止移动
	 * @return this对象
	 */
	public final ShapeBuilder setNoMove(boolean noMove) {
		this.noMove = noMove;
		return this;
	}

	public final ShapeBuilder setNoGroup(boolean noGroup) {
		this.noGroup = noGroup;
		return this;
	}

	public final ShapeBuilder setHasEffect(boolean b) {
		this.hasEffect = b;
		return this;
	}

	public final ShapeBuilder setNoAdjustHandles(boolean b) {
		this.noAdjustHandles = b;
		return this;
	}

	public final ShapeBuilder setNoChangeArrowheads(boolean b) {
		this.noChangeArrowheads = b;
		return this;
	}

	public final ShapeBuilder setNoChangeAspect(boolean b) {
		this.noChangeAspect = b;
		return this;
	}

	public final ShapeBuilder setNoChangeShapeType(boolean b) {
		this.noChangeShapeType = b;
		return this;
	}

	public final ShapeBuilder setNoEditPoints(boolean b) {
		this.noEditPoints = b;
		return this;
	}

	public final ShapeBuilder setNoResize(boolean b) {
		this.noResize = b;
		return this;
	}

	public final ShapeBuilder setNoRotation(boolean b) {
		this.noRotation = b;
		return this;
	}

	public final ShapeBuilder setNoUngroup(boolean b) {
		this.noUngroup = b;
		return this;
	}

	public final ShapeBuilder setNoTextEdit(boolean b) {
		this.noTextEdit = b;
		return this;
	}

	public final ShapeBuilder setNoDrilldown(boolean b) {
		this.noDrilldown = b;
		return this;
	}

	public final ShapeBuilder setNoCrop(boolean b) {
		this.noCrop = b;
		return this;
	}

	public final ShapeBuilder setPreferRelativeResize(boolean b) {
		this.preferRelativeResize = b;
		return this;
	}

	public final ShapeBuilder setUseBackgroundFill(boolean b) {
		this.useBackgroundFill = b;
		return this;
	}
}
