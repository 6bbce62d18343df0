/*
 * Breaks one paragraph of text into lines. It first works out the paragraph's margins and line
 * spacing. On the first line it sets up a bullet or list number. It then fills each line span by
 * span, measuring words with the view's text measurer and wrapping at spaces or tabs. Each
 * finished line becomes a TextRun holding its length, its width with and without trailing spaces,
 * its height and its baseline offset, and is added through the layout node's cursor. The
 * bulletInfo field outlives a call, so the next paragraph laid out by the same instance continues
 * the numbering.
 */
package com.lanrobex.office.powerpoint.textlayout;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.elementprops.TextAccessor;
import com.lanrobex.office.powerpoint.properties.BulletStyle;
import com.lanrobex.office.powerpoint.properties.EnumPropertyValue;
import com.lanrobex.office.powerpoint.properties.IdentityValue;
import com.lanrobex.office.powerpoint.style.LevelStyleChain;
import com.lanrobex.office.powerpoint.style.ParagraphStyle;
import com.lanrobex.office.powerpoint.style.SpanStyle;
import com.lanrobex.office.powerpoint.util2.BulletUtils;
import com.lanrobex.office.powerpoint.view.layout.BulletInfo;
import com.lanrobex.office.powerpoint.view.layout.Cursor;
import com.lanrobex.office.powerpoint.view.layout.LayoutNode;
import com.lanrobex.office.powerpoint.view.layout.TextRun;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

final class LineBreaker {
	private PptContext textProperties;
	ViewHost viewContext;
	/**
	 * Start of the paragraph in the text; with charCount it gives the end index that every line
	 * scans up to, while the local position moves on line by line.
	 */
	int startIndex;
	int charCount;
	int lineWidth;
	/**
	 * Width for the first line, after both margins and any bullet offset; indentWidth is the width
	 * for later lines, which leave out marginEnd.
	 */
	float remainingWidth;
	float indentWidth;
	// 一段之上/下，可能是unit gu，也可能是占行数
	private float spaceBeforeScale;
	private float spaceAfterScale;

	private int lineHeight;
	private int baseline;
	private int marginStart, marginMiddle, marginEnd;
	private int spacingType;
	private float spacingValue;

	private int spaceBeforeType;
	private int spaceAfterType;

	/**
	 * Count and width of the spaces and newlines after the last placed word or tab on the line
	 * being built; they count in the line length but are left out of its alignment width.
	 */
	private int trailingSpaces;
	private float trailingSpaceWidth;
	public boolean done;

	TextAccessor paragraphSource;
	/**
	 * True while nothing placed on the current line blocks a forced break; a span's final fit
	 * state carries into the next span of the same line.
	 */
	private boolean wrapAllowed;
	private int descent;

	/**
	 * Width taken by the span just scanned, added to the line's used width.
	 */
	private float lastWidth;

	private ParagraphStyle spacingHolder;
	private SpanStyle tabStopHolder;
	/**
	 * List info of the last paragraph this instance laid out; it is kept between calls so
	 * numbering continues, and becomes null after a paragraph whose bullet is an IdentityValue.
	 */
	private BulletInfo bulletInfo = null;

	/**
	 * Lays out the length characters starting at position, inserting one TextRun per line at
	 * cursor index position - paraStart; it loops until the line lengths add up to length, so each
	 * line must take at least one character.
	 */
	public final void layoutLines(LayoutNode cursor, PptContext textProperties, LevelStyleChain defaultStyle,
			TextAccessor source, int paraStart, int position, int length, int width, ViewHost view) {
		spacingHolder = new ParagraphStyle(defaultStyle);
		tabStopHolder = new SpanStyle(defaultStyle);
		this.textProperties = textProperties;
		startIndex = position;
		lineWidth = width;
		viewContext = view;
		paragraphSource = source;
		done = false;
		charCount = length;
		spacingHolder.loadParagraph(source, position);
		Cursor paraIt = cursor.cursorAt(position - paraStart);
		spacingType = spacingHolder.getLineSpacingType();
		int off = spacingHolder.getLineSpacingValue();
		// Type 1 is a multiple scaled by 100000 (150000 becomes 1.5 lines); any other type is an
		// absolute size in hundredths, turned into pixels.
		if (spacingType == 1) {
			spacingValue = off / 100000f;
		} else {
			spacingValue = viewContext.toPixelsFromHundredths(off);
		}
		marginStart = spacingHolder.getLevel();
		marginMiddle = spacingHolder.getLeftMargin();
		marginEnd = spacingHolder.getRightMargin();
		remainingWidth = lineWidth - viewContext.emuToPixels(marginStart + marginMiddle + marginEnd);
		indentWidth = lineWidth - viewContext.emuToPixels(marginStart + marginMiddle);
		// Smallest width a line may have, 16 EMU in pixels. When the margins leave less, they are
		// relaxed in steps: the left margin is dropped, then marginStart is pulled back so later
		// lines get exactly this width, then marginEnd is cut so the first line does too.
		float pix = viewContext.emuToPixels(16);
		if (pix < lineWidth) {
			if (indentWidth < pix || remainingWidth < pix) {
				if (marginMiddle > 0) {
					indentWidth = lineWidth - viewContext.emuToPixels(marginStart);
					remainingWidth = lineWidth - viewContext.emuToPixels(marginStart + marginEnd);
				}
			}

			if (indentWidth < pix) {
				indentWidth = pix;
				marginStart = viewContext.pixelsToEmu(lineWidth - pix);
				if (marginEnd > 0) {
					remainingWidth = lineWidth - viewContext.emuToPixels(marginStart + marginEnd);
				}
			}
			if (remainingWidth < pix) {
				remainingWidth = pix;
				// Makes marginStart + marginEnd equal lineWidth - pix in EMU, so the first-line
				// offset matches the clamped width.
				marginEnd = viewContext.pixelsToEmu(lineWidth - pix) - marginStart;
			}
		}

		int paraOffset = 0;
		boolean first = true;
		while (paraOffset < charCount) {
			TextRun lineElement = new TextRun();
			tabStopHolder.loadSpan(paragraphSource, spacingHolder, position);
			// Only the first line of a paragraph longer than one character sets up the bullet; a
			// one-character paragraph leaves bulletInfo as the previous paragraph left it.
			if (first && charCount > 1) {
				{
					BulletStyle bullet = spacingHolder.getDefaultTabs();
					// The numbering of the previous paragraph decides the counter of this one.
					BulletInfo current;
					if (!(bullet instanceof IdentityValue)) {
						current = new BulletInfo();
						int level = spacingHolder.getFirstLineIndent();
						if (bullet instanceof EnumPropertyValue) {
							int numbering = ((EnumPropertyValue) bullet).getIndex();
							// One counter per level up to this one; levels that the previous list
							// does not cover stay 0.
							int[] newArray = new int[level + 1];
							if(bulletInfo != null) {
								if(bulletInfo.numbering == null) {
									// Previous is bullet list, and current is numbered list.
									newArray[level] = numbering;
								} else if(level > bulletInfo.numbering.length - 1) {
									// Previous numbered list has lower level
									System.arraycopy(bulletInfo.numbering, 0, newArray, 0, bulletInfo.numbering.length);
									// For example, previous [2], level 1 and start 1 give [2, 1].
									newArray[level] = numbering;
								} else {
									// Previous numbered list has higher/equal level
									System.arraycopy(bulletInfo.numbering, 0, newArray, 0, level);
									// Continues the previous counter at this level unless the
									// start index is larger, and drops deeper levels. For example,
									// previous [1, 3], level 1 and start 1 give [1, 4].
									newArray[level] = Math.max(numbering, bulletInfo.numbering[level] + 1);
								}
							} else {
								// Previous is not bullet or numbered list.
								newArray[level] = numbering;
							}
							current.numbering = newArray;
						}
					} else {
						current = null;
					}
					bulletInfo = current;
				}
				// The bullet offset narrows the first line and is added to marginEnd, which the
				// first line uses with marginStart as its start offset.
				if (bulletInfo != null) {
					lineElement.setListItemInfo(bulletInfo);
					float bulletOffset = BulletUtils.computeBulletOffset(bulletInfo, viewContext,
							spacingHolder);
					remainingWidth = remainingWidth - bulletOffset;
					marginEnd = viewContext.pixelsToEmu(bulletOffset) + marginEnd;
				}
			}
			// Layout the line.
			{
				float avail;
				float offset;
				// The first line starts after marginStart + marginEnd and gets remainingWidth;
				// later lines start after marginStart only and get indentWidth.
				if (first) {
					avail = remainingWidth;
					offset = viewContext.emuToPixels(marginStart + marginEnd);
				} else {
					avail = indentWidth;
					offset = viewContext.emuToPixels(marginStart);
				}
				int lineLength = 0;
				float usedWidth = 0;
				float lineAscent = 0;
				float lineDescent = 0;
				trailingSpaces = 0;
				trailingSpaceWidth = 0;
				wrapAllowed = true;
				// end is the paragraph end, fixed for all lines, while position is where this line
				// starts.
				int end = startIndex + charCount;
				int i;
				for (i = position; i < end;) {
					tabStopHolder.loadSpan(paragraphSource, spacingHolder, i);
					// Characters from i to the span's last index, cut at the paragraph end.
					int n = tabStopHolder.getEnd() - i + 1;
					if (n > end - i) {
						n = end - i;
					}
					// The span's style is applied to the view before any of its text is measured.
					tabStopHolder.applyTo(viewContext, textProperties);
					CharSequence text = paragraphSource.substring(i, n);
					int count;
					// w is the room left on the line; w3 is the x where the span starts, from
					// which the next tab stop is found.
					float w = avail - usedWidth;
					float w3 = usedWidth + offset;
					{
						int textLength = text.length();
						int j = 0;
						// fit stays true until something is placed with more of the span after it.
						// A word or tab that does not fit is forced onto the line only while fit
						// is true; otherwise the line ends before it.
						boolean fit = wrapAllowed;
						float textWidth = 0;
						// Take as much of the span as the remaining width allows.
						scan: while (true) {
							if (j < textLength) {
								if (text.charAt(j) == '\t') {
									float tabWidth = spacingHolder.getTabOffset(w3 + textWidth, viewContext);
									int start = j + 1;
									// A tab that fits is placed, and the spaces and newlines right
									// after it are absorbed as trailing space even if they run
									// past the width.
									if (textWidth + tabWidth <= w) {
										textWidth += tabWidth;
										trailingSpaceWidth = 0;
										trailingSpaces = 0;
										if (start < textLength) {
											fit = false;
										}
										for (j = start; j < textLength; j++) {
											char ch = text.charAt(j);
											if (ch != ' ' && ch != '\n') {
												break;
											}
										}
										if (j > start) {
											float spaceWidth = viewContext.getTextMeasurer().measureRange(text, start, j);
											trailingSpaceWidth += spaceWidth;
											trailingSpaces += j - start;
											textWidth += spaceWidth;
											continue;
										}
										j = start;
										continue;
									}
									// A tab that overflows is still placed when nothing blocks it,
									// together with its following spaces; the line then ends
									// before the next non-space character.
									if (fit) {
										trailingSpaceWidth = 0;
										trailingSpaces = 0;
										textWidth += tabWidth;
										for (j = start; j < textLength; j++) {
											char ch = text.charAt(j);
											if (ch != ' ' && ch != '\n') {
												if (j > start) {
													float spaceWidth = viewContext.getTextMeasurer().measureRange(text, start, j);
													trailingSpaceWidth += spaceWidth;
													trailingSpaces += j - start;
													textWidth += spaceWidth;
												} else {
													j = start;
												}
												lastWidth = textWidth;
												wrapAllowed = fit;
												break scan;
											}
										}
										j = start;
										continue;
									}
								} else {
									// Find word break.
									int textEnd = text.length();
									int wordEnd = j;
									do {
										if (wordEnd >= textEnd) {
											wordEnd = -1;
											break;
										}
										char ch = text.charAt(wordEnd);
										if (ch == ' ' || ch == '\t' || ch == '\n') {
											break;
										}
										wordEnd++;
									} while (wordEnd < textEnd);
									if (wordEnd == -1) {
										wordEnd = textLength;
									}
									// j sits on a space or newline; the run is consumed with no
									// width check, so spaces never wrap to the next line.
									if (wordEnd <= j) {
										// A run of spaces.
										if (j < textLength) {
											fit = false;
										}
										int k;
										for (k = j; k < textLength; k++) {
											char ch = text.charAt(k);
											if (ch != ' ' && ch != '\n') {
												break;
											}
										}
										if (k > j) {
											float spaceWidth = viewContext.getTextMeasurer().measureRange(text, j, k);
											trailingSpaceWidth += spaceWidth;
											trailingSpaces += k - j;
											j = k;
											textWidth += spaceWidth;
										}
										continue;
									}
									float wordWidth = 0;
									if (textWidth < w) {
										wordWidth = viewContext.getTextMeasurer().measureRange(text, j, wordEnd);
									}
									// For example, with w = 100 and textWidth = 60, a 30-wide word
									// fits and ends at 90; its following spaces become the new
									// trailing run.
									if (textWidth + wordWidth <= w) {
										textWidth += wordWidth;
										trailingSpaceWidth = 0;
										trailingSpaces = 0;
										if (wordEnd < textLength) {
											fit = false;
										}
										for (j = wordEnd; j < textLength; j++) {
											char ch = text.charAt(j);
											if (ch != ' ' && ch != '\n') {
												break;
											}
										}
										if (j > wordEnd) {
											float spaceWidth = viewContext.getTextMeasurer().measureRange(text, wordEnd, j);
											trailingSpaceWidth += spaceWidth;
											trailingSpaces += j - wordEnd;
											textWidth += spaceWidth;
											continue;
										}
										j = wordEnd;
										continue;
									}
									// Measures from the span start one character at a time,
									// keeping the first character even if it alone is wider than
									// w, so the line takes something.
									if (fit) {
										// A word wider than the line is broken between characters.
										j = 0;
										float fitWidth = 0;
										for (; j < wordEnd; j++) {
											float charWidth = viewContext.getTextMeasurer().measureRange(text, j, j + 1);
											if (fitWidth + charWidth > w && j > 0) {
												break;
											}
											fitWidth += charWidth;
										}
										lastWidth = fitWidth;
										break;
									}
								}
							}
							// Reached at the span's end, or when a word or tab does not fit and
							// the line is blocked; j then marks where the line stops.
							lastWidth = textWidth;
							wrapAllowed = fit;
							break;
						}
						count = j;
					}

					lineLength += count;
					usedWidth += lastWidth;

					// Only spans that put characters on the line affect its ascent and descent.
					if (count > 0) {
						lineAscent = Math.max(viewContext.getTextMeasurer().getAscent(), lineAscent);
						lineDescent = Math.max(viewContext.getTextMeasurer().getDescent(), lineDescent);
					}
					// A span cut short ends the line; its remainder starts the next line.
					if (count < n) {
						break;
					}
					i += n;
				}
				// With ascent 16 and descent 4, a multiple of 0.8 gives f = 16 and ascent 12,
				// tightening above the text. An exact 30 gives f = 30 and ascent 26, so the extra
				// space goes above the text.
				float fontHeight = lineDescent + lineAscent;
				float baseLineHeight = fontHeight - lineAscent;
				float f;
				if (spacingType == 1) {
					f = fontHeight * spacingValue;
					if (spacingValue < 1) {
						lineAscent = f - baseLineHeight;
					}
				} else {
					// If type is space, it's plain value
					f = Math.max(spacingValue, fontHeight);
					lineAscent = f - baseLineHeight;
				}

				// Space before goes on the paragraph's first line only, raising both height and
				// baseline; as a percentage it scales f, so f = 24 with 50000 adds 12.
				if (first) {
					spaceBeforeType = spacingHolder.getSpaceBeforeType();
					int spaceBefore = spacingHolder.getSpaceBefore();
					if (spaceBeforeType == 1) {
						// If spaceBefore is percentage (line height), it's a multiplied value
						spaceBeforeScale = spaceBefore / 100000f;
					} else {
						// If spaceBefore is point, it's a plain value
						spaceBeforeScale = viewContext.toPixelsFromHundredths(spaceBefore);
					}
					
					float addHeight;
					if(spaceBeforeType == 1) {
						addHeight = f * spaceBeforeScale;
					} else {
						addHeight = spaceBeforeScale;
					}
					
					f += addHeight;
					lineAscent += addHeight;
				}
				// i reaching end marks the last line, which gets the space after below the text; a
				// percentage scales f, including any space before already added.
				if (i == end) {
					spaceAfterType = spacingHolder.getSpaceAfterType();
					int spaceAfter = spacingHolder.getSpaceAfter();
					if (spaceAfterType == 1) {
						spaceAfterScale = spaceAfter / 100000f;
					} else {
						spaceAfterScale = viewContext.toPixelsFromHundredths(spaceAfter);
					}
					if(spaceAfterType == 1) {
						f += f * spaceAfterScale;
					} else {
						f += spaceAfterScale;
					}
				}
				// The field named baseline holds the used width with trailing spaces, rounded up
				// loosely; the height gets 2 pixels of slack.
				baseline = (int) (usedWidth + 1.0);
				lineHeight = (int) (f + 2.0);
				descent = (int) (lineAscent + 1.5);
				lineElement.setLength(lineLength);
				lineElement.setLengthWithoutSpaces(lineLength - trailingSpaces);
				lineElement.setHeight(lineHeight);
				// For alignment (note width includes trailing spaces).
				int w = (int) (baseline - trailingSpaceWidth + 1.0);
				lineElement.setWidth(w);
				lineElement.setWidthLastSpaces(baseline);
				lineElement.setBaselineOffset(descent);
				paraIt.add(lineElement);
				paraIt.previous();
				paraIt.next(); // TODO Why is this needed ???
				paraIt.invalidate(w);
				// position and paraOffset advance by the same line length; the outer loop ends
				// once the lengths reach charCount.
				position += lineLength;
				paraOffset += lineLength;
				first = false;
			}
		}
		// The source and view are released after each paragraph, while bulletInfo stays for the
		// next one.
		paragraphSource = null;
		viewContext = null;
	}
}
