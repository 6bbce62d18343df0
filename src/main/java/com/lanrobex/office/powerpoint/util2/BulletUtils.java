/*
 * Works out the text of a paragraph's bullet and where the text after it starts. formatNumbering
 * turns the style's bullet setting and the last numbering value in BulletInfo into a label.
 * measureBullet measures that label with the host's text measurer. computeBulletOffset adds the
 * label width to a displacement that pads it to a tab position taken from the style, or, with no
 * style, to the next multiple of a default padding.
 */
package com.lanrobex.office.powerpoint.util2;

import com.lanrobex.office.StringFormat;
import com.lanrobex.office.powerpoint.properties.BulletStyle;
import com.lanrobex.office.powerpoint.properties.CharValue;
import com.lanrobex.office.powerpoint.properties.EnumPropertyValue;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.style.ParagraphStyle;
import com.lanrobex.office.powerpoint.properties.enums.AutoNumberType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.TextAlignment;
import com.lanrobex.office.powerpoint.view.layout.BulletInfo;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

public final class BulletUtils {

	/**
	 * Computes the horizontal space taken by the bullet, including the
	 * displacement up to the text start.
	 */
	public static float computeBulletOffset(final BulletInfo info, ViewHost host, ParagraphStyle style) {
		final TextAlignment alignment = style.getBulletStyle();
		float offset = 0;
		// With isBulletEnabled false, the alignment decides how much of the label width counts:
		// none for Right, half for Center (a 20-pixel label counts as 10), the whole width
		// otherwise. With it true, the whole width always counts.
		if (!style.isBulletEnabled()) {
			if (alignment != TextAlignment.Right) {
				offset = measureBullet(info, host, style);
			}
			if (alignment == TextAlignment.Center) {
				offset /= 2;
			}
		} else {
			offset = measureBullet(info, host, style);
		}

		final float bulletDisplacement = computeBullletDisplacement(host, offset, style);

		return offset + bulletDisplacement;
	}

	private static float computeBullletDisplacement(final ViewHost host, final float bulletLength, ParagraphStyle style) {
		float result;
		if (style != null) {
			// Both positions come from EMU values that the host converts to pixels; the paragraph
			// offset adds the right margin to the level, while the tab stop uses the level alone.
			final float paragraphOffset = host.emuToPixels(style.getRightMargin() + style.getLevel());

			final float bulletEndPosition = bulletLength + paragraphOffset;

			final float tabOffset = host.emuToPixels(style.getLevel());

			if (bulletEndPosition >= tabOffset) {// Bullet length exceed tabOffset.
				result = style.getTabOffset(bulletEndPosition, host);
			} else {
				// Otherwise the gap fills the space up to the tab stop: with a tab stop of 40, a
				// paragraph offset of 10 and a 12-pixel bullet, the displacement is 18.
				result = tabOffset - paragraphOffset - bulletLength;
			}
		} else {
			final float defaultBulletPadding = host.emuToPixels(ParagraphProperties.defaultValue());
			// Moves to the next multiple of the default padding
			final float op = ((int) bulletLength / (int) (0.5 + defaultBulletPadding)) * defaultBulletPadding;
			result = (op >= bulletLength) ? op - bulletLength : op + defaultBulletPadding - bulletLength;
		}
		return result;
	}

	/**
	 * Convert a number into letters, with 1 transformed into "a", 26 transformed into "z", 27 transformed into "aa", 28 transformed into
	 * "ab", and so on. Values below 1 result in "a".
	 */
	private static String toLetters(int n) {
		if (n <= 0) {
			n = 1;
		}
		--n;
		if (n >= 26) {
			StringBuilder sb = new StringBuilder();
			// Bijective base 26: 27 becomes 26, which gives 'a', then n drops to 0 and gives
			// another 'a', so "aa"; 53 gives "ba".
			while (n >= 0) {
				sb.insert(0, (char) ('a' + (n % 26)));
				n /= 26;
				--n;
			}
			return sb.toString();
		} else {
			return Character.toString((char) ('a' + n));
		}
	}

	public static String formatNumbering(final BulletInfo info, final ParagraphStyle style) {
		if (info == null) {
			throw new AssertionError();
		}
		final BulletStyle bulletStyle = style.getDefaultTabs();
		final String bulletCharacter = style.getBulletCharacter();
		String result;
		if (bulletStyle instanceof EnumPropertyValue) {
			// Only the last entry of the numbering array is used, so the array must not be empty.
			final int actualNum = info.numbering[info.numbering.length - 1];
			final AutoNumberType value = ((EnumPropertyValue) bulletStyle).getEnumValue();
			switch (value) {
			case ArabicPeriod: {
				result = Integer.toString(actualNum).concat(".");
				break;
			}
			case ArabicParenRight: {
				result = Integer.toString(actualNum).concat(")");
				break;
			}
			case RomanUpperCasePeriod: {
				result = RomanNumerals.toRoman(actualNum).toUpperCase().concat(".");
				break;
			}
			case RomanLowerCasePeriod: {
				result = RomanNumerals.toRoman(actualNum).concat(".");
				break;
			}
			case AlphaUpperCaseParenR: {
				// Same conversion as toLetters but in capitals, so 28 gives "AB)".
				int n = actualNum <= 0 ? 1 : actualNum;
				--n;
				String letters;
				if (n >= 26) {
					StringBuilder sb = new StringBuilder();
					while (n >= 0) {
						sb.insert(0, (char) ('A' + (n % 26)));
						n /= 26;
						--n;
					}
					letters = sb.toString();
				} else {
					letters = Character.toString((char) ('A' + n));
				}
				result = letters.concat(")");
				break;
			}
			case AlphaLowerCaseParenR: {
				result = toLetters(actualNum).concat(")");
				break;
			}
			default:
				result = Integer.toString(actualNum);
				break;
			}
		} else {
			// Character bullet
			result = StringFormat.format(((CharValue) bulletStyle).getChar() + "", bulletCharacter);
		}
		return result;
	}

	private static float measureBullet(final BulletInfo info, final ViewHost host, final ParagraphStyle style) {
		String str = formatNumbering(info, style);
		return host.getTextMeasurer().measureString(str);
	}
}
