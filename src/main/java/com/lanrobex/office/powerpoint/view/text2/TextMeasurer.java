/*
 * Holds the current text style and measures text with a TextPaint that is updated lazily. The
 * setters only record values and set bits in dirtyFlags. applyPendingStyle pushes those changes to
 * the paint, and then applyScaledSize or applyFullSize picks two thirds of the font size or the
 * full size when a baseline shift is set. Measuring and metric methods call one of these first, so
 * the paint's current size depends on the last call made. Small caps are measured run by run with
 * findRunEnd, in the same way TextDrawer draws them.
 */
package com.lanrobex.office.powerpoint.view.text2;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.lanrobex.office.powerpoint.properties.PropertyValues.CapsType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.EffectType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineDecoration;
import com.lanrobex.office.powerpoint.util2.Flag;

/**
 * Native paint holder.
 */
public final class TextMeasurer {

	private static final char[] probeChars = new char[] { 'a' };

	/**
	 * Finds the end of the run starting at startIdx whose characters either all
	 * equal or all differ from their upper case form. The flag receives
	 * whether the run already is upper case.
	 */
	public static int findRunEnd(final String optCaps,
			final CharSequence charSequence, int startIdx, int endIdx,
			final Flag storeSmallCap) {
		// The first char decides the run's kind: true if uppercasing leaves it unchanged, and a
		// surrogate counts together with the next unit when that unit is in range. The loops below
		// extend the run while the kind stays the same. Example: "abC" from 0 gives false, takes
		// 'b', stops at 'C' and returns 2. Callers must pass startIdx < endIdx and an optCaps
		// indexed like charSequence.
		boolean accum = false;
		char c = charSequence.charAt(startIdx);
		// Handle surrogate pairs...
		if (c >= 0xD800 && c <= 0xDFFF) {
			int nextIdx = startIdx + 1;
			if (nextIdx < endIdx) {
				accum = optCaps.charAt(startIdx) == charSequence
						.charAt(startIdx)
						&& optCaps.charAt(nextIdx) == charSequence
								.charAt(nextIdx);
				startIdx = nextIdx + 1;
			} else {
				accum = optCaps.charAt(startIdx) == charSequence
						.charAt(startIdx);
				startIdx = nextIdx;
			}
		} else {
			accum = optCaps.charAt(startIdx) == charSequence.charAt(startIdx);
			startIdx++;
		}
		if (storeSmallCap != null) {
			storeSmallCap.value = accum;
		}
		if (startIdx < endIdx) {
			if (accum) {
				while (startIdx < endIdx) {
					c = charSequence.charAt(startIdx);
					// Handle surrogate pairs...
					if (c >= 0xD800 && c <= 0xDFFF) {
						int nextIdx = startIdx + 1;
						if (nextIdx < endIdx) {
							accum = optCaps.charAt(startIdx) == charSequence
									.charAt(startIdx)
									&& optCaps.charAt(nextIdx) == charSequence
											.charAt(nextIdx);
							if (!accum) {
								break;
							}
							startIdx = nextIdx + 1;
						} else {
							accum = optCaps.charAt(startIdx) == charSequence
									.charAt(startIdx);
							if (!accum) {
								break;
							}
							startIdx = nextIdx;
						}
					} else {
						accum = optCaps.charAt(startIdx) == charSequence
								.charAt(startIdx);
						if (!accum) {
							break;
						}
						startIdx++;
					}
				}
			} else {
				while (startIdx < endIdx) {
					c = charSequence.charAt(startIdx);
					// Handle surrogate pairs...
					if (c >= 0xD800 && c <= 0xDFFF) {
						int nextIdx = startIdx + 1;
						if (nextIdx < endIdx) {
							accum = optCaps.charAt(startIdx) == charSequence
									.charAt(startIdx)
									&& optCaps.charAt(nextIdx) == charSequence
											.charAt(nextIdx);
							if (accum) {
								accum = false;
								break;
							}
							startIdx = nextIdx + 1;
						} else {
							accum = optCaps.charAt(startIdx) == charSequence
									.charAt(startIdx);
							if (accum) {
								accum = false;
								break;
							}
							startIdx = nextIdx;
						}
					} else {
						accum = optCaps.charAt(startIdx) == charSequence
								.charAt(startIdx);
						if (accum) {
							accum = false;
							break;
						}
						startIdx++;
					}
				}
			}
		} else {
			startIdx = endIdx;
		}
		return startIdx;
	}

	/**
	 * The size currently set on the paint, compared so that redundant setTextSize calls are
	 * skipped.
	 */
	private float appliedSize;
	/**
	 * The x-height cached by getXHeight; -1 forces a new measurement and is set whenever the
	 * typeface or size changes.
	 */
	private float cachedAscent;
	/**
	 * Bits: 0x01 font name; 0x02 bold, italic or caps mode; 0x04 font size or baseline shift; 0x08
	 * color.
	 */
	private byte dirtyFlags;
	private TextPaint paint;
	/**
	 * widthsA receives result widths and widthsB receives per-run widths, so measureWidths can
	 * fill one while reading the other. The ensure methods return a new, unstored array when more
	 * than 256 entries are needed.
	 */
	private final float[] widthsA = new float[256];
	private final float[] widthsB = new float[256];

	/**
	 * Writes one width per char of [startIdx, startIdx + count) into widthStore, starting at index
	 * 0.
	 */
	private void measureWidths(final CharSequence charSequence,
			final float[] widthStore, final int startIdx, final int count) {
		int endIdx = startIdx + count;
		if (capsMode == CapsType.None) {
			paint.getTextWidths(charSequence, startIdx, endIdx, widthStore);
		} else {
			String optCaps = TextDrawer.toUpperCaseSameLength(charSequence);
			if (capsMode == CapsType.All) {
				paint.getTextWidths(optCaps, startIdx, endIdx, widthStore);
			} else {
				float[] partialWidths = ensureWidthsB(count);
				Flag smallCap = new Flag();
				int runStart = startIdx;
				int idx = startIdx;
				int newIdx;
				while (idx < endIdx) {
					newIdx = findRunEnd(optCaps, charSequence, idx, endIdx,
							smallCap);
					idx = newIdx;
					if (smallCap.value) {
						paint.getTextWidths(optCaps, runStart, idx,
								partialWidths);
						for (int i = 0; i < (idx - runStart); i++) {
							// Converts an absolute index to a store position. Example: a run
							// starting at 5 with startIdx 3 fills entries from widthStore[2].
							widthStore[i + runStart - startIdx] = partialWidths[i];
						}
						runStart = idx;
					} else {
						float originalSize = paint.getTextSize();
						// Runs that were lowercase are measured at 72%, the same factor TextDrawer
						// draws them with.
						paint.setTextSize(0.72f * originalSize);
						paint.getTextWidths(optCaps, runStart, idx,
								partialWidths);
						for (int i = 0; i < (idx - runStart); i++) {
							widthStore[i + runStart - startIdx] = partialWidths[i];
						}
						paint.setTextSize(originalSize);
						runStart = idx;
					}
				}
			}
		}
	}

	private double baselineShift;
	private EffectType underlineStyle;
	private int color;
	private LineDecoration emphasisType;
	private boolean bold;
	private boolean italic;
	private CapsType capsMode;
	private String fontName;
	private int colorIndex;

	private float measurePrefixWidth(CharSequence str, int strLen) {
		String cheapStr = str.subSequence(0, strLen).toString();
		return measureStringWidth(cheapStr);
	}

	private float measureStringWidth(String str) {
		applyScaledSize();
		Rect bounds = new Rect();
		int strLen = str.length();
		String upperStr = TextDrawer.toUpperCaseSameLength(str);
		float totalWidth;
		// Small caps sums the run advances, while All uses the bounds width of the uppercased
		// text.
		if (capsMode != CapsType.All) {
			Flag smallCap = new Flag();
			int startIdx = 0;
			int idx = 0;
			float[] ww = ensureWidthsB(strLen);
			totalWidth = 0;
			while (idx < strLen) {
				idx = findRunEnd(upperStr, str, idx, strLen, smallCap);
				if (smallCap.value) {
					paint.getTextBounds(upperStr, startIdx, idx, bounds);
					final int len = idx - startIdx;
					paint.getTextWidths(upperStr, startIdx, startIdx + len, ww);
					float width = 0;
					for (int i = 0; i < len; i++) {
						width += ww[i];
					}
					totalWidth += width;
					startIdx = idx;
				} else {
					float originalSize = paint.getTextSize();
					paint.setTextSize(0.72f * originalSize);
					final int len = idx - startIdx;
					paint.getTextWidths(upperStr, startIdx, startIdx + len, ww);
					float width = 0;
					for (int i = 0; i < len; i++) {
						width += ww[i];
					}
					totalWidth += width;
					paint.setTextSize(originalSize);
					startIdx = idx;
				}
			}
		} else {
			paint.getTextBounds(upperStr, 0, strLen, bounds);
			totalWidth = bounds.width();
		}
		return totalWidth;
	}

	private final float[] ensureWidthsB(final int newSize) {
		return newSize > widthsB.length ? new float[newSize] : widthsB;
	}

	private final float[] ensureWidthsA(final int newSize) {
		return newSize > widthsA.length ? new float[newSize] : widthsA;
	}

	/**
	 * Sync the native paint instance with the changes since the last time this
	 * method is invoked.
	 */
	private void applyPendingStyle() {
		if (dirtyFlags != 0) {
			// Check for type face changes.
			if (((dirtyFlags & 0x01) == 0x01)
					|| ((dirtyFlags & 0x02) == 0x02)) {
				int tfStyle;
				if (bold) {
					tfStyle = italic ? Typeface.BOLD_ITALIC : Typeface.BOLD;
				} else {
					tfStyle = italic ? Typeface.ITALIC : Typeface.NORMAL;
				}
				Typeface typeface = Typeface.create(fontName, tfStyle);
				paint.setTypeface(typeface);
				// Keeps only the requested style bits that the created typeface lacks, and these
				// are then synthesized. Example: a request for BOLD_ITALIC that yields a BOLD
				// typeface leaves ITALIC, so the skew is -0.25 and fake bold is off.
				tfStyle &= ~(typeface.getStyle());
				if ((tfStyle & Typeface.BOLD) == Typeface.BOLD) {
					paint.setFakeBoldText(true);
				} else {
					paint.setFakeBoldText(false);
				}
				if ((tfStyle & Typeface.ITALIC) == Typeface.ITALIC) {
					paint.setTextSkewX(-0.25f);
				} else {
					paint.setTextSkewX(0);
				}
				cachedAscent = -1;
			}
			// Check for color change.
			if ((dirtyFlags & 0x08) == 0x08) {
				paint.setColor(color);
			}
			// Check for size change.
			if ((dirtyFlags & 0x04) == 0x04) {
				// This resets the paint to full size, and applyScaledSize reduces it again when a
				// shift is set.
				paint.setTextSize(fontSize);
				appliedSize = fontSize;
				cachedAscent = -1;
			}

			dirtyFlags = 0;
		}
	}

	/**
	 * Applies pending style changes and, with a shifted baseline, reduces the
	 * text size to two thirds of the font size.
	 */
	private void applyScaledSize() {
		applyPendingStyle();
		if (baselineShift != 0) {
			// Example: a font size of 18 gives 12.
			float desiredSize = fontSize * 2 / 3;
			if (appliedSize != desiredSize) {
				paint.setTextSize(desiredSize);
				appliedSize = desiredSize;
				cachedAscent = -1;
			}
		}
	}

	private void applyFullSize() {
		applyPendingStyle();
		// With a zero shift, the size pushed by applyPendingStyle is already the full size.
		if (baselineShift != 0) {
			if (appliedSize != fontSize) {
				paint.setTextSize(fontSize);
				appliedSize = fontSize;
			}
		}
	}

	/** Private fields. */
	private float fontSize;

	/** Constructor */
	public TextMeasurer() {
		// Private fields
		fontSize = 11;
		color = Color.BLACK;
		bold = false;
		italic = false;
		// Setting all four bits makes the first applyPendingStyle push the typeface, the size and
		// the color.
		dirtyFlags = 0xF;
		
		fontName = "Times New Roman";
		baselineShift = 0;
		emphasisType = LineDecoration.NONE;
		colorIndex = color;
		underlineStyle = EffectType.None;
		capsMode = CapsType.None;

		// Native styling...
		paint = new TextPaint();
		paint.setAntiAlias(true);
		applyPendingStyle();
	}

	public final float measureText(CharSequence seq) {
		float width;
		if (seq != null) {
			applyScaledSize();
			final int len = seq.length();
			float[] storeInto = ensureWidthsA(len);
			measureWidths(seq, storeInto, 0, len);
			width = 0;
			for (int i = 0; i < len; i++) {
				width += storeInto[i];
			}
		} else {
			width = 0;
		}
		return width;
	}

	public final float measurePrefix(CharSequence seq, int endIndex) {
		float width;
		if (seq != null) {
			if (capsMode == CapsType.None) {
				applyScaledSize();
				Rect bounds = new Rect();
				final int startIndex = 0;
				int endIdx = startIndex + endIndex;
				String subStr = seq.subSequence(0, endIndex).toString();
				// With no caps, the width is the ink bounds of the prefix, so it can differ from
				// the summed advances that measureText returns.
				paint.getTextBounds(subStr, 0, endIdx, bounds);
				width = bounds.width();
			} else {
				width = measurePrefixWidth(seq, endIndex);
			}
		} else {
			width = 0;
		}
		return width;
	}

	public final float measureRange(CharSequence seq, int startIndex,
			int endIndex) {
		float width;
		if (seq != null) {
			applyScaledSize();
			// Assumes startIndex <= endIndex.
			final int len = endIndex - startIndex;
			float[] widths = ensureWidthsA(len);
			measureWidths(seq, widths, startIndex, len);
			width = 0;
			for (int i = 0; i < len; i++) {
				width += widths[i];
			}
		} else {
			width = 0;
		}
		return width;
	}

	public final float measureString(String str) {
		float width;
		if (str != null) {
			if (capsMode == CapsType.None) {
				applyScaledSize();
				Rect bounds = new Rect();
				int endIdx = str.length();
				paint.getTextBounds(str, 0, endIdx, bounds);
				width = bounds.width();
			} else {
				width = measureStringWidth(str);
			}
		} else {
			width = 0;
		}
		return width;
	}

	public final TextPaint getPaint() {
		applyScaledSize();
		return paint;
	}

	public final void setBaselineShift(double baselineShift) {
		if (this.baselineShift != baselineShift) {
			// A shift change sets the size bit because a return to zero shift needs the paint
			// reset to full size, which applyScaledSize alone does not do.
			dirtyFlags |= 0x04;
			this.baselineShift = baselineShift;
		}
	}

	public final void setFontSize(float fontSize) {
		if (this.fontSize != fontSize) {
			dirtyFlags |= 0x04;
			this.fontSize = fontSize;
		}
	}

	public final void setColor(final int color) {
		if (this.color != color) {
			dirtyFlags |= 0x08;
			this.color = color;
		}
	}

	public final void setEmphasisType(LineDecoration emphasisType) {
		this.emphasisType = emphasisType;
	}

	public final void setCapsMode(CapsType capsMode) {
		if (this.capsMode != capsMode) {
			// A caps change sets the typeface bit, so the typeface is rebuilt on the next apply.
			dirtyFlags |= 0x02;
			this.capsMode = capsMode;
		}
	}

	public final void setUnderlineStyle(EffectType underlineStyle) {
		// No dirty bit is set, since TextDrawer draws the underline itself and the paint does not.
		this.underlineStyle = underlineStyle;
	}

	public final void setBold(boolean bold) {
		if (this.bold != bold) {
			dirtyFlags |= 0x02;
			this.bold = bold;
		}
	}

	public final float getAscent() {
		applyScaledSize();
		// Negated to give a positive distance above the baseline, measured at the reduced size.
		return -paint.getFontMetrics().ascent;
	}

	public final void setColorIndex(int colorIndex) {
		this.colorIndex = colorIndex;
	}

	public final void setFontName(String fontName) {
		if (fontName == null) {
			// A null name falls back to the constructor's default font name.
			fontName = "Times New Roman";
		}
		if (this.fontName.compareTo(fontName) != 0) {
			dirtyFlags |= 0x01;
			this.fontName = fontName;
		}
	}

	public final void setItalic(boolean italic) {
		if (this.italic != italic) {
			dirtyFlags |= 0x02;
			this.italic = italic;
		}
	}

	public final float getDescent() {
		applyScaledSize();
		return paint.getFontMetrics().descent;
	}

	public final float getFullTop() {
		// Full-size metrics leave the paint at full size until the next reduced-size call.
		applyFullSize();
		return -paint.getFontMetrics().top;
	}

	public final float getFullAscent() {
		applyFullSize();
		return -paint.getFontMetrics().ascent;
	}

	public final float getFullDescent() {
		applyFullSize();
		return paint.getFontMetrics().descent;
	}

	public final float getFullBottom() {
		applyFullSize();
		return paint.getFontMetrics().bottom;
	}

	public final float getXHeight() {
		applyScaledSize();
		float resultValue;
		if (cachedAscent >= 0) {
			resultValue = cachedAscent;
		} else {
			float ratio = -0.57f;
			Rect bounds = new Rect();
			paint.getTextBounds(probeChars, 0, 1, bounds);
			resultValue = -bounds.top;
			// The value is the height of 'a' above the baseline. When it is zero or less, 0.57 of
			// the ascent is used instead: an ascent of -20 gives 11.4.
			if (-bounds.top > 0) {
				cachedAscent = -bounds.top;
			} else {
				resultValue = ratio * paint.getFontMetrics().ascent;
				cachedAscent = resultValue;
			}
		}
		return resultValue;
	}

	/** Queries the color previously set by {@link #setColor(int)}. */
	public final int getColor() {
		return this.color;
	}

	public final float getFontSize() {
		return fontSize;
	}

	public final CapsType getCapsMode() {
		return this.capsMode;
	}

	public final boolean isCapsEnabled() {
		return this.capsMode != CapsType.None;
	}

	public final double getBaselineShift() {
		return baselineShift;
	}

	public final EffectType getUnderlineStyle() {
		return underlineStyle;
	}

}
