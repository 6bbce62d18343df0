/*
 * Converts raw integer codes, byte signatures and shape-name strings into the library's enum and
 * value types for paragraphs, text, slides, placeholders, lines, arrows and fill patterns, and
 * also folds angles into one turn. Every method is static and works only on its argument, so
 * callers may use them in any order and from any thread. The public byte arrays are fixed
 * signatures, and toPatternType is the only method that reads them. Most int converters fall back
 * to a default constant for an unknown code instead of failing. toPatternType throws an exception
 * when no signature matches.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.powerpoint.properties.PropertyValues.ArrowHeadType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.ArrowSize;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CapType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CompoundLineType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.JoinType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineEndLength;
import com.lanrobex.office.powerpoint.properties.values.ImageSource;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PlaceholderType;
import com.lanrobex.office.powerpoint.properties.values.ScaleMode;
import com.lanrobex.office.powerpoint.properties.enums.SlideSizeType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.TextAlignment;
import com.lanrobex.office.powerpoint.properties.enums.TextDirection;
import com.lanrobex.office.powerpoint.properties.PropertyValues.VAlignment;
import com.lanrobex.office.powerpoint.common.elementprops.options.BlackWhiteMode;
import com.lanrobex.office.powerpoint.fontscheme.SlideLayoutType;
import com.lanrobex.office.powerpoint.properties.AdjustProperty;
import com.lanrobex.office.powerpoint.properties.ParagraphAlignment;

import java.util.Arrays;

/**
 * Static converter holder; it has no instance fields, so nothing it does depends on earlier calls.
 */
public final class ValueMapper {

	/**
	 * Folds any finite angle in degrees into the range 0 up to but not including 360. Java's float
	 * remainder keeps the sign of the dividend, so a negative input needs a separate branch.
	 * Inputs already in range are returned untouched, and NaN fails both comparisons and comes
	 * back as NaN.
	 */
	public static float normalizeAngle(float val) {
		// For a negative value, val % 360 lies between -360 and 0, and adding one full turn lifts
		// it into range: -90 gives 270, and -450 gives -90 and then 270.
		if (val < 0) {
			// same angle I guess...
			val = 360.0f + (val % 360);
		} else if (val >= 360) {
			// Large values only need the remainder, so 725 becomes 5 and exactly 360 becomes 0.
			val = val % 360;
		}
		// The parameter is reassigned in place, so the result is the original value when neither
		// branch ran.
		return val;
	}

	//TODO - 优化pattern的比较
	public static final byte[] pct5Pattern = new byte[] { -28, 66, -17, 93, 34, -78, -29, -126, 73, 60, 57, 107, 2, -69, -33, 95, };//;Pct5:
	public static final byte[] pct50Pattern = new byte[] { 114, -24, 37, -94, 75, -27, 80, 29, 41, 115, 112, 58, 34, 28, 77, -61, };
	public static final byte[] lightDownwardDiagonalPattern = new byte[] { -36, 37, -83, 111, -88, -119, 79, -5, -63, 121, -83, -3, 121, -98, 64, -76, };//;LightDownwardDiagonal:
	public static final byte[] lightVerticalPattern = new byte[] { -92, -16, 11, -98, -55, 49, -122, -86, 61, 60, 42, -74, 73, -40, -100, 85, };
	public static final byte[] dashedDownwardDiagonalPattern = new byte[] { 36, 99, 79, -3, 81, 77, 122, 62, 31, -110, 14, -16, 58, -83, -49, -116, };//;DashedDownwardDiagonal:
	public static final byte[] zigZagPattern = new byte[] { 96, -94, -29, 110, -3, -106, 120, -52, 24, -42, -68, 102, 8, -105, 97, -21, };
	public static final byte[] divotPattern = new byte[] { -23, -43, 49, -65, -22, 15, -96, 38, 83, -99, -97, -49, -16, -55, 21, -37, };//;Divot:,
	public static final byte[] smallGridPattern = new byte[] { 124, -104, 84, -67, 23, 62, -96, -24, -13, -8, -3, -52, 127, -116, -70, -26, };
	public static final byte[] pct10Pattern = new byte[] { -103, 51, 120, -4, 33, 116, 86, -61, 36, -50, 1, -96, -114, 100, -20, -69, };//;Pct10:
	public static final byte[] pct60Pattern = new byte[] { -89, -50, 103, 92, -45, 79, -16, 121, 10, -99, -76, -83, -9, 69, 107, -111, };
	public static final byte[] lightUpwardDiagonalPattern = new byte[] { -90, 57, 67, 95, 105, 121, 2, -99, 117, -21, 19, -47, 21, 85, -1, -18, };//;LightUpwardDiagonal:
	public static final byte[] lightHorizontalPattern = new byte[] { -106, 3, 107, 14, -111, -42, 87, 55, -124, 123, -44, 121, 51, -27, 84, 127, };
	public static final byte[] dashedUpwardDiagonalPattern = new byte[] { -8, 83, -102, -19, -16, -8, -84, 117, -119, 30, -19, -97, -93, 78, 92, -42, };//;DashedUpwardDIagonal:
	public static final byte[] wavePattern = new byte[] { -59, 83, -95, 19, 76, -69, 13, 1, -79, -79, -94, -18, 25, 69, -63, -75, };
	public static final byte[] dottedGridPattern = new byte[] { -87, -15, -76, 12, -64, -25, 126, 27, 49, 62, 117, 80, -44, -63, -67, 44, };//;DottedGrid:,
	public static final byte[] largeGridPattern = new byte[] { -63, 114, 115, -32, -27, 118, -62, -47, -4, -105, 42, -106, 9, 34, -37, -102, };
	public static final byte[] pct20Pattern = new byte[] { 4, 102, 7, 21, 76, 52, 18, -62, -77, 64, 49, -47, -14, -28, -127, 0, };//;Pct20:
	public static final byte[] pct70Pattern = new byte[] { -21, -74, 2, -78, 47, -22, 105, 103, -118, 126, -86, 104, 81, -104, -73, 89, };
	public static final byte[] darkDownwardDiagonalPattern = new byte[] { 46, 72, 121, 93, -66, 31, 95, -107, 123, 96, -114, 64, -92, -19, -42, 85, };//;DarkDownwardDiagonal:
	public static final byte[] narrowVerticalPattern = new byte[] { 12, -82, 104, -24, 31, -53, 62, -7, -56, -63, 34, -70, 102, 91, 103, -46, };
	public static final byte[] dashedHorizontalPattern = new byte[] { 99, -114, -63, 101, 89, 102, 40, 72, 73, 33, 27, 62, -83, -95, 101, 64, };//;DashedHorizontal:
	public static final byte[] diagonalBrickPattern = new byte[] { -117, 34, -127, 44, 26, 90, 91, -98, -7, -97, 3, -56, 68, 113, 48, -117, };
	public static final byte[] dottedDiamondPattern = new byte[] { 66, -90, -116, 9, -128, -25, -116, -96, -72, -99, -105, 75, -24, 94, 92, -35, };//;DottedDiamond:,
	public static final byte[] smallCheckerBoardPattern = new byte[] { -33, -128, 77, -18, 39, 36, -7, 44, 127, 44, -15, -46, -52, 71, -116, -116, };
	public static final byte[] pct25Pattern = new byte[] { -111, -76, -26, 119, 18, -122, 23, -67, 113, -42, 49, 14, 23, 118, -48, 38, };//;Pct25:
	public static final byte[] pct75Pattern = new byte[] { 120, 81, -128, 70, -2, 111, -30, -23, -41, -30, -11, 74, 108, 47, -18, 73, };
	public static final byte[] darkUpwardDiagonalPattern = new byte[] { 53, -86, 79, 99, -17, 125, -82, -75, -47, -125, -57, 37, -112, 52, -27, 1, };//;DarkUpwardDiagonal:
	public static final byte[] narrowHorizontalPattern = new byte[] { -17, -115, -64, 109, 62, -128, 95, -17, -101, -20, -32, 122, 54, 59, 43, -36, };
	public static final byte[] dashedVerticalPattern = new byte[] { 25, -51, -96, 18, -34, -17, -36, 19, -127, 14, 78, -16, 12, 26, 24, -73, };//;DashedVertical:
	public static final byte[] horizontalBrickPattern = new byte[] { 37, 51, -61, -96, -58, 82, -5, -106, 72, 77, -110, 59, -24, -29, 34, -122, };
	public static final byte[] shinglePattern = new byte[] { -37, 80, -35, 48, 37, -59, -72, 48, -22, -73, -94, -61, 111, -107, 39, 37, };//;Shingle:,
	public static final byte[] largeCheckerBoardPattern = new byte[] { -28, 74, -117, 74, 68, 84, -63, 38, 43, 62, -15, -96, 76, -128, 66, -21, };
	public static final byte[] pct30Pattern = new byte[] { -35, 14, -30, -35, -33, -65, -33, -99, 88, 111, -15, -25, -14, 14, -71, -104, };//;Pct30:
	public static final byte[] pct80Pattern = new byte[] { 55, -50, 46, 12, 105, -113, -46, -66, -59, -33, 63, -5, 79, 107, -51, -71, };
	public static final byte[] wideDownwardDiagonalPattern = new byte[] { 124, 107, -51, 97, 64, -28, 79, -10, 43, 6, -17, 56, -8, -59, 107, -108, };//;WideDownwardDiagonal:
	public static final byte[] darkVerticalPattern = new byte[] { -118, 54, -35, -94, 4, -96, 1, -43, -16, 72, 115, -44, -96, -48, 23, -93, };
	public static final byte[] smallConfettiPattern = new byte[] { -57, -49, -26, -1, 72, 95, -10, -92, 19, -110, -59, -3, 8, 45, -18, 110, };//;SmallConfetti:,
	public static final byte[] weavePattern = new byte[] { -67, 5, -12, -44, -111, -85, -10, 93, 6, 62, -62, -44, -47, 93, 70, 1, };
	public static final byte[] trellisPattern = new byte[] { -44, -19, -27, 15, -18, -12, 46, 91, 93, 45, 32, 61, -86, 39, -91, 62, };//;Trellis:,
	public static final byte[] openDiamondPattern = new byte[] { 76, -46, 8, -75, -76, 97, -68, 93, 48, -121, -105, 124, -91, -47, -25, 114, };
	public static final byte[] pct40Pattern = new byte[] { -1, -75, -112, 18, 49, -95, 18, -107, 27, -21, -38, 1, -31, -92, 117, 38, };//;Pct40:
	public static final byte[] pct90Pattern = new byte[] { -57, -15, -77, -87, 30, -24, 17, -94, -70, -111, 43, -35, 7, -72, 46, -86, };
	public static final byte[] wideUpwardDiagonalPattern = new byte[] { 36, -60, 69, 50, 4, -8, -77, 102, 89, 95, 44, -28, 73, -106, 33, 41, };//;WideUpwardDiagonal:
	public static final byte[] darkHorizontalPattern = new byte[] { 77, 45, -61, 42, -12, 27, -68, 99, -101, 104, -25, 72, -61, 72, -97, -30, };
	public static final byte[] largeConfettiPattern = new byte[] { -55, 121, 117, -67, -128, -1, 27, 73, -104, -45, -104, 113, -108, 16, -52, 1, };//;LargeConfetti:,
	public static final byte[] plaidPattern = new byte[] { 116, 23, -40, -111, 54, 6, -60, -37, 74, -58, 34, 43, 122, 99, 97, -66, };
	public static final byte[] spherePattern = new byte[] { 50, 102, -72, 88, 71, 50, -7, 17, 46, 78, -27, -26, -80, -65, -87, -1, };//;Sphere:,
	/**
	 * The last signature tested; a pattern matching none of the arrays above or this one ends in
	 * the exception at the end of toPatternType.
	 */
	public static final byte[] solidDiamondPattern = new byte[] { 61, 109, -67, 15, 82, 103, -33, -36, 57, 5, -110, -3, 119, 74, 117, -77, };//;SolidDiamond:

	/**
	 * Identifies a fill pattern by comparing the given bytes against each known signature in turn,
	 * using Arrays.equals. That call requires the same length and the same bytes in the same
	 * order. The first match wins, so if two signatures were ever equal, the one tested earlier
	 * would be returned.
	 */
	public static ImageSource toPatternType(byte[] pattern) {
		ImageSource result;
		// Arrays.equals returns false when one side is null, so a null pattern matches nothing and
		// reaches the exception instead of failing here.
		if (Arrays.equals(pattern, pct5Pattern)) {
			result = ImageSource.Pct5;
		} else if (Arrays.equals(pattern, pct50Pattern)) {
			result = ImageSource.Pct50;
		} else if (Arrays.equals(pattern, lightDownwardDiagonalPattern)) {
			result = ImageSource.LightDownwardDiagonal;
		} else if (Arrays.equals(pattern, lightVerticalPattern)) {
			result = ImageSource.LightVertical;
		} else if (Arrays.equals(pattern, dashedDownwardDiagonalPattern)) {
			result = ImageSource.DashedDownwardDiagonal;
		} else if (Arrays.equals(pattern, zigZagPattern)) {
			result = ImageSource.ZigZag;
		} else if (Arrays.equals(pattern, divotPattern)) {
			result = ImageSource.Divot;
		} else if (Arrays.equals(pattern, smallGridPattern)) {
			result = ImageSource.SmallGrid;
		} else if (Arrays.equals(pattern, pct10Pattern)) {
			result = ImageSource.Pct10;
		} else if (Arrays.equals(pattern, pct60Pattern)) {
			result = ImageSource.Pct60;
		} else if (Arrays.equals(pattern, lightUpwardDiagonalPattern)) {
			result = ImageSource.LightUpwardDiagonal;
		} else if (Arrays.equals(pattern, lightHorizontalPattern)) {
			result = ImageSource.LightHorizontal;
		} else if (Arrays.equals(pattern, dashedUpwardDiagonalPattern)) {
			// The constant name DashedUpwardDIagonal is used exactly as the ImageSource type
			// declares it.
			result = ImageSource.DashedUpwardDIagonal;
		} else if (Arrays.equals(pattern, wavePattern)) {
			result = ImageSource.Wave;
		} else if (Arrays.equals(pattern, dottedGridPattern)) {
			result = ImageSource.DottedGrid;
		} else if (Arrays.equals(pattern, largeGridPattern)) {
			result = ImageSource.LargeGrid;
		} else if (Arrays.equals(pattern, pct20Pattern)) {
			result = ImageSource.Pct20;
		} else if (Arrays.equals(pattern, pct70Pattern)) {
			result = ImageSource.Pct70;
		} else if (Arrays.equals(pattern, darkDownwardDiagonalPattern)) {
			result = ImageSource.DarkDownwardDiagonal;
		} else if (Arrays.equals(pattern, narrowVerticalPattern)) {
			result = ImageSource.NarrowVertical;
		} else if (Arrays.equals(pattern, dashedHorizontalPattern)) {
			result = ImageSource.DashedHorizontal;
		} else if (Arrays.equals(pattern, diagonalBrickPattern)) {
			result = ImageSource.DiagonalBrick;
		} else if (Arrays.equals(pattern, dottedDiamondPattern)) {
			result = ImageSource.DottedDiamond;
		} else if (Arrays.equals(pattern, smallCheckerBoardPattern)) {
			result = ImageSource.SmallCheckerBoard;
		} else if (Arrays.equals(pattern, pct25Pattern)) {
			result = ImageSource.Pct25;
		} else if (Arrays.equals(pattern, pct75Pattern)) {
			result = ImageSource.Pct75;
		} else if (Arrays.equals(pattern, darkUpwardDiagonalPattern)) {
			result = ImageSource.DarkUpwardDiagonal;
		} else if (Arrays.equals(pattern, narrowHorizontalPattern)) {
			result = ImageSource.NarrowHorizontal;
		} else if (Arrays.equals(pattern, dashedVerticalPattern)) {
			result = ImageSource.DashedVertical;
		} else if (Arrays.equals(pattern, horizontalBrickPattern)) {
			result = ImageSource.HorizontalBrick;
		} else if (Arrays.equals(pattern, shinglePattern)) {
			result = ImageSource.Shingle;
		} else if (Arrays.equals(pattern, largeCheckerBoardPattern)) {
			result = ImageSource.LargeCheckerBoard;
		} else if (Arrays.equals(pattern, pct30Pattern)) {
			result = ImageSource.Pct30;
		} else if (Arrays.equals(pattern, pct80Pattern)) {
			result = ImageSource.Pct80;
		} else if (Arrays.equals(pattern, wideDownwardDiagonalPattern)) {
			result = ImageSource.WideDownwardDiagonal;
		} else if (Arrays.equals(pattern, darkVerticalPattern)) {
			result = ImageSource.DarkVertical;
		} else if (Arrays.equals(pattern, smallConfettiPattern)) {
			result = ImageSource.SmallConfetti;
		} else if (Arrays.equals(pattern, weavePattern)) {
			result = ImageSource.Weave;
		} else if (Arrays.equals(pattern, trellisPattern)) {
			result = ImageSource.Trellis;
		} else if (Arrays.equals(pattern, openDiamondPattern)) {
			result = ImageSource.OpenDiamond;
		} else if (Arrays.equals(pattern, pct40Pattern)) {
			result = ImageSource.Pct40;
		} else if (Arrays.equals(pattern, pct90Pattern)) {
			result = ImageSource.Pct90;
		} else if (Arrays.equals(pattern, wideUpwardDiagonalPattern)) {
			result = ImageSource.WideUpwardDiagonal;
		} else if (Arrays.equals(pattern, darkHorizontalPattern)) {
			result = ImageSource.DarkHorizontal;
		} else if (Arrays.equals(pattern, largeConfettiPattern)) {
			result = ImageSource.LargeConfetti;
		} else if (Arrays.equals(pattern, plaidPattern)) {
			result = ImageSource.Plaid;
		} else if (Arrays.equals(pattern, spherePattern)) {
			result = ImageSource.Sphere;
		} else if (Arrays.equals(pattern, solidDiamondPattern)) {
			result = ImageSource.SolidDiamond;
		} else {
			// Unlike the int converters below, this method has no default: a pattern that is
			// unknown or has the wrong length is reported as an unchecked exception that the
			// caller must handle.
			throw new RuntimeException("Illegal Pattern Type");
		}
		return result;
	}

	/**
	 * Maps codes 0 to 3 to a paragraph alignment. Any other code, including negative numbers,
	 * falls back to Left, the same result as code 0.
	 */
	public static ParagraphAlignment toParagraphAlignment(int value) {
		ParagraphAlignment result;
		switch (value) {
		case 0:
			result = ParagraphAlignment.Left;
			break;
		case 1:
			result = ParagraphAlignment.Center;
			break;
		case 2:
			result = ParagraphAlignment.Right;
			break;
		case 3:
			// Deceimal is the constant's name as declared in ParagraphAlignment.
			result = ParagraphAlignment.Deceimal;
			break;
		// Out-of-range codes give Left instead of an error, so callers cannot tell an unknown code
		// from a real 0.
		default:
			result = ParagraphAlignment.Left;
			break;
		}
		return result;
	}

	/**
	 * Renames a few shape names to the spelling the preset lookup uses. The comparison is exact
	 * and case-sensitive, so "rectangle" passes through unchanged. A null name also passes through
	 * unchanged, because the literal is the receiver of equals.
	 */
	public static String toPresetShapeName(String name) {
		// fix weird shape selectors such as "Rectangle"
		if ("Rectangle".equals(name)) {
			name = "Rect";
		} else if ("RoundRectangle".equals(name)) {
			name = "RoundRect";
		} else if ("Arrow".equals(name)) {
			// A plain Arrow is taken to mean a right-pointing arrow.
			name = "RightArrow";
		}
		// Names that match none of the three cases are returned as given.
		return name;
	}

	/**
	 * Converts the vertical tab characters in the text.
	 * 
	 * @return the same string with each vertical tab replaced by a carriage
	 *         return for the formats 0 and 6, and by a space for all other
	 *         formats.
	 **/
	public static String convertLineBreaks(String text, int format) {
		// Checks format before touching the text. A null text throws a NullPointerException in
		// either branch, because replace is called on it.
		if (format == 0 || 6 == format) {
			text = text.replace((char) 0x0b, (char) 13);
		} else {
			// In all other formats each vertical tab becomes a single space, which also keeps the
			// length unchanged.
			text = text.replace((char) 0x0b, ' ');
		}
		return text;
	}

	/**
	 * Maps codes 0 to 3 to Baseline, Top, Center and Bottom.
	 */
	public static VAlignment toVerticalAnchor(int value) {
		VAlignment result;
		switch (value) {
		case 0:
			result = VAlignment.Baseline;
			break;
		case 1:
			result = VAlignment.Top;
			break;
		case 2:
			result = VAlignment.Center;
			break;
		case 3:
			result = VAlignment.Bottom;
			break;
		// Unlike most converters here, the fallback is a separate constant, Automatic, rather than
		// the result for code 0. An unknown code therefore stays distinguishable from Baseline.
		default:
			result = VAlignment.Automatic;
			break;
		}
		return result;
	}

	/**
	 * Maps codes 0 to 6 to text alignments, for example 5 to ThaiDistributed and 6 to
	 * JustifiedLow.
	 */
	public static TextAlignment toTextAlignment(int value) {
		TextAlignment result;
		switch (value) {
		case 0:
			result = TextAlignment.Left;
			break;
		case 1:
			result = TextAlignment.Center;
			break;
		case 2:
			result = TextAlignment.Right;
			break;
		case 3:
			result = TextAlignment.Justified;
			break;
		case 4:
			result = TextAlignment.Distributed;
			break;
		case 5:
			result = TextAlignment.ThaiDistributed;
			break;
		case 6:
			result = TextAlignment.JustifiedLow;
			break;
		// Unknown codes fall back to Left, the same as code 0.
		default:
			result = TextAlignment.Left;
			break;
		}
		return result;
	}

	/**
	 * Maps codes 0 to 5 to the named slide sizes.
	 */
	public static SlideSizeType toSlideSize(int value) {
		SlideSizeType result;
		switch (value) {
		case 0:
			result = SlideSizeType.SCREEN;
			break;
		case 1:
			result = SlideSizeType.LETTER;
			break;
		case 2:
			result = SlideSizeType.A4;
			break;
		case 3:
			result = SlideSizeType.THIRTY_FIVE_MM;
			break;
		case 4:
			result = SlideSizeType.OVERHEAD;
			break;
		case 5:
			result = SlideSizeType.BANNER;
			break;
		// Code 6 and every unknown code both give CUSTOM, so a caller cannot tell them apart from
		// the result.
		case 6:
			result = SlideSizeType.CUSTOM;
			break;
		default:
			result = SlideSizeType.CUSTOM;
			break;
		}
		return result;
	}

	/**
	 * Maps codes 0 to 10 to black-and-white rendering modes, in the order the cases list them.
	 */
	public static BlackWhiteMode toBlackWhiteMode(int value) {
		BlackWhiteMode result;
		switch (value) {
		case 0:
			result = BlackWhiteMode.Color;
			break;
		case 1:
			result = BlackWhiteMode.Automatic;
			break;
		case 2:
			result = BlackWhiteMode.Gray;
			break;
		case 3:
			result = BlackWhiteMode.LightGray;
			break;
		case 4:
			result = BlackWhiteMode.InverseGray;
			break;
		case 5:
			result = BlackWhiteMode.GrayAndWhite;
			break;
		case 6:
			result = BlackWhiteMode.BlackAndGray;
			break;
		case 7:
			result = BlackWhiteMode.BlackAndWhite;
			break;
		case 8:
			result = BlackWhiteMode.Black;
			break;
		case 9:
			result = BlackWhiteMode.White;
			break;
		case 10:
			result = BlackWhiteMode.Hidden;
			break;
		// Unknown codes give Automatic, the same result as code 1.
		default:
			result = BlackWhiteMode.Automatic;
			break;
		}
		return result;
	}

	/**
	 * Maps placeholder codes to a smaller set of placeholder types, so several codes can share one
	 * result. For example, 1, 13 and 17 all give Title.
	 */
	public static PlaceholderType toPlaceholderType(int value) {
		PlaceholderType result;
		switch (value) {
		case 0:
			result = PlaceholderType.None;
			break;
		case 1:
		case 13:
		case 17:
			result = PlaceholderType.Title;
			break;
		// Five separate codes collapse into Body; code 12 gives Body and not Title.
		case 2:
		case 6:
		case 12:
		case 14:
		case 18:
			result = PlaceholderType.Body;
			break;
		case 3:
		case 15:
			result = PlaceholderType.CenteredTitle;
			break;
		case 4:
		case 16:
			result = PlaceholderType.Subtitle;
			break;
		case 5:
		case 11:
			result = PlaceholderType.SlideImage;
			break;
		case 7:
			result = PlaceholderType.DateTime;
			break;
		case 8:
			result = PlaceholderType.SlideNumber;
			break;
		case 9:
			result = PlaceholderType.Footer;
			break;
		case 10:
			result = PlaceholderType.Header;
			break;
		// Codes 19 and 25 both give Object, even though the codes between them map to other types.
		case 19:
		case 25:
			result = PlaceholderType.Object;
			break;
		case 20:
			result = PlaceholderType.Chart;
			break;
		case 21:
			result = PlaceholderType.Table;
			break;
		case 22:
			result = PlaceholderType.ClipArt;
			break;
		case 23:
			result = PlaceholderType.Diagram;
			break;
		case 24:
			result = PlaceholderType.Media;
			break;
		case 26:
			result = PlaceholderType.Picture;
			break;
		// Unknown codes give None, the same result as code 0, so a missing placeholder and an
		// unrecognised one look alike.
		default:
			result = PlaceholderType.None;
			break;
		}
		return result;
	}

	/**
	 * Maps 0, 1 and 2 to Full, Half and Quarter. Any other value gives Full, the same as 0.
	 */
	public static ScaleMode toScaleMode(int value) {
		ScaleMode result;
		switch (value) {
		case 0:
			result = ScaleMode.Full;
			break;
		case 1:
			result = ScaleMode.Half;
			break;
		case 2:
			result = ScaleMode.Quarter;
			break;
		default:
			result = ScaleMode.Full;
			break;
		}
		return result;
	}

	/**
	 * Maps codes 0 to 4 to compound line styles, from a single line up to thin-thick-thin lines.
	 */
	public static CompoundLineType toCompoundLineType(int value) {
		CompoundLineType result;
		switch (value) {
		case 0:
			result = CompoundLineType.SINGLE_LINE;
			break;
		case 1:
			result = CompoundLineType.DOUBLE_LINES;
			break;
		case 2:
			result = CompoundLineType.THICK_THIN_LINES;
			break;
		case 3:
			result = CompoundLineType.THIN_THICK_LINES;
			break;
		case 4:
			result = CompoundLineType.THIN_THICK_THIN_LINES;
			break;
		// Unknown codes fall back to SINGLE_LINE, matching code 0.
		default:
			result = CompoundLineType.SINGLE_LINE;
			break;
		}
		return result;
	}

	/**
	 * Maps dash-style codes 0 to 10 to AdjustProperty presets. The order is not sequential: 0
	 * gives PRESET_8, 2 gives PRESET_12, and 6 gives PRESET_2. Follow the case table when changing
	 * it rather than assuming code n maps to preset n.
	 */
	public static AdjustProperty toLineDashStyle(int value) {
		AdjustProperty result;
		switch (value) {
		case 0:
			result = AdjustProperty.PRESET_8;
			break;
		case 1:
			result = AdjustProperty.PRESET_9;
			break;
		case 2:
			result = AdjustProperty.PRESET_12;
			break;
		case 3:
			result = AdjustProperty.PRESET_10;
			break;
		case 4:
			result = AdjustProperty.PRESET_11;
			break;
		case 5:
			result = AdjustProperty.PRESET_4;
			break;
		case 6:
			result = AdjustProperty.PRESET_2;
			break;
		case 7:
			result = AdjustProperty.PRESET_5;
			break;
		case 8:
			result = AdjustProperty.PRESET_3;
			break;
		case 9:
			result = AdjustProperty.PRESET_6;
			break;
		case 10:
			result = AdjustProperty.PRESET_7;
			break;
		// Unknown codes give PRESET_8, the same as code 0.
		default:
			result = AdjustProperty.PRESET_8;
			break;
		}
		return result;
	}

	/**
	 * Maps codes 0 to 5 to arrowhead shapes, with 0 meaning no head.
	 */
	public static ArrowHeadType toArrowHeadType(int value) {
		ArrowHeadType ret;
		switch (value) {
		case 0:
			ret = ArrowHeadType.NONE;
			break;

		case 1:
			ret = ArrowHeadType.TRIANGLE;
			break;

		case 2:
			ret = ArrowHeadType.STEALTH;
			break;

		case 3:
			ret = ArrowHeadType.DIAMOND;
			break;

		case 4:
			ret = ArrowHeadType.OVAL;
			break;

		case 5:
			ret = ArrowHeadType.ARROW;
			break;

		// Any unrecognised code is treated as no arrowhead at all, rather than as an error.
		default:
			ret = ArrowHeadType.NONE;
			break;
		}
		return ret;
	}

	/**
	 * Maps 0, 1 and 2 to Small, Medium and Large.
	 */
	public static ArrowSize toArrowSize(int value) {
		ArrowSize ret;
		switch (value) {
		case 0:
			ret = ArrowSize.Small;
			break;

		case 1:
			ret = ArrowSize.Medium;
			break;

		case 2:
			ret = ArrowSize.Large;
			break;

		// The fallback is Medium, the middle size, not the result for code 0.
		default:
			ret = ArrowSize.Medium;
			break;
		}
		return ret;
	}

	/**
	 * Uses the same 0, 1 and 2 to Small, Medium and Large scheme as toArrowSize, but returns the
	 * separate LineEndLength type.
	 */
	public static LineEndLength toLineEndLength(int value) {
		LineEndLength ret;
		switch (value) {
		case 0:
			ret = LineEndLength.Small;
			break;

		case 1:
			ret = LineEndLength.Medium;
			break;

		case 2:
			ret = LineEndLength.Large;
			break;

		// As in toArrowSize, unknown codes give Medium.
		default:
			ret = LineEndLength.Medium;
			break;
		}
		return ret;
	}

	/**
	 * Has explicit cases only for Bevel (0) and Miter (1). Round is reached only through the
	 * default branch.
	 */
	public static JoinType toLineJoinType(int value) {
		JoinType ret;
		switch (value) {
		case 0:
			ret = JoinType.Bevel;
			break;

		case 1:
			ret = JoinType.Miter;
			break;

		// Every other value, such as 2, -1 or 99, produces Round.
		default:
			ret = JoinType.Round;
			break;
		}
		return ret;
	}

	/**
	 * Maps 0, 1 and 2 to Round, Square and Flat.
	 */
	public static CapType toLineCapType(int value) {
		CapType ret;
		switch (value) {
		case 0:
			ret = CapType.Round;
			break;

		case 1:
			ret = CapType.Square;
			break;

		case 2:
			ret = CapType.Flat;
			break;

		// Unknown codes give Round, the same as code 0.
		default:
			ret = CapType.Round;
			break;
		}
		return ret;
	}

	/**
	 * Maps codes 0 to 3 to horizontal text, vertical text, East Asian vertical text and text
	 * rotated 270 degrees.
	 */
	public static TextDirection toTextDirection(int val) {
		TextDirection ret;
		switch (val) {
		case 0:
			ret = TextDirection.Horizontal;
			break;

		case 1:
			ret = TextDirection.Vertical;
			break;

		case 2:
			ret = TextDirection.EastAsianVertical;
			break;

		case 3:
			ret = TextDirection.Vertical270;
			break;

		// Unknown codes give Horizontal, the same as code 0.
		default:
			ret = TextDirection.Horizontal;
			break;
		}
		return ret;
	}

	/**
	 * Maps layout codes to slide layout types. The code range has gaps: 3 to 6 and 12 have no case
	 * and give None.
	 */
	public static SlideLayoutType toSlideLayoutType(int value) {
		SlideLayoutType ret;
		switch (value) {
		case 0:
			ret = SlideLayoutType.Title;
			break;

		// Codes 1 and 2 share one layout type.
		case 1:
		case 2:
			ret = SlideLayoutType.TitleAndObject;
			break;

		case 7:
			ret = SlideLayoutType.TitleOnly;
			break;

		case 8:
			ret = SlideLayoutType.TwoColumnText;
			break;

		case 9:
			ret = SlideLayoutType.TextAndTwoObjects;
			break;

		case 10:
			ret = SlideLayoutType.ObjectAndTwoObject;
			break;

		case 11:
			ret = SlideLayoutType.TwoObjectsAndObject;
			break;

		// Code 13 gives the same layout as code 11.
		case 13:
			ret = SlideLayoutType.TwoObjectsAndObject;
			break;

		case 14:
			ret = SlideLayoutType.FourObjects;
			break;

		case 15:
			ret = SlideLayoutType.Object;
			break;

		case 16:
			ret = SlideLayoutType.Blank;
			break;

		case 17:
			ret = SlideLayoutType.VerticalTitleAndText;
			break;

		case 18:
			ret = SlideLayoutType.VerticalText;
			break;

		// Unknown codes and the gap codes give None, which no listed code produces directly.
		default:
			ret = SlideLayoutType.None;
			break;
		}
		return ret;
	}
}
