package com.lanrobex.office.powerpoint.format.props;

import com.lanrobex.office.powerpoint.elementprops.TextAccessor;
import com.lanrobex.office.powerpoint.style.LevelStyleChain;
import com.lanrobex.office.powerpoint.style.ParagraphStyle;

/**
 * The vertical spacing of a paragraph of a text box: the space before the
 * paragraph once loaded, the space after it once committed. The type is 1
 * for a share of the line height (in 1/100000), else the value is in
 * hundredths of a point.
 */
public final class ParagraphMetrics {
	private final ParagraphStyle style;
	private int indentType;
	private int indentValue;

	public ParagraphMetrics(LevelStyleChain chain) {
		style = new ParagraphStyle(chain);
	}

	/**
	 * Loading replaces any pending space-after with this paragraph's space-before.
	 */
	public final void loadParagraph(TextAccessor text, int index) {
		style.loadParagraph(text, index);
		indentType = style.getSpaceBeforeType();
		indentValue = style.getSpaceBefore();
	}

	/**
	 * Clears both values, so a query made before any load or commit yields no spacing.
	 */
	public final void reset() {
		indentType = 0;
		indentValue = 0;
	}

	/**
	 * Call this after laying out the paragraph, so that the next query returns its space after.
	 */
	public final void commit() {
		indentType = style.getSpaceAfterType();
		indentValue = style.getSpaceAfter();
	}

	public final int getIndentType() {
		return indentType;
	}

	public final int getIndentValue() {
		return indentValue;
	}
}
