/*
 * Turns a slide's text records into plain text plus two position-keyed streams of property sets,
 * one for characters and one for paragraphs. Callers supply the text, character and paragraph
 * sinks, the color scheme, the style table and the per-type text levels through setters, then call
 * convert once per text container. convert picks the text either from a style-table entry or from
 * the container's own records, appends it to the text sink, and styles it in one of two ways. When
 * per-run style lists exist, processTextRuns splits the text where paragraph styles or character
 * runs end, and applyParagraphs builds both kinds of properties from those pieces. Otherwise,
 * level defaults are applied through ParagraphPropsBuilder and CharacterStyleConverter. Every
 * property set is inserted at the offset of the last character it covers, and when inherit is
 * true, properties whose flag is unset are filled from the master level entry.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.common.ARGBColor;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeListContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeRecordGroup;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.ColorSchemeAtom;
import com.lanrobex.office.powerpoint.collection.PositionSequence;
import com.lanrobex.office.powerpoint.interactive.CharStyleEntry;
import com.lanrobex.office.powerpoint.interactive.ExternalRefList;
import com.lanrobex.office.powerpoint.interactive.LevelEntry;
import com.lanrobex.office.powerpoint.interactive.LevelInfo;
import com.lanrobex.office.powerpoint.interactive.ParagraphPropsExt;
import com.lanrobex.office.powerpoint.interactive.ParagraphRun;
import com.lanrobex.office.powerpoint.interactive.ParagraphStyleList;
import com.lanrobex.office.powerpoint.interactive.PlaceholderAtom;
import com.lanrobex.office.powerpoint.interactive.RawStyleValues;
import com.lanrobex.office.powerpoint.interactive.RunIndex;
import com.lanrobex.office.powerpoint.interactive.RunRecord;
import com.lanrobex.office.powerpoint.interactive.SlideInteractionContainer;
import com.lanrobex.office.powerpoint.interactive.StyleBlock;
import com.lanrobex.office.powerpoint.interactive.StyleRecord;
import com.lanrobex.office.powerpoint.interactive.StyleRef;
import com.lanrobex.office.powerpoint.interactive.TextRunStyle;
import com.lanrobex.office.powerpoint.interactive.TextStyleProperties;
import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.CharValue;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.IdentityValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ObjectBase;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphAlignment;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.RunStyleMapping;
import com.lanrobex.office.powerpoint.properties.TabList;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.PropertyValues.EffectType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineDecoration;
import com.lanrobex.office.powerpoint.properties.PropertyValues.TextAlignment;
import com.lanrobex.office.powerpoint.properties.PropertyValues.VAlignment;
import com.lanrobex.office.powerpoint.text.rope.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class TextStyleConverter
{
	/**
	 * Grouped entries looked up by masterId in convert when the container carries a slide atom;
	 * while this is null that path adds no text at all.
	 */
	private ShapeListContainer styleTable;
	/**
	 * Palette used by resolveColor for colors that name a scheme slot instead of an RGB value.
	 */
	private ColorSchemeAtom colorScheme;
	private TextView textSink;
	/**
	 * Receives one ParagraphProperties per paragraph, keyed by the position of the paragraph's
	 * last character, normally its carriage return.
	 */
	private PositionSequence paragraphSink;
	/**
	 * Receives one BasicPropertyTypes per styled piece, keyed by the position of the piece's last
	 * character.
	 */
	private PositionSequence characterSink;
	/**
	 * Master level tables, one per text type; convert picks the one whose getType matches the
	 * text's type.
	 */
	private PlaceholderAtom[] textLevels;
	private int textType;
	/**
	 * Keyed by Integer font or object reference; every font and bullet-font property is built from
	 * a lookup here, with 0 used when no master entry exists.
	 */
	private Map objectMap;
	/**
	 * Passed to getEntriesByType to select which style-table groups convert indexes into.
	 */
	private int masterId;

	/**
	 * objectMap must be set for any conversion that builds font properties; the no-argument
	 * constructor leaves it null and masterId 0.
	 */
	public TextStyleConverter(int masterId, Map objectMap)
	{
		this();
		this.masterId = masterId;
		this.objectMap = objectMap;
	}

	public TextStyleConverter()
	{
	}

	/**
	 * Maps level 0 to 4 onto the five stored indents; any other level yields 0. Used with
	 * readLeftMargin to turn a ruler's absolute indent into an offset from the margin.
	 */
	private static int readIndent(StyleBlock block, int level)
	{
		RawStyleValues values = block.getValues();
		short value = 0;
		switch (level)
		{
			case 0:
				value = values.getIndent1();
				break;
			case 1:
				value = values.getIndent2();
				break;
			case 2:
				value = values.getIndent3();
				break;
			case 3:
				value = values.getIndent4();
				break;
			case 4:
				value = values.getIndent5();
				break;
			default:
				break;
		}
		return value;
	}

	/**
	 * Returns null for -1, the value that means no color. Otherwise it may first replace the value
	 * with a scheme color, then parse it and build a new opaque color from the parsed blue, green
	 * and red components, in that order, with alpha 255. For example, 0x03000000 has empty low 24
	 * bits and top byte 3, so scheme slot 3 is used.
	 */
	private ARGBColor resolveColor(int color)
	{
		ARGBColor result;
		if (color != -1)
		{
			// An arithmetic shift, so negative values give a negative index and fail the 0..7 test
			// below.
			int schemeIndex = color >> 24;
			// an index 0..7 in the top byte with empty low bytes refers to the color scheme
			if (color % 16777216 == 0 && schemeIndex >= 0 && schemeIndex <= 7)
			{
				color = colorScheme.getColor(schemeIndex);
			}
			ARGBColor parsed = new ARGBColor(color, true);
			result = new ARGBColor(parsed.getBlue(), parsed.getGreen(), parsed.getRed(), 255);
		}
		else
		{
			result = null;
		}
		return result;
	}

	/**
	 * Builds the character properties for one piece of text and also inserts them into
	 * characterSink at start + length - 1, so a piece at offset 10 with length 5 is keyed at 14.
	 * Each property follows the same rule: a set flag on the run takes the run's value; an unset
	 * flag with inherit takes the master entry for this level, or a fixed default when none
	 * matches; without inherit the run's value is used.
	 */
	private BasicPropertyTypes buildCharacterProps(boolean inherit, int level, PlaceholderAtom levels, int start,
		int length, ParagraphRun run)
	{
		TextStyleProperties masterProps = null;
		LevelEntry[] entries = levels.getItems();
		int index = 0;
		// Linear search for the first master entry with this level; if none matches, masterProps
		// stays null and the defaults apply.
		while (index != levels.getCount())
		{
			if (level == entries[index].getLevel())
			{
				masterProps = entries[index].getCharacterProps();
				break;
			}
			index++;
		}
		TextStyleProperties props = run.getProperties();
		BasicPropertyTypes result = new BasicPropertyTypes();
		if (!props.hasFlag(128) && inherit)
		{
			boolean hidden;
			if (masterProps != null)
			{
				hidden = masterProps.isHidden();
			}
			else
			{
				hidden = false;
			}
			result.setProperty(101, BoolProperty.of(hidden));
		}
		else
		{
			result.setProperty(101, BoolProperty.of(props.isHidden()));
		}
		// Font size is stored in whole points and scaled by 100, so 24 becomes 2400; a zero size
		// falls back to 1800.
		if (props.hasFlag(131072))
		{
			int size;
			if (props.getFontSize() != 0)
			{
				size = props.getFontSize() * 100;
			}
			else
			{
				size = 1800;
			}
			result.setProperty(104, WidthValue.create(3, size));
		}
		else if (inherit)
		{
			int size;
			if (masterProps == null || masterProps.getFontSize() == 0)
			{
				size = 1800;
			}
			else
			{
				size = masterProps.getFontSize() * 100;
			}
			result.setProperty(104, WidthValue.create(3, size));
		}
		else
		{
			int size;
			if (props.getFontSize() != 0)
			{
				size = props.getFontSize() * 100;
			}
			else
			{
				size = 1800;
			}
			result.setProperty(104, WidthValue.create(3, size));
		}
		if (!props.hasFlag(1) && inherit)
		{
			boolean bold;
			if (masterProps != null)
			{
				bold = masterProps.isBold();
			}
			else
			{
				bold = false;
			}
			result.setProperty(105, BoolProperty.of(bold));
		}
		else
		{
			result.setProperty(105, BoolProperty.of(props.isBold()));
		}
		if (!props.hasFlag(2) && inherit)
		{
			boolean italic;
			if (masterProps != null)
			{
				italic = masterProps.isItalic();
			}
			else
			{
				italic = false;
			}
			result.setProperty(106, BoolProperty.of(italic));
		}
		else
		{
			result.setProperty(106, BoolProperty.of(props.isItalic()));
		}
		// The same flag and color source feed both property 107 and property 112 below, so the two
		// always get equal values.
		if (props.hasFlag(262144))
		{
			ColorValue color;
			if (props.getColorRef() != null)
			{
				color = ColorValue.fromRgb(this.resolveColor(props.getColorRef().getLength()).getArgb());
			}
			else
			{
				color = ColorValue.BLACK;
			}
			result.setProperty(107, new TypedProperty(color));
		}
		else if (inherit)
		{
			ColorValue color;
			if (masterProps == null || masterProps.getColorRef() == null)
			{
				color = ColorValue.BLACK;
			}
			else
			{
				color = ColorValue.fromRgb(this.resolveColor(masterProps.getColorRef().getLength()).getArgb());
			}
			result.setProperty(107, new TypedProperty(color));
		}
		else
		{
			ColorValue color;
			if (props.getColorRef() != null)
			{
				color = ColorValue.fromRgb(this.resolveColor(props.getColorRef().getLength()).getArgb());
			}
			else
			{
				color = ColorValue.BLACK;
			}
			result.setProperty(107, new TypedProperty(color));
		}
		if (props.hasFlag(4))
		{
			LineDecoration decoration;
			if (props.isUnderline())
			{
				decoration = LineDecoration.SINGLE;
			}
			else
			{
				decoration = LineDecoration.NONE;
			}
			result.setProperty(110, EnumValue.create(decoration));
		}
		else if (inherit)
		{
			LineDecoration decoration;
			if (masterProps != null && masterProps.isUnderline())
			{
				decoration = LineDecoration.SINGLE;
			}
			else
			{
				decoration = LineDecoration.NONE;
			}
			result.setProperty(110, EnumValue.create(decoration));
		}
		else
		{
			LineDecoration decoration;
			if (props.isUnderline())
			{
				decoration = LineDecoration.SINGLE;
			}
			else
			{
				decoration = LineDecoration.NONE;
			}
			result.setProperty(110, EnumValue.create(decoration));
		}
		if (props.hasFlag(262144))
		{
			ColorValue color;
			if (props.getColorRef() != null)
			{
				color = ColorValue.fromRgb(this.resolveColor(props.getColorRef().getLength()).getArgb());
			}
			else
			{
				color = ColorValue.BLACK;
			}
			result.setProperty(112, new TypedProperty(color));
		}
		else if (inherit)
		{
			ColorValue color;
			if (masterProps == null || masterProps.getColorRef() == null)
			{
				color = ColorValue.BLACK;
			}
			else
			{
				color = ColorValue.fromRgb(this.resolveColor(masterProps.getColorRef().getLength()).getArgb());
			}
			result.setProperty(112, new TypedProperty(color));
		}
		else
		{
			ColorValue color;
			if (props.getColorRef() != null)
			{
				color = ColorValue.fromRgb(this.resolveColor(props.getColorRef().getLength()).getArgb());
			}
			else
			{
				color = ColorValue.BLACK;
			}
			result.setProperty(112, new TypedProperty(color));
		}
		// Always written as no effect; no flag or master value is consulted.
		result.setProperty(113, EnumValue.create(EffectType.None));
		// Position is scaled by 1000, so a stored 33 becomes 33000; a missing master gives 0.
		if (!props.hasFlag(524288) && inherit)
		{
			int position;
			if (masterProps != null)
			{
				position = masterProps.getPosition() * 1000;
			}
			else
			{
				position = 0;
			}
			result.setProperty(119, WidthValue.create(1, position));
		}
		else
		{
			result.setProperty(119, WidthValue.create(1, props.getPosition() * 1000));
		}
		// The four font slots (126 to 129) follow the same three-way rule. A reference with no map
		// entry produces an ObjectValue wrapping null.
		if (props.hasFlag(65536))
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getFontRef())));
			result.setProperty(126, value);
		}
		else if (inherit)
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(masterProps != null ? (int) masterProps.getFontRef() : 0)));
			result.setProperty(126, value);
		}
		else
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getFontRef())));
			result.setProperty(126, value);
		}
		if (props.hasFlag(2097152))
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getOldEastAsianFontRef())));
			result.setProperty(127, value);
		}
		else if (inherit)
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(masterProps != null ? (int) masterProps.getOldEastAsianFontRef() : 0)));
			result.setProperty(127, value);
		}
		else
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getOldEastAsianFontRef())));
			result.setProperty(127, value);
		}
		if (props.hasFlag(4194304))
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getAnsiFontRef())));
			result.setProperty(128, value);
		}
		else if (inherit)
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(masterProps != null ? (int) masterProps.getAnsiFontRef() : 0)));
			result.setProperty(128, value);
		}
		else
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getAnsiFontRef())));
			result.setProperty(128, value);
		}
		if (props.hasFlag(8388608))
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getSymbolFontRef())));
			result.setProperty(129, value);
		}
		else if (inherit)
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(masterProps != null ? (int) masterProps.getSymbolFontRef() : 0)));
			result.setProperty(129, value);
		}
		else
		{
			ObjectValue value = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getSymbolFontRef())));
			result.setProperty(129, value);
		}
		// Slots 130 and 131 are always written, as empty object values.
		result.setProperty(130, new ObjectValue(null));
		result.setProperty(131, new ObjectValue(null));
		this.characterSink.insert(result, start + length - 1);
		return result;
	}

	/**
	 * Text is appended before any properties are inserted, so the sinks' positions index into text
	 * that is already present.
	 */
	private void appendText(String text)
	{
		this.textSink.append(text);
	}

	/**
	 * Walks the pieces made by processTextRuns in order. It sums piece lengths until they match
	 * the current paragraph style's length, then builds that paragraph's properties and applies
	 * them to the span just finished. Every piece also gets its own character properties, so
	 * paragraph properties for a finished span are inserted before the character properties of the
	 * piece that closes it.
	 */
	private void applyParagraphs(boolean inherit, String text, PlaceholderAtom levels, Vector lines, StyleBlock ruler)
	{
		int accumulated = 0;
		int paragraphStart = 0;
		int index = 0;
		while (index != lines.size())
		{
			TextLine line = (TextLine) lines.get(index);
			line.getText();
			// Paragraph length comes from the style attached to the piece, so pieces of one
			// paragraph share this value.
			int paragraphLength = line.getTextRunStyle().getLength();
			// the last paragraph is counted one character shorter
			if (index == lines.size() - 1)
			{
				paragraphLength--;
			}
			accumulated += line.getLength();
			// With a style length of 12 split into pieces of 5 and 7, the sum is 5 after the first
			// piece (no match) and 12 after the second, so one paragraph covers 0..12 and
			// paragraphStart moves to 12.
			if (accumulated == paragraphLength)
			{
				TextRunStyle style = line.getTextRunStyle();
				line.getParagraphRun();
				line.isParagraphContinued();
				line.isRunContinued();
				short level = style.getLevel();
				ParagraphPropsExt masterProps = null;
				LevelEntry[] entries = levels.getItems();
				int entryIndex = 0;
				while (entryIndex != levels.getCount())
				{
					if (level == entries[entryIndex].getLevel())
					{
						masterProps = entries[entryIndex].getParagraphProps();
						break;
					}
					entryIndex++;
				}
				ParagraphPropsExt props = style.getParagraphProps();
				ParagraphProperties result = new ParagraphProperties();
				// A ruler, when given, overrides the margin stored on the paragraph style. With
				// inherit and the flag unset, no margin is written at all, leaving it to the
				// master.
				if (props.hasFlag(256))
				{
					int margin;
					if (ruler != null)
					{
						margin = readLeftMargin(ruler, level);
					}
					else
					{
						margin = props.getLeftMargin();
					}
					// The scale 914400 / 576 equals 1587.5, the same factor used for the indent
					// below: a margin of 288 becomes 457200.
					result.setProperty(201, WidthValue.create(2, (int) ((float) margin / 576f * 914400f)));
				}
				else
				{
					if (!inherit)
					{
						int margin;
						if (ruler != null)
						{
							margin = readLeftMargin(ruler, level);
						}
						else
						{
							margin = props.getLeftMargin();
						}
						result.setProperty(201, WidthValue.create(2, (int) ((float) margin / 576f * 914400f)));
					}
				}
				result.setProperty(203, IntProperty.valueOf(level));
				if (props.hasFlag(1024))
				{
					int indent;
					if (ruler != null)
					{
						// The indent is stored relative to the left margin: an indent of 288 with
						// a margin of 576 gives -288, scaled to -457200.
						indent = readIndent(ruler, level) - readLeftMargin(ruler, level);
					}
					else
					{
						indent = props.getIndent() - props.getLeftMargin();
					}
					float scaled = (float) indent * 1587.5f;
					result.setProperty(204, WidthValue.create(2, (int) scaled));
				}
				else
				{
					if (!inherit)
					{
						int indent;
						if (ruler != null)
						{
							indent = readIndent(ruler, level) - readLeftMargin(ruler, level);
						}
						else
						{
							indent = props.getIndent() - props.getLeftMargin();
						}
						float scaled = (float) indent * 1587.5f;
						result.setProperty(204, WidthValue.create(2, (int) scaled));
					}
				}
				// Unlike margin and indent, alignment is always written; with inherit and no
				// master entry, it defaults to left alignment.
				if (!props.hasFlag(2048) && inherit)
				{
					TextAlignment alignment;
					if (masterProps != null)
					{
						alignment = ValueMapper.toTextAlignment(masterProps.getAlignment());
					}
					else
					{
						alignment = TextAlignment.Left;
					}
					result.setProperty(205, EnumValue.create(alignment));
				}
				else
				{
					result.setProperty(205, EnumValue.create(ValueMapper.toTextAlignment(props.getAlignment())));
				}
				if (!props.hasFlag(32768) && inherit)
				{
					// With no master entry, the default tab size is 0.
					result.setProperty(206, WidthValue.create(2, masterProps != null ? (int) masterProps.getDefaultTabSize() : 0));
				}
				else
				{
					result.setProperty(206, WidthValue.create(2, props.getDefaultTabSize()));
				}
				if (props.hasFlag(2097152))
				{
					// Only a stored direction value of 1 gives true; every other value gives
					// false.
					BoolProperty direction = BoolProperty.of(1 == props.getTextDirection());
					result.setProperty(207, direction);
				}
				else
				{
					if (inherit)
					{
						boolean rightToLeft;
						if (masterProps != null)
						{
							if (1 == masterProps.getTextDirection())
							{
								rightToLeft = true;
							}
							else
							{
								rightToLeft = false;
							}
						}
						else
						{
							rightToLeft = false;
						}
						BoolProperty direction = BoolProperty.of(rightToLeft);
						result.setProperty(207, direction);
					}
					else
					{
						BoolProperty direction = BoolProperty.of(1 == props.getTextDirection());
						result.setProperty(207, direction);
					}
				}
				// All three wrap-style properties (208, 210, 211) read from the same wrap flags.
				// When those flags are absent, 208 and 210 default to true and 211 defaults to
				// false.
				if (props.hasFlag(131072))
				{
					BoolProperty value;
					if (props.getWrapFlags() == null)
					{
						value = BoolProperty.TRUE;
					}
					else
					{
						value = BoolProperty.of(props.isCharWrap());
					}
					result.setProperty(208, value);
				}
				else if (inherit)
				{
					BoolProperty value;
					if (masterProps == null || masterProps.getWrapFlags() == null)
					{
						value = BoolProperty.TRUE;
					}
					else
					{
						value = BoolProperty.of(masterProps.isCharWrap());
					}
					result.setProperty(208, value);
				}
				else
				{
					BoolProperty value;
					if (props.getWrapFlags() == null)
					{
						value = BoolProperty.TRUE;
					}
					else
					{
						value = BoolProperty.of(props.isCharWrap());
					}
					result.setProperty(208, value);
				}
				if (!props.hasFlag(65536) && inherit)
				{
					VAlignment fontAlignment;
					if (masterProps != null)
					{
						fontAlignment = ValueMapper.toVerticalAnchor(masterProps.getFontAlignment());
					}
					else
					{
						fontAlignment = VAlignment.Automatic;
					}
					result.setProperty(209, EnumValue.create(fontAlignment));
				}
				else
				{
					result.setProperty(209, EnumValue.create(ValueMapper.toVerticalAnchor(props.getFontAlignment())));
				}
				if (props.hasFlag(262144))
				{
					BoolProperty value;
					if (props.getWrapFlags() == null)
					{
						value = BoolProperty.TRUE;
					}
					else
					{
						value = BoolProperty.of(props.isWordWrap());
					}
					result.setProperty(210, value);
				}
				else if (inherit)
				{
					BoolProperty value;
					if (masterProps == null || masterProps.getWrapFlags() == null)
					{
						value = BoolProperty.TRUE;
					}
					else
					{
						value = BoolProperty.of(masterProps.isWordWrap());
					}
					result.setProperty(210, value);
				}
				else
				{
					BoolProperty value;
					if (props.getWrapFlags() == null)
					{
						value = BoolProperty.TRUE;
					}
					else
					{
						value = BoolProperty.of(props.isWordWrap());
					}
					result.setProperty(210, value);
				}
				if (props.hasFlag(524288))
				{
					BoolProperty value;
					if (props.getWrapFlags() == null)
					{
						value = BoolProperty.FALSE;
					}
					else
					{
						value = BoolProperty.of(props.isOverflow());
					}
					result.setProperty(211, value);
				}
				else if (inherit)
				{
					BoolProperty value;
					if (masterProps == null || masterProps.getWrapFlags() == null)
					{
						value = BoolProperty.FALSE;
					}
					else
					{
						value = BoolProperty.of(masterProps.isOverflow());
					}
					result.setProperty(211, value);
				}
				else
				{
					BoolProperty value;
					if (props.getWrapFlags() == null)
					{
						value = BoolProperty.FALSE;
					}
					else
					{
						value = BoolProperty.of(props.isOverflow());
					}
					result.setProperty(211, value);
				}
				// Line spacing and space before and after are written only when the run sets them
				// or inheritance is off, each scaled by 20, so 5 becomes 100.
				if (props.hasFlag(4096) || !inherit)
				{
					result.setProperty(212, WidthValue.create(3, props.getLineSpacing() * 20));
				}
				if (props.hasFlag(8192) || !inherit)
				{
					result.setProperty(213, WidthValue.create(3, props.getSpaceBefore() * 20));
				}
				if (props.hasFlag(16384) || !inherit)
				{
					result.setProperty(214, WidthValue.create(3, props.getSpaceAfter() * 20));
				}
				// Bullet properties are written only when all three bullet checks pass.
				if (props.hasBulletFlags() && props.hasBullet() && props.isBulletEnabled())
				{
					if (props.hasFlag(32))
					{
						props.getBulletColor();
					}
					// The bullet color property is always written as automatic in this branch,
					// whatever flag 32 holds.
					result.setProperty(215, ColorValue.AUTO);
					int bulletSize;
					// Bullet size uses the same rule as font size: stored points times 100, with 0
					// falling back to 1800.
					if (props.hasFlag(64) && props.hasBulletSize())
					{
						if (props.getBulletSize() != 0)
						{
							bulletSize = props.getBulletSize() * 100;
						}
						else
						{
							bulletSize = 1800;
						}
						result.setProperty(216, WidthValue.create(3, bulletSize));
					}
					else if (inherit)
					{
						if (masterProps == null || masterProps.getBulletSize() == 0)
						{
							bulletSize = 1800;
						}
						else
						{
							bulletSize = masterProps.getBulletSize() * 100;
						}
						result.setProperty(216, WidthValue.create(3, bulletSize));
					}
					else
					{
						if (props.getBulletSize() != 0)
						{
							bulletSize = props.getBulletSize() * 100;
						}
						else
						{
							bulletSize = 1800;
						}
						result.setProperty(216, WidthValue.create(3, bulletSize));
					}
					if (props.hasFlag(16) && props.hasBulletFont())
					{
						ObjectValue font = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getBulletFont())));
						result.setProperty(217, font);
					}
					else if (inherit)
					{
						ObjectValue font = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(masterProps != null ? (int) masterProps.getBulletFont() : 0)));
						result.setProperty(217, font);
					}
					else
					{
						ObjectValue font = new ObjectValue((ObjectBase) this.objectMap.get(new Integer(props.getBulletFont())));
						result.setProperty(217, font);
					}
					// The bullet character uses hasBulletChar alone, without a flag test, and
					// falls back to character 0 when no master entry exists.
					if (props.hasBulletChar())
					{
						CharValue bullet = CharValue.of((char) props.getBulletChar());
						result.setProperty(218, bullet);
					}
					else if (inherit)
					{
						CharValue bullet = CharValue.of(masterProps != null ? (char) masterProps.getBulletChar() : '\0');
						result.setProperty(218, bullet);
					}
					else
					{
						CharValue bullet = CharValue.of((char) props.getBulletChar());
						result.setProperty(218, bullet);
					}
				}
				else if (props.hasBullet() || !inherit)
				{
					// With no bullet enabled, a bullet slot is still written as a placeholder
					// identity value when the style mentions a bullet or inheritance is off.
					result.setProperty(218, IdentityValue.getInstance());
				}
				// Starts as an empty list, so property 219 is always written even when no tab
				// stops are found.
				TabList tabs = new TabList(new ArrayList());
				// Each tab stop becomes a position paired with an alignment mapped from its type,
				// keeping the stored order.
				if (props.hasFlag(1048576))
				{
					if (props.getTabStops() != null)
					{
						List stops = new ArrayList();
						short count = (short) props.getTabStops().length;
						CharStyleEntry[] tabEntries = props.getTabStops();
						int tabIndex = 0;
						while (tabIndex != count)
						{
							short position = tabEntries[tabIndex].getPosition();
							ParagraphAlignment alignment = ValueMapper.toParagraphAlignment(tabEntries[tabIndex].getType());
							stops.add(new RunStyleMapping(position, alignment));
							tabIndex++;
						}
						tabs = new TabList(stops);
					}
				}
				else if (inherit)
				{
					if (masterProps != null && masterProps.getTabStops() != null)
					{
						List stops = new ArrayList();
						short count = (short) masterProps.getTabStops().length;
						CharStyleEntry[] tabEntries = masterProps.getTabStops();
						int tabIndex = 0;
						while (tabIndex != count)
						{
							short position = tabEntries[tabIndex].getPosition();
							ParagraphAlignment alignment = ValueMapper.toParagraphAlignment(tabEntries[tabIndex].getType());
							stops.add(new RunStyleMapping(position, alignment));
							tabIndex++;
						}
						tabs = new TabList(stops);
					}
				}
				else if (props.getTabStops() != null)
				{
					List stops = new ArrayList();
					short count = (short) props.getTabStops().length;
					CharStyleEntry[] tabEntries = props.getTabStops();
					int tabIndex = 0;
					while (tabIndex != count)
					{
						short position = tabEntries[tabIndex].getPosition();
						ParagraphAlignment alignment = ValueMapper.toParagraphAlignment(tabEntries[tabIndex].getType());
						stops.add(new RunStyleMapping(position, alignment));
						tabIndex++;
					}
					tabs = new TabList(stops);
				}
				result.setProperty(219, tabs);
				// The span end is exclusive: for paragraphStart 12 and accumulated 8, the
				// properties cover carriage returns inside 12..19 plus position 19.
				this.insertParagraphs(text, result, paragraphStart, paragraphStart + accumulated);
				paragraphStart += accumulated;
				accumulated = 0;
			}
			// Character properties are built for every piece, whether or not it closed a
			// paragraph, using the piece's own level and span.
			short lineLevel = line.getTextRunStyle().getLevel();
			int lineStart = line.getStart();
			int lineLength = line.getLength();
			line.getTextRunStyle();
			ParagraphRun run = line.getParagraphRun();
			line.isParagraphContinued();
			line.isRunContinued();
			this.buildCharacterProps(inherit, lineLevel, levels, lineStart, lineLength, run);
			index++;
		}
	}

	/**
	 * Gives the paragraphs of text from start to end the properties: a paragraph run counts the carriage
	 * return that ends each of its paragraphs, and may hold several.
	 */
	private void insertParagraphs(String text, ParagraphProperties props, int start, int end)
	{
		// For "ab\rcd" with start 0 and end 5, properties land at 2 and then at 4. A carriage
		// return sitting exactly at end - 1 is left for the final insert, so that position is not
		// inserted twice.
		int index = text.indexOf('\r', start);
		while (index != -1 && index < end - 1)
		{
			this.paragraphSink.insert(props, index);
			index = text.indexOf('\r', index + 1);
		}
		this.paragraphSink.insert(props, end - 1);
	}

	/**
	 * Merges two run lists that each cover the text, paragraph styles and character runs, into
	 * pieces that end wherever either list's entry ends. Then it hands those pieces to
	 * applyParagraphs. The loop stops as soon as either list runs out or the offset passes the
	 * text's end.
	 */
	private void processTextRuns(boolean inherit, String text, ParagraphStyleList styles, StyleBlock ruler,
		PlaceholderAtom levels)
	{
		TextRunStyle[] paragraphStyles = styles.getParagraphs();
		ParagraphRun[] runs = styles.getRuns();
		Vector lines = new Vector();
		int runIndex = 0;
		// -1 marks an entry not yet started, so its full length is loaded at the top of the next
		// pass.
		int paragraphRemaining = -1;
		int runRemaining = -1;
		int styleIndex = 0;
		int offset = 0;
		// cuts the text wherever a paragraph style or a character run ends
		while (offset <= text.length() && styleIndex < paragraphStyles.length && runIndex < runs.length)
		{
			TextRunStyle style = paragraphStyles[styleIndex];
			ParagraphRun run = runs[runIndex];
			int styleLength = style.getLength();
			// The character run's length is read from getFlags.
			int runLength = run.getFlags();
			boolean bothStarting;
			if (paragraphRemaining == -1 && runRemaining == -1)
			{
				bothStarting = true;
			}
			else
			{
				bothStarting = false;
			}
			if (paragraphRemaining == -1)
			{
				paragraphRemaining = styleLength;
			}
			if (runRemaining == -1)
			{
				runRemaining = runLength;
			}
			boolean paragraphPartial;
			boolean runPartial;
			int nextParagraphRemaining;
			int nextRunRemaining;
			// When both entries start together with equal lengths, the piece covers them fully and
			// both indices advance.
			if (styleLength == runLength && bothStarting)
			{
				paragraphPartial = false;
				runPartial = false;
				styleIndex++;
				runIndex++;
				nextParagraphRemaining = -1;
				nextRunRemaining = -1;
				runRemaining = runLength;
			}
			else if (paragraphRemaining < styleLength)
			{
				// The paragraph style was already partly consumed; the piece ends where the
				// shorter of the two remaining lengths ends, and that entry's index advances.
				paragraphPartial = true;
				if (paragraphRemaining == runRemaining)
				{
					runPartial = false;
					styleIndex++;
					runIndex++;
					nextParagraphRemaining = -1;
					nextRunRemaining = -1;
					runRemaining = paragraphRemaining;
				}
				else if (paragraphRemaining < runRemaining)
				{
					runPartial = true;
					styleIndex++;
					nextRunRemaining = runRemaining - paragraphRemaining;
					nextParagraphRemaining = -1;
					runRemaining = paragraphRemaining;
				}
				else
				{
					runPartial = false;
					runIndex++;
					nextParagraphRemaining = paragraphRemaining - runRemaining;
					nextRunRemaining = -1;
				}
			}
			else if (runRemaining < runLength)
			{
				runPartial = true;
				if (paragraphRemaining == runRemaining)
				{
					paragraphPartial = false;
					styleIndex++;
					runIndex++;
					nextParagraphRemaining = -1;
					nextRunRemaining = -1;
				}
				else if (runRemaining < paragraphRemaining)
				{
					paragraphPartial = true;
					runIndex++;
					nextParagraphRemaining = paragraphRemaining - runRemaining;
					nextRunRemaining = -1;
				}
				else
				{
					paragraphPartial = false;
					styleIndex++;
					nextRunRemaining = runRemaining - paragraphRemaining;
					nextParagraphRemaining = -1;
					runRemaining = paragraphRemaining;
				}
			}
			else if (paragraphRemaining < runRemaining)
			{
				// Here both entries are fresh, or the paragraph is fresh and the run is whole. For
				// example, a paragraph of 10 against a run of 4 takes the final else: the piece is
				// 4 long, the run advances, and 6 of the paragraph is carried into the next pass.
				paragraphPartial = false;
				runPartial = true;
				styleIndex++;
				nextRunRemaining = runRemaining - paragraphRemaining;
				nextParagraphRemaining = -1;
				runRemaining = paragraphRemaining;
			}
			else
			{
				paragraphPartial = true;
				runPartial = false;
				runIndex++;
				nextParagraphRemaining = paragraphRemaining - runRemaining;
				nextRunRemaining = -1;
			}
			// A piece that would reach past the text is shortened by exactly one. For text of
			// length 9, a piece at 4 with length 6 becomes 4..8. offset still advances by the
			// unshortened length.
			int next = offset + runRemaining;
			if (next > text.length())
			{
				runRemaining--;
			}
			String part = text.substring(offset, offset + runRemaining);
			// The piece keeps the style and run it came from, with its start and length.
			// applyParagraphs later reads the paragraph length from this style.
			lines.add(new TextLine(this, part, offset, runRemaining, style, run, paragraphPartial, runPartial));
			runRemaining = nextRunRemaining;
			paragraphRemaining = nextParagraphRemaining;
			offset = next;
		}
		this.applyParagraphs(inherit, text, levels, lines, ruler);
	}

	/**
	 * Same level mapping as readIndent: levels 0 to 4 pick a stored left margin, any other level
	 * gives 0.
	 */
	private static int readLeftMargin(StyleBlock block, int level)
	{
		RawStyleValues values = block.getValues();
		short value = 0;
		switch (level)
		{
			case 0:
				value = values.getLeftMargin1();
				break;
			case 1:
				value = values.getLeftMargin2();
				break;
			case 2:
				value = values.getLeftMargin3();
				break;
			case 3:
				value = values.getLeftMargin4();
				break;
			case 4:
				value = values.getLeftMargin5();
				break;
			default:
				break;
		}
		return value;
	}

	/**
	 * Needed before conversion whenever a color refers to a scheme slot.
	 */
	public final void setColorScheme(ColorSchemeAtom colorScheme)
	{
		this.colorScheme = colorScheme;
	}

	public final void setStyleTable(ShapeListContainer styleTable)
	{
		this.styleTable = styleTable;
	}

	/**
	 * Converts one text container and appends its text and properties to the sinks. A container
	 * with a slide atom takes its text, style records and run styles from the style-table group at
	 * that index. Without one, they come from the container itself, which also supplies a ruler.
	 * textLevels must be set before calling, since the level lookup loops over it.
	 */
	public final void convert(SlideInteractionContainer container, boolean inherit)
	{
		this.textType = container.getIndex();
		RunIndex runIndex = container.getSlideAtom();
		if (runIndex != null)
		{
			// The atom's index selects one group among those returned for masterId; an index past
			// the end adds nothing.
			int entryIndex = runIndex.getIndex();
			if (styleTable != null)
			{
				ShapeRecordGroup[] groups = styleTable.getEntriesByType(masterId);
				if (entryIndex < groups.length)
				{
					ShapeRecordGroup group = groups[entryIndex];
					LevelInfo levelInfo = group.getOwner();
					StyleRecord styleRecord = group.getStyleAtom();
					StyleRef styleRef = group.getMainAtom();
					if (styleRecord != null || styleRef != null)
					{
						PlaceholderAtom levels;
						String text;
						int type = levelInfo.getTextType();
						// The style record's text is preferred over the style reference's;
						// line-break conversion depends on the text type.
						if (styleRecord != null)
						{
							text = ValueMapper.convertLineBreaks(styleRecord.getText(), type);
						}
						else
						{
							if (styleRef != null)
							{
								text = ValueMapper.convertLineBreaks(styleRef.getText(), type);
							}
							else
							{
								text = null;
							}
						}
						levels = null;
						int levelIndex = 0;
						// The first table with a matching type wins; if none matches, levels stays
						// null.
						while (levelIndex != textLevels.length)
						{
							if (textLevels[levelIndex].getType() == type)
							{
								levels = textLevels[levelIndex];
								break;
							}
							levelIndex++;
						}
						// type 4 falls back to the levels of type 5
						if (4 == type && levels == null)
						{
							int fallbackIndex = 0;
							while (fallbackIndex != textLevels.length)
							{
								if (textLevels[fallbackIndex].getType() == 5)
								{
									levels = textLevels[fallbackIndex];
									break;
								}
								fallbackIndex++;
							}
						}
						this.appendText(text);
						ParagraphStyleList styles = group.getFillAtom();
						if (styles != null)
						{
							// The style list is parsed against the final text length before its
							// runs are read; this path passes no ruler.
							styles.parse(text.length());
							this.processTextRuns(inherit, text, styles, null, levels);
						}
						else
						{
							ParagraphPropsBuilder paragraphBuilder = new ParagraphPropsBuilder(this.objectMap);
							CharacterStyleConverter characterConverter = new CharacterStyleConverter(this.objectMap);
							ExternalRefList refs = container.getExternalRefs();
							// Without run styles, each external run record gets the character and
							// paragraph defaults of its level, keyed at the record's length minus
							// one.
							if (refs != null)
							{
								RunRecord[] records = refs.getEntries();
								LevelEntry[] entries = levels.getItems();
								// For types 5 and above, records pair with level entries by
								// position and are used only when their levels agree. Lower types
								// instead index the entry table by the record's level.
								if (type >= 5)
								{
									int index = 0;
									while (index != records.length)
									{
										RunRecord record = records[index];
										LevelEntry entry = entries[index];
										if (record.getLevel() == entry.getLevel())
										{
											BasicPropertyTypes characterProps;
											int length = record.getLength();
											int level = record.getLevel();
											characterProps = characterConverter.convertStyle(entry.getCharacterProps());
											this.characterSink.insert(characterProps, length - 1);
											ParagraphProperties paragraphProps = paragraphBuilder.buildParagraphProps(level, type, entry.getParagraphProps(), characterProps);
											this.paragraphSink.insert(paragraphProps, length - 1);
										}
										index++;
									}
								}
								else
								{
									int index = 0;
									while (index != records.length)
									{
										RunRecord record = records[index];
										LevelEntry entry = entries[record.getLevel()];
										BasicPropertyTypes characterProps;
										int length = record.getLength();
										int level = record.getLevel();
										characterProps = characterConverter.convertStyle(entry.getCharacterProps());
										this.characterSink.insert(characterProps, length - 1);
										ParagraphProperties paragraphProps = paragraphBuilder.buildParagraphProps(level, type, entry.getParagraphProps(), characterProps);
										this.paragraphSink.insert(paragraphProps, length - 1);
										index++;
									}
								}
							}
							else
							{
								// With neither run styles nor run records, the whole text gets one
								// empty character set and empty paragraph properties at each
								// carriage return and at its last character.
								int textLength = text.length();
								this.characterSink.insert(new BasicPropertyTypes(), textLength - 1);
								this.insertParagraphs(text, new ParagraphProperties(), 0, textLength);
							}
						}
					}
				}
			}
		}
		else
		{
			// The same steps as above, but the text and run styles come from the container's own
			// records, and its view info supplies the ruler used for margins and indents.
			LevelInfo levelInfo = container.getTimingAtom();
			StyleRecord styleRecord = container.getSlideShowRecord();
			StyleRef styleRef = container.getFocusRecord();
			if (styleRecord != null || styleRef != null)
			{
				PlaceholderAtom levels;
				String text;
				int type = levelInfo.getTextType();
				if (styleRecord != null)
				{
					text = ValueMapper.convertLineBreaks(styleRecord.getText(), type);
				}
				else
				{
					if (styleRef != null)
					{
						text = ValueMapper.convertLineBreaks(styleRef.getText(), type);
					}
					else
					{
						text = null;
					}
				}
				levels = null;
				int levelIndex = 0;
				while (levelIndex != textLevels.length)
				{
					if (textLevels[levelIndex].getType() == type)
					{
						levels = textLevels[levelIndex];
						break;
					}
					levelIndex++;
				}
				// type 4 falls back to the levels of type 5
				if (4 == type && levels == null)
				{
					int fallbackIndex = 0;
					while (fallbackIndex != textLevels.length)
					{
						if (textLevels[fallbackIndex].getType() == 5)
						{
							levels = textLevels[fallbackIndex];
							break;
						}
						fallbackIndex++;
					}
				}
				this.appendText(text);
				ParagraphStyleList styles = container.getSlideShowAtom();
				StyleBlock ruler = container.getSlideViewInfo();
				if (styles != null)
				{
					styles.parse(text.length());
					this.processTextRuns(inherit, text, styles, ruler, levels);
				}
				else
				{
					ParagraphPropsBuilder paragraphBuilder = new ParagraphPropsBuilder(this.objectMap);
					CharacterStyleConverter characterConverter = new CharacterStyleConverter(this.objectMap);
					// The entry table is read before checking for run records, so a level table
					// must have been found for this type.
					LevelEntry[] entries = levels.getItems();
					ExternalRefList refs = container.getExternalRefs();
					if (refs != null)
					{
						RunRecord[] records = refs.getEntries();
						if (type >= 5)
						{
							int index = 0;
							while (index != records.length)
							{
								RunRecord record = records[index];
								LevelEntry entry = entries[index];
								if (record.getLevel() == entry.getLevel())
								{
									BasicPropertyTypes characterProps;
									int length = record.getLength();
									int level = record.getLevel();
									characterProps = characterConverter.convertStyle(entry.getCharacterProps());
									this.characterSink.insert(characterProps, length - 1);
									ParagraphProperties paragraphProps = paragraphBuilder.buildParagraphProps(level, type, entry.getParagraphProps(), characterProps);
									this.paragraphSink.insert(paragraphProps, length - 1);
								}
								index++;
							}
						}
						else
						{
							int index = 0;
							while (index != records.length)
							{
								RunRecord record = records[index];
								LevelEntry entry = entries[record.getLevel()];
								BasicPropertyTypes characterProps;
								int length = record.getLength();
								int level = record.getLevel();
								characterProps = characterConverter.convertStyle(entry.getCharacterProps());
								this.characterSink.insert(characterProps, length - 1);
								ParagraphProperties paragraphProps = paragraphBuilder.buildParagraphProps(level, type, entry.getParagraphProps(), characterProps);
								this.paragraphSink.insert(paragraphProps, length - 1);
								index++;
							}
						}
					}
					else
					{
						// Without run records, types 0 and 6 take their defaults from level entry
						// 0. Every other type gets empty property sets and returns early.
						if (type != 0)
						{
							if (6 != type)
							{
								int textLength = text.length();
								this.characterSink.insert(new BasicPropertyTypes(), textLength - 1);
								this.insertParagraphs(text, new ParagraphProperties(), 0, textLength);
								return;
							}
						}
						int textLength = text.length();
						// Both sets cover the whole text: characters at its last position,
						// paragraphs at each carriage return and at the end.
						BasicPropertyTypes characterProps = characterConverter.convertStyle(entries[0].getCharacterProps());
						this.characterSink.insert(characterProps, textLength - 1);
						ParagraphProperties paragraphProps = paragraphBuilder.buildParagraphProps(0, type, entries[0].getParagraphProps(), characterProps);
						this.insertParagraphs(text, paragraphProps, 0, textLength);
					}
				}
			}
		}
	}

	public final void setTextSink(TextView textSink)
	{
		this.textSink = textSink;
	}

	public final void setCharacterSink(PositionSequence characterSink)
	{
		this.characterSink = characterSink;
	}

	public final void setParagraphSink(PositionSequence paragraphSink)
	{
		this.paragraphSink = paragraphSink;
	}

	/**
	 * Each table's getType is compared with a text's type in convert, so at most the first match
	 * per type is used.
	 */
	public final void setTextLevels(PlaceholderAtom[] textLevels)
	{
		this.textLevels = textLevels;
	}
}
