/*
 * Draws a run of text and its underline on a Canvas, using the styling and metrics of a shared
 * TextMeasurer. drawText takes one of three paths: plain text with its baseline moved by shift
 * times font size, all-caps text drawn from an uppercased copy, or small caps split into runs by
 * TextMeasurer.findRunEnd. drawDecoration applies the metric-based baseline shift and draws only
 * the underline. setCanvas must be called before any drawing method, since each one dereferences
 * the stored canvas.
 */
package com.lanrobex.office.powerpoint.view.text2;

import com.google.common.base.Preconditions;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.lanrobex.office.powerpoint.properties.PropertyValues.CapsType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.EffectType;
import com.lanrobex.office.powerpoint.util2.Flag;

public final class TextDrawer {
	
	/**
	 * This paint is separate from the measurer's text paint, so setting the underline color and
	 * stroke here does not change how glyphs are drawn.
	 */
	private Paint paint;
	private TextMeasurer measurer;
	
	public TextDrawer(final TextMeasurer textMeasurer) {
		measurer = Preconditions.checkNotNull(textMeasurer);
		paint = new Paint();
	}
	
	private float computeStrokeWidth() {
		// A sixth of the descent, but at least one pixel.
		float strokeWidth;
		// Example: a descent of 9 gives 1.5, while a descent of 4 gives about 0.67, which is
		// raised to 1.
		if ((strokeWidth = measurer.getDescent() / 2 / 3) < 1) {
			strokeWidth = 1;
		}
		paint.setStrokeWidth(strokeWidth);
		return strokeWidth;
	}

	private void drawUnderline(float runWidth, float startX, float baseline) {
		float ity, s;
		paint.setColor(measurer.getColor());

		switch (measurer.getUnderlineStyle()) {
		case Single:
			// The single line sits half the x-height above the baseline, which may already be
			// shifted.
			ity = baseline - measurer.getXHeight() / 2;
			s = computeStrokeWidth();

			paint.setStyle(Paint.Style.STROKE);
			canvas.drawLine(startX, ity, startX + runWidth, ity, paint);
			break;
			
		case Double:
			float r = measurer.getXHeight() / 2;
			float sw = computeStrokeWidth();

			paint.setStyle(Paint.Style.STROKE);

			// Example: an x-height of 10 and a stroke of 1.5 place the lines at baseline - 6.5 and
			// baseline - 3.5, 1.5 on each side of the single-line position.
			float y1 = baseline - (r + sw);
			canvas.drawLine(startX, y1, startX + runWidth, y1, paint);

			float y2 = y1 + 2 * sw;
			canvas.drawLine(startX, y2, startX + runWidth, y2, paint);
			break;

		default:
			// Do nothing for other cases.
			break;
		}
	}

	public final void drawDecoration(float startX, float baseline, float runWidth) {
		// Add the baseline shift in position...
		double baselineShift = measurer.getBaselineShift();
		if (baselineShift > 0) {
			// The ascent is read at the reduced size and the top at full size. Example: ascent 8,
			// top 14 and shift 0.3 add 0.3 * (8 - 14) = -1.8, which moves the baseline upward.
			baseline += baselineShift * (measurer.getAscent() - measurer.getFullTop());
		} else if (baselineShift < 0) {
			baseline += baselineShift * (measurer.getDescent() - measurer.getFullBottom());
		}
		// Draw underline if necessary...
		if (measurer.getUnderlineStyle() != EffectType.None) {
			drawUnderline(runWidth, startX, baseline);
		}
	}

	private Canvas canvas;

	public final void setCanvas(final Canvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * Uppercases one char at a time so the result keeps the input's length and indices.
	 * String.toUpperCase can change the length, for example turning ß into SS.
	 */
	static String toUpperCaseSameLength(CharSequence text) {
		char[] chars = text.toString().toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = Character.toUpperCase(chars[i]);
		}
		return new String(chars);
	}

	public final void drawText(CharSequence charSequence, int count, float startX, float baseline) {
		if (charSequence != null) {
			if (measurer.isCapsEnabled()) {
				// Add the baseline shift in position...
				double baselineShift = measurer.getBaselineShift();
				if (baselineShift > 0) {
					baseline += baselineShift * (measurer.getAscent() - measurer.getFullTop());
				} else if (baselineShift < 0) {
					baseline += baselineShift * (measurer.getDescent() - measurer.getFullBottom());
				}
				// The paint is fetched after the metric queries because getFullTop and
				// getFullBottom leave it at full size, and getPaint restores the reduced size.
				final TextPaint paint = measurer.getPaint();
				String optCaps = toUpperCaseSameLength(charSequence);
				if (measurer.getCapsMode() != CapsType.All) {
					float[] partialWidths = new float[0 + count];
					Flag smallCap = new Flag();
					int runStart = 0;
					int idx = 0;
					float drawX = startX;
					int newIdx;
					while (idx < count) {
						// Example: "Hello" yields "H" with the flag true, drawn at full size, and
						// then "ELLO" with the flag false, drawn at 72% size.
						newIdx = TextMeasurer.findRunEnd(optCaps, charSequence, idx, count, smallCap);
						idx = newIdx;
						float partialWidth = 0.0f;
						if (smallCap.value) {
							final int partialCount = idx - runStart;
							paint.getTextWidths(optCaps, runStart, runStart + partialCount, partialWidths);
							for (int i = 0; i < partialCount; i++) {
								partialWidth += partialWidths[i];
							}
							canvas.drawText(optCaps, runStart, idx, drawX, baseline, paint);
							drawX += partialWidth;
							runStart = idx;
						} else {
							float originalSize = paint.getTextSize();
							paint.setTextSize(0.72f * originalSize);
							final int partialCount = idx - runStart;
							paint.getTextWidths(optCaps, runStart, runStart + partialCount, partialWidths);
							for (int i = 0; i < partialCount; i++) {
								partialWidth += partialWidths[i];
							}
							canvas.drawText(optCaps, runStart, idx, drawX, baseline, paint);
							drawX += partialWidth;
							// The size is restored so that the shared paint leaves each run at its
							// original size.
							paint.setTextSize(originalSize);
							runStart = idx;
						}
					}
					final float width = drawX - startX;
					if (measurer.getUnderlineStyle() != EffectType.None) {
						drawUnderline(width, startX, baseline);
					}
				} else {
					canvas.drawText(optCaps, 0, count, startX, baseline, paint);
					if (measurer.getUnderlineStyle() != EffectType.None) {
						drawUnderline(measurer.measurePrefix(optCaps, count), startX, baseline);
					}
				}
			} else {
				// Example: a shift of 0.3 at font size 20 raises the baseline by 6.
				baseline -= measurer.getBaselineShift() * measurer.getFontSize();
				// Native drawing call
				final TextPaint paint = measurer.getPaint();
				canvas.drawText(charSequence, 0, count, startX, baseline, paint);
				// Underline...
				if (measurer.getUnderlineStyle() != EffectType.None) {
					drawUnderline(measurer.measurePrefix(charSequence, count), startX, baseline);
				}
			}

		}
	}

}
