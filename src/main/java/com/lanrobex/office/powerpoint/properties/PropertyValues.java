package com.lanrobex.office.powerpoint.properties;

/**
 * The value sets that the property sets keep in an {@link EnumValue}.
 */
public final class PropertyValues {

	private PropertyValues() {
	}

	/** The property sets of a text or a table (TextAccessor and the table's PropertyContainer). */
	public enum PropertyTypes {
		TableProperties, TableRowProperties, TableCellProperties, ParagraphProperties, SpanProperties
	}

	/** ECMA-376 ST_CompoundLine. */
	public enum CompoundLineType {
		SINGLE_LINE, DOUBLE_LINES, THICK_THIN_LINES, THIN_THICK_LINES, THIN_THICK_THIN_LINES
	}

	/** ECMA-376 ST_LineEndType. */
	public enum ArrowHeadType {
		NONE, TRIANGLE, STEALTH, DIAMOND, OVAL, ARROW
	}

	/** ECMA-376 ST_LineEndLength. */
	public enum LineEndLength {
		Small, Medium, Large
	}

	/** ECMA-376 ST_LineEndWidth. */
	public enum ArrowSize {
		Small, Medium, Large
	}

	/** How lines join: ECMA-376 a:round, a:bevel, a:miter. */
	public enum JoinType {
		Round, Bevel, Miter
	}

	/** ECMA-376 ST_LineCap. */
	public enum CapType {
		Round, Square, Flat
	}

	/** ECMA-376 ST_PenAlignment. */
	public enum LineAlignment {
		CENTER, INSET
	}

	/** ECMA-376 ST_TextAlignType. */
	public enum TextAlignment {
		Left, Center, Right, Justified, JustifiedLow, Distributed, ThaiDistributed
	}

	/** ECMA-376 ST_TextFontAlignType. */
	public enum VAlignment {
		Automatic, Top, Center, Baseline, Bottom
	}

	/** Strike-through (ECMA-376 ST_TextStrikeType). */
	public enum EffectType {
		None, Single, Double
	}

	/** ECMA-376 ST_TextUnderlineType. */
	public enum LineDecoration {
		// in the order of ParagraphRenderer's switch on the ordinal
		NONE, SINGLE, DOUBLE, THICK, DOTTED, DASHED, DOT_DASH, DOT_DOT_DASH, DASHED_LONG, WAVE, WAVE_DOUBLE,
		WAVE_THICK, DOT_DOT_DASH_THICK, DOT_DASH_THICK, DASHED_THICK, DASHED_LONG_THICK, DOTTED_THICK, WORDS
	}

	/** ECMA-376 ST_TextCapsType. */
	public enum CapsType {
		None, Small, All
	}

	/** ECMA-376 ST_PlaceholderType, and None for a shape that is no placeholder. */
	public enum PlaceholderType {
		None, Title, Body, CenteredTitle, Subtitle, DateTime, SlideNumber, Footer, Header, Object, Chart,
		Table, ClipArt, Diagram, Media, SlideImage, Picture
	}
}
