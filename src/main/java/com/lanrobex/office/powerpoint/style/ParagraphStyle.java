/*
 * Resolves one paragraph's formatting from a text accessor. loadParagraph fetches the paragraph's
 * own properties and range and loads the matching span into a SpanStyle. findProperty falls back
 * to the level style chain for ids the paragraph lacks. applyTo pushes the bullet text settings
 * into the view host's text measurer, and getTabOffset computes the distance in pixels from a
 * position to the next tab stop.
 */
package com.lanrobex.office.powerpoint.style;

import android.util.Log;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.elementprops.TextAccessor;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ParagraphAlignment;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.RunStyleMapping;
import com.lanrobex.office.powerpoint.properties.TabList;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CapsType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.EffectType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineDecoration;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;
import com.lanrobex.office.powerpoint.view.text2.TextMeasurer;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

import java.util.ArrayList;
import java.util.List;

public final class ParagraphStyle extends ParagraphPropertiesGetterBase {
	public ParagraphStyle(LevelStyleChain chain) {
		this.chain = chain;
		this.spanStyle = new SpanStyle(chain);
	}

	/**
	 * With no tab list, stops are spaced every 376300 EMU from zero. For example, if that step
	 * converts to 40 pixels and the position is 100, current goes 40, 80, 120 and the result is
	 * 20.
	 */
	public final float getTabOffset(float position, ViewHost viewHost) {
		int index = 0;
		float current = 0.0F;
		ParagraphProperties.defaultValue();
		TabList tabList = getTabStops();
		
		List tabs = (ArrayList) tabList.getTabs();
		float result;
		if(tabs==null){
			// no tab stops: advance in default steps of 376300 EMU
			while(position > current){
				index += 376300;
				current = viewHost.emuToPixels(index);
			}
			result = current - position;
		}else{
			RunStyleMapping match;
			int count = tabs.size();
			// Stops are taken in list order. Once the list runs out, each further pass adds one
			// default step and leaves match null.
			do {
				if (index >= count) {
					match = null;
					current += viewHost.emuToPixels(376300);
				} else {
					match = (RunStyleMapping) tabs.get(index);
					current = viewHost.emuToPixels(match.getPosition());
				}
				index++;
			} while (position > current);
			float diff = current - position;
			float leftIndent = viewHost.emuToPixels(ParagraphProperties
					.defaultValue());
			// The gap is used only after a default stop or a centered stop, and only if it is at
			// least the converted default value; otherwise the converted default is returned.
			result = leftIndent;
			if ((match == null || match.getAlignment() == ParagraphAlignment.Center)
					&& !(diff < leftIndent)) {
				result = diff;
			}
		}
		return result;
	}

	public final int getStart() {
		return start;
	}

	@Override
	protected final Property findProperty(int id) {
		// loadParagraph must run first, because this dereferences paragraphProperties. A negative
		// indent under 203 is clamped to level 0 before the chain is asked.
		Property value = paragraphProperties.lookup(id);
		if (value == null) {
			IntProperty indent = (IntProperty) paragraphProperties.lookup(203);
			int level;
			if (indent != null) {
				level = indent.getValue();
				if (level < 0)
					level = 0;
			} else {
				level = 0;
			}
			value = chain.getParagraphProperty(level, id);
		}
		return value;
	} 

	public final void loadParagraph(TextAccessor textAccessor, int index) {
		paragraphProperties = (ParagraphProperties) textAccessor
				.getRunProperties(index, PropertyTypes.ParagraphProperties);
		if(paragraphProperties==null){
			Log.e("stop here!", "stop here");
		}
		// This comes after the assignment above because loadSpan calls getFirstLineIndent, which
		// reads paragraphProperties through findProperty.
		spanStyle.loadSpan(textAccessor, this, index);
		start = textAccessor.findStart(index, PropertyTypes.ParagraphProperties);
		this.end = start
				+ textAccessor.findEnd(start, PropertyTypes.ParagraphProperties);
	}

	public final void applyTo(ViewHost viewHost, PptContext context) {
		TextMeasurer measurer = viewHost.getTextMeasurer();
		// The style flags are reset to plain, so settings left by a previously applied span do not
		// carry over to the bullet.
		measurer.setBaselineShift(0.0D);
		measurer.setBold(false);
		measurer.setCapsMode(CapsType.None);
		measurer.setItalic(false);
		measurer.setUnderlineStyle(EffectType.None);

		int spacing;
		if (isAutoSpaced()) {
			spacing = spanStyle.resolveSpacing(context,ColorValue.BLACK);
		} else {
			spacing = getSpanLength(context);
		}
		measurer.setColor(spacing);

		final String bulletFont; 
		if (hasBulletFont()) {
			bulletFont = spanStyle.getLatinFontName2();
		} else {
			bulletFont = getBulletCharacter();
		}
		measurer.setFontName(bulletFont);
		measurer.setEmphasisType(LineDecoration.NONE);
		measurer.setColorIndex(0);
	}

	private LevelStyleChain chain;
	private SpanStyle spanStyle;
	private ParagraphProperties paragraphProperties;
	private int start;
	private int end;
}
