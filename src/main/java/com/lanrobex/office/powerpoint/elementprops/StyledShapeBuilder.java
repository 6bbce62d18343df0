package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.elementprops.options.BlackWhiteMode;
import com.lanrobex.office.powerpoint.geom.GeometryRef;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.StyleReference;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

/**
 * 用于创建Styled Shape
 * 
 */
public abstract class StyledShapeBuilder extends ShapeBuilder {
	private GeometryRef styleRef;

	private BaseValue defaultFill;
	private StyleReference fillRef2;
	private StyleReference effectRef;
	private StyleReference shadowRef;

	private boolean hasShadow = false;
	private boolean hasFill = false;
	private boolean hasPicture = false;
	private boolean hasTextFrame = false;
	private boolean hidden2 = false;
	private BlackWhiteMode autoFit = BlackWhiteMode.Automatic;
	private boolean hasLine = false;
	/**
	 * This one default instance is shared by every shape built from this builder unless
	 * setLineStyle replaces it.
	 */
	private TextProperties lineStyle = new TextProperties();

	public StyledShapeBuilder(UniqueKey id, String name) {
		super(id, name);
	}

	/**
	 * 提供一个几何Shap引用。默认为null。
	 * 
	 * @param val
	 *            {@link GeometryRef}几何Shap引用
	 * @return this对象
	 */
	public final StyledShapeBuilder setStyleRef(GeometryRef val) {
		styleRef = val;
		return this;
	}

	/**
	 * 提供Shape的自适应属性。默认为
	 * {@link com.lanrobex.office.powerpoint.common.elementprops.options.BlackWhiteMode#Automatic}
	 * （自适应）
	 * 
	 * @param val
	 *            自适应属性的枚举
	 * @return this对象
	 */
	public final StyledShapeBuilder setAutoFit(BlackWhiteMode val) {
		autoFit = val;
		return this;
	}

	/**
	 * 提供Shape的线条几何属性
	 * 
	 * @param val
	 *            线条几何引用
	 * @return this对象
	 */
	public final StyledShapeBuilder setLineStyle(TextProperties val) {
		lineStyle = val;
		return this;
	}

	/**
	 * 
	 * 提供Shape的填充引用对象
	 * 
	 * @param val
	 *            {@link StyleReference}填充引用对象
	 * @return this对象
	 */
	public final StyledShapeBuilder setFillRef(StyleReference val) {
		// Overloads rather than overrides ShapeBuilder.setFillRef and sets the StyledShape
		// fillRef. It therefore still works on builders whose RecordTypeChecker version throws.
		fillRef2 = val;
		return this;
	}

	/**
	 * 该属性用于说明Shape的默认填充。
	 * 
	 * @param defaultFill
	 *            null或者Shape的默认填充
	 * @return this对象
	 */
	public final StyledShapeBuilder setDefaultFill(BaseValue defaultFill) {
		this.defaultFill = defaultFill;
		return this;
	}

	/**
	 * 该属性用来提供Shape的效果集合。
	 * 
	 * @param val
	 *            Shape的效果集合。形式为返回{@link LineProperties}的 {@link StyleReference}对象。
	 * @return this对象
	 */
	public final StyledShapeBuilder setEffectRef(StyleReference val) {
		effectRef = val;
		return this;
	}

	/**
	 * 该属性用于说明Shape的阴影样式。
	 * 
	 * @param val
	 *            可以是null
	 * @return this对象
	 */
	public final StyledShapeBuilder setShadowRef(StyleReference val) {
		shadowRef = val;
		return this;
	}

	public StyledShape buildStyled(PPTContext context) {
		// Calls ShapeBuilder.build directly, so createShape must return a StyledShape or the cast
		// fails.
		StyledShape shape = (StyledShape) super.build(context);

		shape.hasShadow = hasShadow;
		shape.hasFill = hasFill;
		shape.hasPicture = hasPicture;
		shape.hasTextFrame = hasTextFrame;
		// hidden2 maps to hidden3 and stays separate from the base hidden flag set by setHidden.
		shape.hidden3 = hidden2;
		shape.defaultFill = defaultFill;
		shape.fillRef = fillRef2;
		shape.lineStyle = lineStyle;
		shape.effectRef = effectRef;
		shape.shadowRef = shadowRef;
		shape.autoFit = autoFit;
		shape.geometry = styleRef;
		// hasLine is stored on the shape as hasOutline.
		shape.hasOutline = hasLine;

		shape.autoFit = autoFit;

		return shape;
	}

	@Override
	public Shape build(PPTContext context) {
		// buildStyled is virtual here, so subclass overrides add their own fields on every build.
		return buildStyled(context);
	}
	/**
	 * 设置是否有线
	 * 
	 * @param hasLine
	 *            {@code true}或者{@code false}
	 * @return this对象
	 */
	public StyledShapeBuilder setHasLine(boolean hasLine) {
		// Not final, so that PictureShapeBuilder can refuse it.
		this.hasLine = hasLine;
		return this;
	}


	/**
	 * 设置是否有阴影
	 * 
	 * @param hasShadow
	 *            {@code true}或者{@code false}
	 * @return this对象
	 */
	public final StyledShapeBuilder setHasShadow(boolean hasShadow) {
		this.hasShadow = hasShadow;
		return this;
	}

	/**
	 * 设置是否有填充
	 * 
	 * @param hasFill
	 *            {@code true}或者{@code false}
	 * @return this对象
	 */
	public final StyledShapeBuilder setHasFill(boolean hasFill) {
		// Only sets the flag and does not check for a fill reference.
		this.hasFill = hasFill;
		return this;
	}

	/**
	 * 设置是否有图片
	 * 
	 * @param hasPicture
	 *            {@code true}或者{@code false}
	 * @return this对象
	 */
	public final StyledShapeBuilder setHasPicture(boolean hasPicture) {
		this.hasPicture = hasPicture;
		return this;
	}

	/**
	 * 设置是否有TextFrame
	 * 
	 * @param hasTextFrame
	 *            {@code true}或者{@code false}
	 * @return this对象
	 */
	public final StyledShapeBuilder setHasTextFrame(boolean hasTextFrame) {
		this.hasTextFrame = hasTextFrame;
		return this;
	}

	/**
	 * 设置是否隐藏
	 * 
	 * @param hidden
	 *            {@code true}或者{@code false}
	 * @return this对象
	 */
	public final StyledShapeBuilder setHidden2(boolean hidden) {
		this.hidden2 = hidden;
		return this;
	}
}
