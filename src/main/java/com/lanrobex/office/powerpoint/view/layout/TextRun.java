/*
 * Leaf layout node for a run of text. Its length and metrics are set from outside through setters
 * and read back by the layout, and it supplies no cursor of its own.
 */
package com.lanrobex.office.powerpoint.view.layout;

public final class TextRun extends LayoutNode {
	protected int length;

	protected int width;
	/**
	 * widthLastSpaces and lengthWithoutSpaces are stored apart from width and length. Only
	 * lengthWithoutSpaces has a getter, and both appear in toString.
	 */
	protected int widthLastSpaces;
	protected int height;
	protected int baselineOffset;

	protected int lengthWithoutSpaces;

	/**
	 * May be null; toString then prints the word null.
	 */
	protected BulletInfo listItemInfo;

	/**
	 * Always returns null, so positions inside a run are not resolved to a cursor here.
	 */
	@Override
	public final Cursor cursorAt(final int position) {
		return null;
	}

	@Override
	public final int getLength() {
		return this.length;
	}

	@Override
	public final int getHeight() {
		return this.height;
	}

	@Override
	public final int getWidth() {
		return this.width;
	}

	public final int getBaselineOffset() {
		return this.baselineOffset;
	}

	public final void setWidth(final int width) {
		this.width = width;
	}

	public final void setHeight(final int height) {
		this.height = height;
	}

	public final void setBaselineOffset(final int value) {
		this.baselineOffset = value;
	}

	public final void setListItemInfo(final BulletInfo value) {
		this.listItemInfo = value;
	}

	public final BulletInfo getListItemInfo() {
		return this.listItemInfo;
	}

	/**
	 * The length of the text in this run without counting spaces.
	 */
	public final int getLengthWithoutSpaces() {
		return this.lengthWithoutSpaces;
	}

	public final void setLengthWithoutSpaces(final int value) {
		this.lengthWithoutSpaces = value;
	}

	public final void setWidthLastSpaces(final int value) {
		this.widthLastSpaces = value;
	}

	public final void setLength(final int length) {
		this.length = length;
	}

	/**
	 * Prints every field by reading the fields directly rather than through the getters.
	 */
	@Override
	public final String toString() {
		final StringBuilder outParam = new StringBuilder();
		outParam.append(this.getClass().getSimpleName()).append(
				" attributes[");
		outParam.append("(length=").append(this.length).append(")");
		outParam.append("(lengthWithouSpaces=").append(
				this.lengthWithoutSpaces).append(")");
		outParam.append("(width=").append(this.width).append(")");
		outParam.append("(widthLastSpaces=").append(
				this.widthLastSpaces).append(")");
		outParam.append("(height=").append(this.height).append(")");
		outParam.append("(baselineOffset=").append(
				this.baselineOffset).append(")");
		outParam.append("(_listItemInfo=").append(
				this.listItemInfo == null ? "null" : this.listItemInfo
						.toString()).append(")");

		return outParam.append("]").toString();
	}

}
