/*
 * Resolves one text span's character formatting and applies it to the view host's text measurer.
 * findProperty tries the span's own properties first, then the level style chain, then
 * BasicPropertyTypes.INSTANCE. The level for the chain comes from the owning paragraph's
 * first-line indent. loadSpan must run before any getter.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.elementprops.TextAccessor;
import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;
import com.lanrobex.office.powerpoint.view.text2.TextMeasurer;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

public final class SpanStyle extends SpanPropertiesGetterBase {
	public SpanStyle(LevelStyleChain chain) {
		this.defaultProperties = BasicPropertyTypes.INSTANCE;
		this.chain = chain;
	}

	public final int getEnd() {
		return endIndex;
	}

	@Override
	protected final Property findProperty(int id) {
		Property value = spanProperties.lookup(id);
		if (value == null) {
			value = chain.getLevelProperty(startIndex, id);
		}
		return value == null ? defaultProperties.lookup(id) : value;
	}

	public final void loadSpan(TextAccessor textAccessor,
			ParagraphStyle paragraph, int index) {
		spanProperties = (BasicPropertyTypes) textAccessor.getRunProperties(index,
				PropertyTypes.SpanProperties);
		startIndex = paragraph.getFirstLineIndent();

		// endIndex is inclusive: a span that starts at 10 with a run length of 5 ends at 14.
		endIndex = index + textAccessor.findEnd(index, PropertyTypes.SpanProperties) - 1;
		this.index = index;
	}

	public final void applyTo(ViewHost viewHost, PptContext context) {
		TextMeasurer measurer = viewHost.getTextMeasurer();
		// The baseline amount is divided by 100000; for example, 30000 gives a shift of 0.3.
		measurer.setBaselineShift((double) (getBaseline2() / 1000.0F / 100.0F));
		measurer.setBold(isBold2());
		measurer.setCapsMode(getCapsType2());
		measurer.setItalic(isItalic2());
		measurer.setUnderlineStyle(getStrikeThroughType2());
		measurer.setColor(resolveSpacing(context,ColorValue.BLACK));
		// The font size amount goes through the view host's conversion from hundredths to pixels.
		measurer.setFontSize(viewHost.toPixelsFromHundredths(getFontSize2()));
		measurer.setFontName(getEastAsianFontName2());
		measurer.setEmphasisType(getUnderlineType2());
		// The color index slot receives resolveLeading's RGB result, with black as the default for
		// a NONE color.
		measurer.setColorIndex(resolveLeading(context,ColorValue.BLACK));
	}

	public final int getIndex() {
		return index;
	}

	private LevelStyleChain chain;
	private BasicPropertyTypes spanProperties;
	private BasicPropertyTypes defaultProperties;
	private int startIndex;
	private int endIndex;
	private int index;
}
