/*
 * Converts short attribute tokens, such as "ctr", "dk1" or "eaVert", into enum constants, formula
 * objects or plain numbers, and copies a font's fields into a shape property map. Every method is
 * static and reads no mutable state; the only shared member is one compiled pattern that
 * parseOperand uses, so calls need no set order. parseFormula splits a guide formula into a
 * command and its operands and hands each operand to parseOperand, which yields a preset constant,
 * a numeric constant or a named reference. evaluate takes the same command tokens when every
 * operand is already numeric and computes a double at once instead of building objects. Unknown
 * tokens are handled per method: some throw a RuntimeException, some return null and some return a
 * fixed default, so callers must know which kind they call.
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.drawing.dml.TextFont;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geometry.formula.AbsFormula;
import com.lanrobex.office.powerpoint.geometry.formula.AddDivideFormula;
import com.lanrobex.office.powerpoint.geometry.formula.AddSubtractFormula;
import com.lanrobex.office.powerpoint.geometry.formula.Atan2Formula;
import com.lanrobex.office.powerpoint.geometry.formula.CosAtan2Formula;
import com.lanrobex.office.powerpoint.geometry.formula.CosFormula;
import com.lanrobex.office.powerpoint.geometry.formula.Expression;
import com.lanrobex.office.powerpoint.geometry.formula.GuideFormula;
import com.lanrobex.office.powerpoint.geometry.formula.GuideReference;
import com.lanrobex.office.powerpoint.geometry.formula.MinFormula;
import com.lanrobex.office.powerpoint.geometry.formula.ModFormula;
import com.lanrobex.office.powerpoint.geometry.formula.MultiplyDivideFormula;
import com.lanrobex.office.powerpoint.geometry.formula.PinFormula;
import com.lanrobex.office.powerpoint.geometry.formula.PresetConstant;
import com.lanrobex.office.powerpoint.geometry.formula.SinAtan2Formula;
import com.lanrobex.office.powerpoint.geometry.formula.SinFormula;
import com.lanrobex.office.powerpoint.geometry.formula.SqrtFormula;
import com.lanrobex.office.powerpoint.geometry.formula.TanFormula;
import com.lanrobex.office.powerpoint.geometry.formula.Formula;
import com.lanrobex.office.powerpoint.geometry.formula.IfElseFormula;
import com.lanrobex.office.powerpoint.geometry.formula.ConstantFormula;
import com.lanrobex.office.powerpoint.geometry.formula.MaxFormula;
import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.common.elementprops.options.BlackWhiteMode;
import com.lanrobex.office.powerpoint.fontscheme.SlideLayoutType;
import com.lanrobex.office.powerpoint.properties.enums.AnchorKind;
import com.lanrobex.office.powerpoint.properties.enums.AutoNumberType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CapsType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.EffectType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineDecoration;
import com.lanrobex.office.powerpoint.properties.enums.OverflowKind;
import com.lanrobex.office.powerpoint.properties.values.ImageSource;
import com.lanrobex.office.powerpoint.properties.values.PitchFamily;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PlaceholderType;
import com.lanrobex.office.powerpoint.properties.enums.PresetColor;
import com.lanrobex.office.powerpoint.properties.values.PresetShapeType;
import com.lanrobex.office.powerpoint.properties.values.ScaleMode;
import com.lanrobex.office.powerpoint.properties.enums.SlideSizeType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.TextAlignment;
import com.lanrobex.office.powerpoint.properties.enums.TextDirection;
import com.lanrobex.office.powerpoint.properties.PropertyValues.VAlignment;
import com.lanrobex.office.powerpoint.properties.enums.ViewType;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.PanoseProperty;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.ParagraphAlignment;

import java.util.regex.Pattern;

/**
 * Has only static methods and a single final field. No method keeps results between calls, so the
 * outcome of each call depends only on its arguments.
 */
public final class ValueParser {
	/**
	 * Matches a whole token made of an optional leading minus and at least one digit, so "12" and
	 * "-7" match while "1.5" and "+3" do not. It is compiled once and reused by every parseOperand
	 * call.
	 */
	private static final Pattern numberPattern = Pattern.compile("-?\\d+");

	/**
	 * Computes one guide command at once from tokens that are already numbers: split[0] names the
	 * command and split[1] to split[3] are its operands, each read with Double.parseDouble. A
	 * guide name such as "w" in an operand slot throws NumberFormatException, and too few tokens
	 * throw ArrayIndexOutOfBoundsException. Tokens past the ones a command reads are ignored.
	 * Division by zero does not throw, because double arithmetic yields Infinity or NaN.
	 */
	public static double evaluate(String[] split) {
		double result;
		// Commands are matched exactly and case-sensitively against split[0]. The constant is on
		// the left of equals, so a null split[0] matches nothing and reaches the final throw.
		if ("*/".equals(split[0])) {
			result = Double.parseDouble(split[1]) * Double.parseDouble(split[2]) / Double.parseDouble(split[3]);
		} else if ("+-".equals(split[0])) {
			// Adds the first two operands and subtracts the third, so "+- 10 5 3" gives 12.
			result = Double.parseDouble(split[1]) + Double.parseDouble(split[2]) - Double.parseDouble(split[3]);
		} else if ("+/".equals(split[0])) {
			// The parentheses make the sum be divided as a whole: "+/ 10 5 3" gives (10 + 5) / 3 =
			// 5.
			result = (Double.parseDouble(split[1]) + Double.parseDouble(split[2])) / Double.parseDouble(split[3]);
		} else if ("?:".equals(split[0])) {
			// All three operands are parsed before the test, so a bad token in an unused branch
			// still throws.
			double a1 = Double.parseDouble(split[1]);
			result = Double.parseDouble(split[2]);
			double result3 = Double.parseDouble(split[3]);
			// Only a strictly positive condition keeps the second operand. "?: 1 7 9" gives 7,
			// while "?: 0 7 9" and "?: -2 7 9" give 9. A NaN condition also fails "> 0" and gives
			// the third operand.
			if (!(a1 > 0)) {
				result = result3;
			}
		} else if ("abs".equals(split[0])) {
			// Returns the absolute value of the single operand, so "abs -4" gives 4.
			result = Math.abs(Double.parseDouble(split[1]));
		} else if ("at2".equals(split[0])) {
			// The first operand is x and the second is y, the reverse of Math.atan2's argument
			// order. "at2 1 1" gives atan2(1, 1), about 0.785 radians, with no unit conversion
			// applied.
			double x = Double.parseDouble(split[1]);
			result = Math.atan2(Double.parseDouble(split[2]), x);
		} else if ("cat2".equals(split[0])) {
			// Scales the cosine of the angle that the point (x, y) makes. For "cat2 10 3 4",
			// atan2(4, 3) has cosine 0.6, so the result is 10 * 0.6 = 6.
			double a1 = Double.parseDouble(split[1]);
			double x = Double.parseDouble(split[2]);
			double y = Double.parseDouble(split[3]);
			result = a1 * Math.cos(Math.atan2(y, x));
		} else if ("cos".equals(split[0])) {
			// Scales Math.cos of the second operand by the first, and the angle is passed to
			// Math.cos in radians as given. "cos 2 0" gives 2.
			result = Double.parseDouble(split[1]) * Math.cos(Double.parseDouble(split[2]));
		} else if ("max".equals(split[0])) {
			// Two-operand comparisons: "max 3 8" gives 8 and "min 3 8" gives 3. A third token is
			// not read.
			result = Math.max(Double.parseDouble(split[1]), Double.parseDouble(split[2]));
		} else if ("min".equals(split[0])) {
			result = Math.min(Double.parseDouble(split[1]), Double.parseDouble(split[2]));
		} else if ("mod".equals(split[0])) {
			// Returns the length of the three-part vector, the square root of the sum of squares,
			// so "mod 3 4 0" gives 5.
			double a1 = Double.parseDouble(split[1]);
			double y = Double.parseDouble(split[2]);
			double z = Double.parseDouble(split[3]);
			result = Math.sqrt((a1 * a1) + (y * y) + (z * z));
		} else if ("pin".equals(split[0])) {
			// The result starts as the first operand and is replaced only when the second operand
			// is not below it. Traced: "pin 5 3 8" keeps 5 because 3 < 5; "pin 5 7 8" gives 7
			// because 7 is not above 8; "pin 5 9 8" gives 8 because 9 > 8.
			result = Double.parseDouble(split[1]);
			double a2 = Double.parseDouble(split[2]);
			double a3 = Double.parseDouble(split[3]);
			if (!(a2 < result)) {
				if (a2 > a3) {
					result = a3;
				} else {
					result = a2;
				}
			}
		} else if ("sat2".equals(split[0])) {
			// Mirrors cat2 with sine: the second operand is x and the third is y. For "sat2 10 3
			// 4", atan2(4, 3) has sine 0.8, so the result is 8.
			double a1 = Double.parseDouble(split[1]);
			double y = Double.parseDouble(split[2]);
			result = a1 * Math.sin(Math.atan2(Double.parseDouble(split[3]), y));
		} else if ("sin".equals(split[0])) {
			// Scales Math.sin of the second operand, taken in radians, by the first operand. "sin
			// 2 0" gives 0.
			result = Double.parseDouble(split[1]) * Math.sin(Double.parseDouble(split[2]));
		} else if ("sqrt".equals(split[0])) {
			// A negative operand gives NaN and not an exception, so "sqrt -1" returns NaN.
			result = Math.sqrt(Double.parseDouble(split[1]));
		} else if ("tan".equals(split[0])) {
			// Scales Math.tan of the second operand by the first; with no angle conversion, "tan 3
			// 0" gives 0.
			result = Double.parseDouble(split[1]) * Math.tan(Double.parseDouble(split[2]));
		} else if ("val".equals(split[0])) {
			// Returns the single operand as given, so "val 42" gives 42.0.
			result = Double.parseDouble(split[1]);
		} else {
			// Any command not listed above, including a null first token, ends here with an
			// unchecked exception.
			throw new RuntimeException("Illeagal Command.");
		}
		return result;
	}

	/**
	 * Strict form of the text direction lookup: it returns a constant only for the seven exact
	 * tokens and throws otherwise. parseTextDirectionOrDefault accepts the same tokens but falls
	 * back to Horizontal.
	 */
	public static TextDirection parseTextDirection(String attribute) {
		TextDirection direction;
		if ("eaVert".equals(attribute)) {
			direction = TextDirection.EastAsianVertical;
		} else if ("horz".equals(attribute)) {
			direction = TextDirection.Horizontal;
		} else if ("mongolianVert".equals(attribute)) {
			direction = TextDirection.MongolianVerticl;
		} else if ("vert".equals(attribute)) {
			direction = TextDirection.Vertical;
		} else if ("vert270".equals(attribute)) {
			direction = TextDirection.Vertical270;
		} else if ("wordArtVert".equals(attribute)) {
			direction = TextDirection.WordArtVertical;
		} else if ("wordArtVertRtl".equals(attribute)) {
			direction = TextDirection.WordArtVerticalRightToLeft;
		} else {
			// A null attribute also reaches this branch, and the message then ends with "null"
			// because of string concatenation.
			throw new RuntimeException("Illgal Direction Type :" + attribute);
		}
		return direction;
	}

	/**
	 * Writes font fields into the property map under numeric keys, setting a key only when the
	 * matching field is present. The typeface string goes under 1701, the panose data under 1703,
	 * the pitch and the family code under 1704 and 1705, and the charset under 1702. Keys for
	 * absent fields are not touched, so any values already stored there stay in place.
	 */
	public static void writeTextAttributes(TextFont font, ShapeProperties attributes) {
		// Holds the family code and stays 0 unless a recognised family value is found. It is
		// written only inside the pitch-family branch.
		int content = 0;
		// A null typeface or panose skips its key; neither is replaced with a default.
		if (font.typeface != null) {
			attributes.setProperty(1701, new StringValue(font.typeface));
		}
		if (font.panose != null) {
			attributes.setProperty(1703, new PanoseProperty(font.panose));
		}
		// A zero pitchFamily skips both key 1704 and key 1705, so a zero is never stored for
		// either.
		if (font.pitchFamily != 0) {
			// low two bits hold the pitch, bits 3-6 the font family
			byte pitchFamily = (byte) font.pitchFamily;
			PitchFamily family;
			// For 0x22 (34), 34 & 3 is 2, which selects VARIABLE. For 0x31 (49), 49 & 3 is 1,
			// which selects FIXED.
			switch (pitchFamily & 3) {
				case 0:
					family = PitchFamily.DEFAULT;
					break;
				case 1:
					family = PitchFamily.FIXED;
					break;
				case 2:
					family = PitchFamily.VARIABLE;
					break;
				// The pitch value 3 has no constant of its own and maps to DEFAULT, the same as 0.
				default:
					family = PitchFamily.DEFAULT;
					break;
			}
			// Masks bits 3 to 6 and shifts them down. For 0x22, (34 & 120) >> 3 is 32 >> 3 = 4, so
			// content becomes 4; for 0x31, (49 & 120) >> 3 is 48 >> 3 = 6.
			switch ((pitchFamily & 120) >> 3) {
				case 1:
					content = 1;
					break;
				case 2:
					content = 2;
					break;
				case 3:
					content = 3;
					break;
				case 4:
					content = 4;
					break;
				case 5:
					content = 5;
					break;
				// A family value of 0, or from 6 to 15, leaves content at 0. The 0x31 example
				// above therefore stores 0 under key 1705.
				default:
					break;
			}
			// Both keys are written together whenever pitchFamily is non-zero, even when the pitch
			// is DEFAULT and the family code is 0.
			attributes.setProperty(1704, EnumValue.create(family));
			attributes.setProperty(1705, IntProperty.valueOf(content));
		}
		// The charset is stored as its int value, and a zero charset leaves key 1702 unset.
		if (font.charset != 0) {
			attributes.setProperty(1702, IntProperty.valueOf(font.charset));
		}
	}

	/**
	 * Builds an unevaluated formula object from a space-separated guide string. The first token
	 * selects the formula class, and each operand token goes through parseOperand, so operands may
	 * be preset names, integers or other guide names resolved later. Missing operands throw
	 * ArrayIndexOutOfBoundsException, and an unknown command throws a RuntimeException.
	 */
	public static Formula parseFormula(String attribute) {
		Formula formula;
		// Splits on a single space only. Two spaces in a row produce an empty token, which then
		// takes the place of an operand, and tabs are not treated as separators.
		String[] value = attribute.split(" ");
		Expression operand;
		Expression operand2;
		Expression operand3;
		if ("*/".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			operand3 = parseOperand(value[3]);
			formula = new MultiplyDivideFormula(operand, operand2, operand3);
		} else if ("+-".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			operand3 = parseOperand(value[3]);
			formula = new AddSubtractFormula(operand, operand2, operand3);
		} else if ("+/".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			operand3 = parseOperand(value[3]);
			formula = new AddDivideFormula(operand, operand2, operand3);
		} else if ("?:".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			operand3 = parseOperand(value[3]);
			formula = new IfElseFormula(operand, operand2, operand3);
		} else if ("abs".equals(value[0])) {
			operand = parseOperand(value[1]);
			formula = new AbsFormula(operand);
		} else if ("at2".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			formula = new Atan2Formula(operand, operand2);
		} else if ("cat2".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			operand3 = parseOperand(value[3]);
			formula = new CosAtan2Formula(operand, operand2, operand3);
		} else if ("cos".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			formula = new CosFormula(operand, operand2);
		} else if ("max".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			formula = new MaxFormula(operand, operand2);
		} else if ("min".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			formula = new MinFormula(operand, operand2);
		} else if ("mod".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			operand3 = parseOperand(value[3]);
			formula = new ModFormula(operand, operand2, operand3);
		} else if ("pin".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			operand3 = parseOperand(value[3]);
			formula = new PinFormula(operand, operand2, operand3);
		} else if ("sat2".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			operand3 = parseOperand(value[3]);
			formula = new SinAtan2Formula(operand, operand2, operand3);
		} else if ("sin".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			formula = new SinFormula(operand, operand2);
		} else if ("sqrt".equals(value[0])) {
			operand = parseOperand(value[1]);
			formula = new SqrtFormula(operand);
		} else if ("tan".equals(value[0])) {
			operand = parseOperand(value[1]);
			operand2 = parseOperand(value[2]);
			formula = new TanFormula(operand, operand2);
		} else if ("val".equals(value[0])) {
			formula = new ConstantFormula(Double.parseDouble(value[1]));
		} else {
			// Reached for any command not listed above, after the string has already been split.
			throw new RuntimeException("Illegal Commands");
		}
		return formula;
	}

	/**
	 * Maps the six fill modification tokens to FillMode constants and throws for anything else,
	 * including null, so callers must make sure the attribute is present before calling.
	 */
	public static FillMode parseColorModification(String attribute) {
		FillMode fillMode;
		if ("darken".equals(attribute)) {
			fillMode = FillMode.Darken;
		} else if ("darkenLess".equals(attribute)) {
			fillMode = FillMode.DarkenLess;
		} else if ("lighten".equals(attribute)) {
			fillMode = FillMode.Lighten;
		} else if ("lightenLess".equals(attribute)) {
			fillMode = FillMode.LightenLess;
		} else if ("none".equals(attribute)) {
			fillMode = FillMode.None;
		} else if ("norm".equals(attribute)) {
			fillMode = FillMode.Norm;
		} else {
			throw new RuntimeException("Such type isn't defined");
		}
		return fillMode;
	}

	/**
	 * Resolves one formula operand in three steps: a known preset name becomes a GuideFormula, an
	 * integer token becomes a ConstantFormula, and anything else becomes a GuideReference that
	 * keeps the raw text for later lookup. No input throws here, so a misspelt name silently
	 * becomes a reference.
	 */
	public static Expression parseOperand(String attribute) {
		PresetConstant constant = null;
		// Preset names are checked before the number pattern and before the reference fallback. A
		// user guide that happens to be named "w" or "t" is therefore always read as the preset
		// constant.
		if ("3cd4".equals(attribute)) {
			constant = PresetConstant._3cd4;
		} else if ("3cd8".equals(attribute)) {
			constant = PresetConstant._3cd8;
		} else if ("5cd8".equals(attribute)) {
			constant = PresetConstant._5cd8;
		} else if ("7cd8".equals(attribute)) {
			constant = PresetConstant._7cd8;
		} else if ("b".equals(attribute)) {
			constant = PresetConstant._b;
		} else if ("cd2".equals(attribute)) {
			constant = PresetConstant._cd2;
		} else if ("cd4".equals(attribute)) {
			constant = PresetConstant._cd4;
		} else if ("cd8".equals(attribute)) {
			constant = PresetConstant._cd8;
		} else if ("h".equals(attribute)) {
			constant = PresetConstant._h;
		} else if ("hc".equals(attribute)) {
			constant = PresetConstant._hc;
		} else if ("hd2".equals(attribute)) {
			constant = PresetConstant._hd2;
		} else if ("hd4".equals(attribute)) {
			constant = PresetConstant._hd4;
		} else if ("hd5".equals(attribute)) {
			constant = PresetConstant._hd5;
		} else if ("hd6".equals(attribute)) {
			constant = PresetConstant._hd6;
		} else if ("hd8".equals(attribute)) {
			constant = PresetConstant._hd8;
		} else if ("l".equals(attribute)) {
			constant = PresetConstant._l;
		} else if ("ls".equals(attribute)) {
			constant = PresetConstant._ls;
		} else if ("r".equals(attribute)) {
			constant = PresetConstant._r;
		} else if ("ss".equals(attribute)) {
			constant = PresetConstant._ss;
		} else if ("ssd2".equals(attribute)) {
			constant = PresetConstant._ssd2;
		} else if ("ssd4".equals(attribute)) {
			constant = PresetConstant._ssd4;
		} else if ("ssd6".equals(attribute)) {
			constant = PresetConstant._ssd6;
		} else if ("ssd8".equals(attribute)) {
			constant = PresetConstant._ssd8;
		} else if ("t".equals(attribute)) {
			constant = PresetConstant._t;
		} else if ("vc".equals(attribute)) {
			constant = PresetConstant._vc;
		} else if ("w".equals(attribute)) {
			constant = PresetConstant._w;
		} else if ("wd2".equals(attribute)) {
			constant = PresetConstant._wd2;
		} else if ("wd4".equals(attribute)) {
			constant = PresetConstant._wd4;
		} else if ("wd5".equals(attribute)) {
			constant = PresetConstant._wd5;
		} else if ("wd6".equals(attribute)) {
			constant = PresetConstant._wd6;
		} else if ("wd8".equals(attribute)) {
			constant = PresetConstant._wd8;
		} else if ("wd10".equals(attribute)) {
			constant = PresetConstant._wd10;
		}
		// A decimal such as "1.5" fails the integer pattern and becomes a GuideReference named
		// "1.5", not a constant. A null attribute matches no preset and would throw in the matcher
		// call.
		return constant != null ? new GuideFormula(constant)
				: numberPattern.matcher(attribute).matches() ? new ConstantFormula(Double.parseDouble(attribute)) : new GuideReference(attribute);
	}

	/**
	 * Maps a preset color name to its constant by exact, case-sensitive match. An unknown name or
	 * null returns null, so callers must check for null.
	 */
	public static PresetColor parsePresetColor(String attribute) {
		PresetColor presetColor = null;
		if ("aliceBlue".equals(attribute)) {
			presetColor = PresetColor.AliceBlue;
		} else if ("antiqueWhite".equals(attribute)) {
			presetColor = PresetColor.AntiqueWhite;
		} else if ("aqua".equals(attribute)) {
			presetColor = PresetColor.Aqua;
		} else if ("aquamarine".equals(attribute)) {
			presetColor = PresetColor.Aquamarine;
		} else if ("azure".equals(attribute)) {
			presetColor = PresetColor.Azure;
		} else if ("beige".equals(attribute)) {
			presetColor = PresetColor.Beige;
		} else if ("bisque".equals(attribute)) {
			presetColor = PresetColor.Bisque;
		} else if ("black".equals(attribute)) {
			presetColor = PresetColor.Black;
		} else if ("blanchedAlmond".equals(attribute)) {
			presetColor = PresetColor.BlanchedAlmond;
		} else if ("blue".equals(attribute)) {
			presetColor = PresetColor.Blue;
		} else if ("blueViolet".equals(attribute)) {
			presetColor = PresetColor.BlueViolet;
		} else if ("brown".equals(attribute)) {
			presetColor = PresetColor.Brown;
		} else if ("burlyWood".equals(attribute)) {
			presetColor = PresetColor.BurlyWood;
		} else if ("cadetBlue".equals(attribute)) {
			presetColor = PresetColor.CadetBlue;
		} else if ("chartreuse".equals(attribute)) {
			presetColor = PresetColor.Chartreuse;
		} else if ("chocolate".equals(attribute)) {
			presetColor = PresetColor.Chocolate;
		} else if ("coral".equals(attribute)) {
			presetColor = PresetColor.Coral;
		} else if ("cornflowerBlue".equals(attribute)) {
			presetColor = PresetColor.CornflowerBlue;
		} else if ("cornsilk".equals(attribute)) {
			presetColor = PresetColor.Cornsilk;
		} else if ("crimson".equals(attribute)) {
			presetColor = PresetColor.Crimson;
		} else if ("cyan".equals(attribute)) {
			presetColor = PresetColor.Cyan;
		} else if ("deepPink".equals(attribute)) {
			presetColor = PresetColor.DeepPink;
		} else if ("deepSkyBlue".equals(attribute)) {
			presetColor = PresetColor.DeepSkyBlue;
		} else if ("dimGray".equals(attribute)) {
			presetColor = PresetColor.DimGray;
		} else if ("dkBlue".equals(attribute)) {
			// The "dk" prefixed tokens map to the constants whose names begin with Dark, and the
			// order of checks follows the order of the tokens.
			presetColor = PresetColor.DarkBlue;
		} else if ("dkCyan".equals(attribute)) {
			presetColor = PresetColor.DarkCyan;
		} else if ("dkGoldenrod".equals(attribute)) {
			presetColor = PresetColor.DarkGoldenrod;
		} else if ("dkGray".equals(attribute)) {
			presetColor = PresetColor.DarkGray;
		} else if ("dkGreen".equals(attribute)) {
			presetColor = PresetColor.DarkGreen;
		} else if ("dkKhaki".equals(attribute)) {
			presetColor = PresetColor.DarkKhaki;
		} else if ("dkMagenta".equals(attribute)) {
			presetColor = PresetColor.DarkMagenta;
		} else if ("dkOliveGreen".equals(attribute)) {
			presetColor = PresetColor.DarkOliveGreen;
		} else if ("dkOrange".equals(attribute)) {
			presetColor = PresetColor.DarkOrange;
		} else if ("dkOrchid".equals(attribute)) {
			presetColor = PresetColor.DarkOrchid;
		} else if ("dkRed".equals(attribute)) {
			presetColor = PresetColor.DarkRed;
		} else if ("dkSalmon".equals(attribute)) {
			presetColor = PresetColor.DarkSalmon;
		} else if ("dkSeaGreen".equals(attribute)) {
			presetColor = PresetColor.DarkSeaGreen;
		} else if ("dkSlateBlue".equals(attribute)) {
			presetColor = PresetColor.DarkSlateBlue;
		} else if ("dkSlateGray".equals(attribute)) {
			presetColor = PresetColor.DarkSlateGray;
		} else if ("dkTurquoise".equals(attribute)) {
			presetColor = PresetColor.DarkTurquoise;
		} else if ("dkViolet".equals(attribute)) {
			presetColor = PresetColor.DarkViolet;
		} else if ("dodgerBlue".equals(attribute)) {
			presetColor = PresetColor.DodgerBlue;
		} else if ("firebrick".equals(attribute)) {
			presetColor = PresetColor.Firebrick;
		} else if ("floralWhite".equals(attribute)) {
			presetColor = PresetColor.FloralWhite;
		} else if ("forestGreen".equals(attribute)) {
			presetColor = PresetColor.ForestGreen;
		} else if ("fuchsia".equals(attribute)) {
			presetColor = PresetColor.Fuchsia;
		} else if ("gainsboro".equals(attribute)) {
			presetColor = PresetColor.Gainsboro;
		} else if ("ghostWhite".equals(attribute)) {
			presetColor = PresetColor.GhostWhite;
		} else if ("gold".equals(attribute)) {
			presetColor = PresetColor.Gold;
		} else if ("goldenrod".equals(attribute)) {
			presetColor = PresetColor.Goldenrod;
		} else if ("gray".equals(attribute)) {
			presetColor = PresetColor.Gray;
		} else if ("green".equals(attribute)) {
			presetColor = PresetColor.Green;
		} else if ("greenYellow".equals(attribute)) {
			presetColor = PresetColor.GreenYellow;
		} else if ("honeydew".equals(attribute)) {
			presetColor = PresetColor.Honeydew;
		} else if ("hotPink".equals(attribute)) {
			presetColor = PresetColor.HotPink;
		} else if ("indianRed".equals(attribute)) {
			presetColor = PresetColor.IndianRed;
		} else if ("indigo".equals(attribute)) {
			presetColor = PresetColor.Indigo;
		} else if ("ivory".equals(attribute)) {
			presetColor = PresetColor.Ivory;
		} else if ("khaki".equals(attribute)) {
			presetColor = PresetColor.Khaki;
		} else if ("lavender".equals(attribute)) {
			presetColor = PresetColor.Lavender;
		} else if ("lavenderBlush".equals(attribute)) {
			presetColor = PresetColor.LavenderBlush;
		} else if ("lawnGreen".equals(attribute)) {
			presetColor = PresetColor.LawnGreen;
		} else if ("lemonChiffon".equals(attribute)) {
			presetColor = PresetColor.LemonChiffon;
		} else if ("lime".equals(attribute)) {
			presetColor = PresetColor.Lime;
		} else if ("limeGreen".equals(attribute)) {
			presetColor = PresetColor.LimeGreen;
		} else if ("linen".equals(attribute)) {
			presetColor = PresetColor.Linen;
		} else if ("ltBlue".equals(attribute)) {
			// The "lt" prefixed tokens map to the constants whose names begin with Light.
			presetColor = PresetColor.LightBlue;
		} else if ("ltCoral".equals(attribute)) {
			presetColor = PresetColor.LightCoral;
		} else if ("ltCyan".equals(attribute)) {
			presetColor = PresetColor.LightCyan;
		} else if ("ltGoldenrodYellow".equals(attribute)) {
			presetColor = PresetColor.LightGoldenrodYellow;
		} else if ("ltGray".equals(attribute)) {
			presetColor = PresetColor.LightGray;
		} else if ("ltGreen".equals(attribute)) {
			presetColor = PresetColor.LightGreen;
		} else if ("ltPink".equals(attribute)) {
			presetColor = PresetColor.LightPink;
		} else if ("ltSalmon".equals(attribute)) {
			presetColor = PresetColor.LightSalmon;
		} else if ("ltSeaGreen".equals(attribute)) {
			presetColor = PresetColor.LightSeaGreen;
		} else if ("ltSkyBlue".equals(attribute)) {
			presetColor = PresetColor.LightSkyBlue;
		} else if ("ltSlateGray".equals(attribute)) {
			presetColor = PresetColor.LightSlateGray;
		} else if ("ltSteelBlue".equals(attribute)) {
			presetColor = PresetColor.LightSteelBlue;
		} else if ("ltYellow".equals(attribute)) {
			presetColor = PresetColor.LightYellow;
		} else if ("magenta".equals(attribute)) {
			presetColor = PresetColor.Magenta;
		} else if ("maroon".equals(attribute)) {
			presetColor = PresetColor.Maroon;
		} else if ("medAquamarine".equals(attribute)) {
			// The "med" prefixed tokens map to the constants whose names begin with Medium.
			presetColor = PresetColor.MediumAquamarine;
		} else if ("medBlue".equals(attribute)) {
			presetColor = PresetColor.MediumBlue;
		} else if ("medOrchid".equals(attribute)) {
			presetColor = PresetColor.MediumOrchid;
		} else if ("medPurple".equals(attribute)) {
			presetColor = PresetColor.MediumPurple;
		} else if ("medSeaGreen".equals(attribute)) {
			presetColor = PresetColor.MediumSeaGreen;
		} else if ("medSlateBlue".equals(attribute)) {
			presetColor = PresetColor.MediumSlateBlue;
		} else if ("medSpringGreen".equals(attribute)) {
			presetColor = PresetColor.MediumSpringGreen;
		} else if ("medTurquoise".equals(attribute)) {
			presetColor = PresetColor.MediumTurquoise;
		} else if ("medVioletRed".equals(attribute)) {
			presetColor = PresetColor.MediumVioletRed;
		} else if ("midnightBlue".equals(attribute)) {
			presetColor = PresetColor.MidnightBlue;
		} else if ("mintCream".equals(attribute)) {
			presetColor = PresetColor.MintCream;
		} else if ("mistyRose".equals(attribute)) {
			presetColor = PresetColor.MistyRose;
		} else if ("moccasin".equals(attribute)) {
			presetColor = PresetColor.Moccasin;
		} else if ("navajoWhite".equals(attribute)) {
			presetColor = PresetColor.NavajoWhite;
		} else if ("navy".equals(attribute)) {
			presetColor = PresetColor.Navy;
		} else if ("oldLace".equals(attribute)) {
			presetColor = PresetColor.OldLace;
		} else if ("olive".equals(attribute)) {
			presetColor = PresetColor.Olive;
		} else if ("oliveDrab".equals(attribute)) {
			presetColor = PresetColor.OliveDrab;
		} else if ("orange".equals(attribute)) {
			presetColor = PresetColor.Orange;
		} else if ("orangeRed".equals(attribute)) {
			presetColor = PresetColor.OrangeRed;
		} else if ("orchid".equals(attribute)) {
			presetColor = PresetColor.Orchid;
		} else if ("paleGoldenrod".equals(attribute)) {
			presetColor = PresetColor.PaleGoldenrod;
		} else if ("paleGreen".equals(attribute)) {
			presetColor = PresetColor.PaleGreen;
		} else if ("paleTurquoise".equals(attribute)) {
			presetColor = PresetColor.PaleTurquoise;
		} else if ("paleVioletRed".equals(attribute)) {
			presetColor = PresetColor.PaleVioletRed;
		} else if ("papayaWhip".equals(attribute)) {
			presetColor = PresetColor.PapayaWhip;
		} else if ("peachPuff".equals(attribute)) {
			presetColor = PresetColor.PeachPuff;
		} else if ("peru".equals(attribute)) {
			presetColor = PresetColor.Peru;
		} else if ("pink".equals(attribute)) {
			presetColor = PresetColor.Pink;
		} else if ("plum".equals(attribute)) {
			presetColor = PresetColor.Plum;
		} else if ("powderBlue".equals(attribute)) {
			presetColor = PresetColor.PowderBlue;
		} else if ("purple".equals(attribute)) {
			presetColor = PresetColor.Purple;
		} else if ("red".equals(attribute)) {
			presetColor = PresetColor.Red;
		} else if ("rosyBrown".equals(attribute)) {
			presetColor = PresetColor.RosyBrown;
		} else if ("royalBlue".equals(attribute)) {
			presetColor = PresetColor.RoyalBlue;
		} else if ("saddleBrown".equals(attribute)) {
			presetColor = PresetColor.SaddleBrown;
		} else if ("salmon".equals(attribute)) {
			presetColor = PresetColor.Salmon;
		} else if ("sandyBrown".equals(attribute)) {
			presetColor = PresetColor.SandyBrown;
		} else if ("seaGreen".equals(attribute)) {
			presetColor = PresetColor.SeaGreen;
		} else if ("seaShell".equals(attribute)) {
			presetColor = PresetColor.SeaShell;
		} else if ("sienna".equals(attribute)) {
			presetColor = PresetColor.Sienna;
		} else if ("silver".equals(attribute)) {
			presetColor = PresetColor.Silver;
		} else if ("skyBlue".equals(attribute)) {
			presetColor = PresetColor.SkyBlue;
		} else if ("slateBlue".equals(attribute)) {
			presetColor = PresetColor.SlateBlue;
		} else if ("slateGray".equals(attribute)) {
			presetColor = PresetColor.SlateGray;
		} else if ("snow".equals(attribute)) {
			presetColor = PresetColor.Snow;
		} else if ("springGreen".equals(attribute)) {
			presetColor = PresetColor.SpringGreen;
		} else if ("steelBlue".equals(attribute)) {
			presetColor = PresetColor.SteelBlue;
		} else if ("tan".equals(attribute)) {
			presetColor = PresetColor.Tan;
		} else if ("teal".equals(attribute)) {
			presetColor = PresetColor.Teal;
		} else if ("thistle".equals(attribute)) {
			presetColor = PresetColor.Thistle;
		} else if ("tomato".equals(attribute)) {
			presetColor = PresetColor.Tomato;
		} else if ("turquoise".equals(attribute)) {
			presetColor = PresetColor.Turquoise;
		} else if ("violet".equals(attribute)) {
			presetColor = PresetColor.Violet;
		} else if ("wheat".equals(attribute)) {
			presetColor = PresetColor.Wheat;
		} else if ("white".equals(attribute)) {
			presetColor = PresetColor.White;
		} else if ("whiteSmoke".equals(attribute)) {
			presetColor = PresetColor.WhiteSmoke;
		} else if ("yellow".equals(attribute)) {
			presetColor = PresetColor.Yellow;
		} else if ("yellowGreen".equals(attribute)) {
			presetColor = PresetColor.YellowGreen;
		}
		return presetColor;
	}

	/**
	 * Knows only three tokens; any other preset shape name, and null, returns null.
	 */
	public static PresetShapeType parseShapeType(String attribute) {
		PresetShapeType shapeType = null;
		if ("circle".equals(attribute)) {
			shapeType = PresetShapeType.Circle;
		} else if ("rect".equals(attribute)) {
			shapeType = PresetShapeType.Rectangle;
		} else if ("shape".equals(attribute)) {
			shapeType = PresetShapeType.Shape;
		}
		return shapeType;
	}

	/**
	 * Returns null for an unlisted token or null input. Abbreviated tokens map to spelled-out
	 * constants, for example "ctrTitle" to CenteredTitle and "sldNum" to SlideNumber.
	 */
	public static PlaceholderType parsePlaceholderType(String attribute) {
		PlaceholderType placeholderType = null;
		if ("body".equals(attribute)) {
			placeholderType = PlaceholderType.Body;
		} else if ("chart".equals(attribute)) {
			placeholderType = PlaceholderType.Chart;
		} else if ("clipArt".equals(attribute)) {
			placeholderType = PlaceholderType.ClipArt;
		} else if ("ctrTitle".equals(attribute)) {
			placeholderType = PlaceholderType.CenteredTitle;
		} else if ("dgm".equals(attribute)) {
			placeholderType = PlaceholderType.Diagram;
		} else if ("dt".equals(attribute)) {
			placeholderType = PlaceholderType.DateTime;
		} else if ("ftr".equals(attribute)) {
			placeholderType = PlaceholderType.Footer;
		} else if ("hdr".equals(attribute)) {
			placeholderType = PlaceholderType.Header;
		} else if ("media".equals(attribute)) {
			placeholderType = PlaceholderType.Media;
		} else if ("obj".equals(attribute)) {
			placeholderType = PlaceholderType.Object;
		} else if ("pic".equals(attribute)) {
			placeholderType = PlaceholderType.Picture;
		} else if ("sldImg".equals(attribute)) {
			placeholderType = PlaceholderType.SlideImage;
		} else if ("sldNum".equals(attribute)) {
			placeholderType = PlaceholderType.SlideNumber;
		} else if ("subTitle".equals(attribute)) {
			placeholderType = PlaceholderType.Subtitle;
		} else if ("tbl".equals(attribute)) {
			placeholderType = PlaceholderType.Table;
		} else if ("title".equals(attribute)) {
			placeholderType = PlaceholderType.Title;
		}
		return placeholderType;
	}

	/**
	 * Returns true only for the exact token "vert"; "vert270", "eaVert", "horz" and null all give
	 * false. Any token equal to "vert" already differs from "horz", so the first test never
	 * changes the result.
	 */
	public static boolean isVertical(String attribute) {
		return !"horz".equals(attribute) && "vert".equals(attribute);
	}

	/**
	 * Three tokens are known; anything else, including null, gives null.
	 */
	public static ScaleMode parseScaleType(String attribute) {
		ScaleMode scaleMode = null;
		if ("full".equals(attribute)) {
			scaleMode = ScaleMode.Full;
		} else if ("half".equals(attribute)) {
			scaleMode = ScaleMode.Half;
		} else if ("quarter".equals(attribute)) {
			scaleMode = ScaleMode.Quarter;
		}
		return scaleMode;
	}

	/**
	 * Returns null for an unknown scheme or null input. The result depends only on the exact
	 * token, so a misspelt scheme gives null and not a fallback numbering style.
	 */
	public static AutoNumberType parseAutoNumberScheme(String attribute) {
		AutoNumberType autoNumberType = null;
		if ("alphaLcParenBoth".equals(attribute)) {
			autoNumberType = AutoNumberType.AlphaLowerCaseParenBoth;
		} else if ("alphaLcParenR".equals(attribute)) {
			autoNumberType = AutoNumberType.AlphaLowerCaseParenR;
		} else if ("alphaLcPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.AlphaLowerCasePeriod;
		} else if ("alphaUcParenBoth".equals(attribute)) {
			autoNumberType = AutoNumberType.AlphaUpperCaseParenBoth;
		} else if ("alphaUcParenR".equals(attribute)) {
			autoNumberType = AutoNumberType.AlphaUpperCaseParenR;
		} else if ("alphaUcPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.AlphaUpperCasePeriod;
		} else if ("arabic1Minus".equals(attribute)) {
			autoNumberType = AutoNumberType.Arabic1Minus;
		} else if ("arabic2Minus".equals(attribute)) {
			autoNumberType = AutoNumberType.Arabic2Minus;
		} else if ("arabicDbPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.ArabicDoubleBytePeriod;
		} else if ("arabicDbPlain".equals(attribute)) {
			autoNumberType = AutoNumberType.ArabicDoubleBytePlain;
		} else if ("arabicParenBoth".equals(attribute)) {
			autoNumberType = AutoNumberType.ArabicParenBoth;
		} else if ("arabicParenR".equals(attribute)) {
			autoNumberType = AutoNumberType.ArabicParenRight;
		} else if ("arabicPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.ArabicPeriod;
		} else if ("arabicPlain".equals(attribute)) {
			autoNumberType = AutoNumberType.ArabicPlain;
		} else if ("circleNumDbPlain".equals(attribute)) {
			autoNumberType = AutoNumberType.CircleNumberDoubleBytePlain;
		} else if ("circleNumWdBlackPlain".equals(attribute)) {
			autoNumberType = AutoNumberType.CircleNumberWingdingsBlackPlain;
		} else if ("circleNumWdWhitePlain".equals(attribute)) {
			autoNumberType = AutoNumberType.CircleNumberWingdingsWhitePlain;
		} else if ("ea1ChsPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.EastAsianChineseSimplifiedPeriod;
		} else if ("ea1ChsPlain".equals(attribute)) {
			autoNumberType = AutoNumberType.EastAsianChineseSimplifiedPlain;
		} else if ("ea1ChtPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.EastAsianChineseTraditionalPeriod;
		} else if ("ea1ChtPlain".equals(attribute)) {
			autoNumberType = AutoNumberType.EastAsianChineseTraditionalPlain;
		} else if ("ea1JpnChsDbPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.EastAsianJapaneseDoubleBytePeriod;
		} else if ("ea1JpnKorPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.EastAsianJapaneseKoreanPeriod;
		} else if ("ea1JpnKorPlain".equals(attribute)) {
			autoNumberType = AutoNumberType.EastAsianJapaneseKoreanPlain;
		} else if ("hebrew2Minus".equals(attribute)) {
			autoNumberType = AutoNumberType.Hebrew2Minus;
		} else if ("hindiAlpha1Period".equals(attribute)) {
			autoNumberType = AutoNumberType.HindiAlpha1Period;
		} else if ("hindiAlphaPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.HindiAlphaPeriod;
		} else if ("hindiNumParenR".equals(attribute)) {
			autoNumberType = AutoNumberType.HindiNumberParenRight;
		} else if ("hindiNumPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.HindiNumberPeriod;
		} else if ("romanLcParenBoth".equals(attribute)) {
			autoNumberType = AutoNumberType.RomanLowerCaseParenBoth;
		} else if ("romanLcParenR".equals(attribute)) {
			autoNumberType = AutoNumberType.RomanLowerCaseParenRight;
		} else if ("romanLcPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.RomanLowerCasePeriod;
		} else if ("romanUcParenBoth".equals(attribute)) {
			autoNumberType = AutoNumberType.RomanUpperCaseParenBoth;
		} else if ("romanUcParenR".equals(attribute)) {
			autoNumberType = AutoNumberType.RomanUpperCaseParenRight;
		} else if ("romanUcPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.RomanUpperCasePeriod;
		} else if ("thaiAlphaParenBoth".equals(attribute)) {
			autoNumberType = AutoNumberType.ThaiAlphaParenBoth;
		} else if ("thaiAlphaParenR".equals(attribute)) {
			autoNumberType = AutoNumberType.ThaiNumberParenRight;
		} else if ("thaiAlphaPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.ThaiAlphaPeriod;
		} else if ("thaiNumParenBoth".equals(attribute)) {
			autoNumberType = AutoNumberType.ThaiNumberParenBoth;
		} else if ("thaiNumParenR".equals(attribute)) {
			autoNumberType = AutoNumberType.ThaiNumberParenRight;
		} else if ("thaiNumPeriod".equals(attribute)) {
			autoNumberType = AutoNumberType.ThaiNumberPeriod;
		}
		return autoNumberType;
	}

	/**
	 * Only "ctr" and "t" change the result. "b", any unknown token and null all give
	 * BOTTOM_CENTER, so a missing attribute anchors at the bottom and not the centre.
	 */
	public static AnchorKind parseAnchor(String attribute) {
		AnchorKind align = AnchorKind.CENTER;
		// Tokens are compared case-sensitively, so "Ctr" or "T" are treated as unknown and fall
		// through to the bottom anchor.
		if (!"b".equals(attribute)) {
			if ("ctr".equals(attribute)) {
				return AnchorKind.CENTER;
			}
			if ("t".equals(attribute)) {
				return AnchorKind.TOP_CENTER;
			}
		}
		return AnchorKind.BOTTOM_CENTER;
	}

	/**
	 * Same token table as parseTextDirection, but an unknown token or null returns Horizontal
	 * instead of throwing. Use this form where the attribute may be absent.
	 */
	public static TextDirection parseTextDirectionOrDefault(String attribute) {
		TextDirection direction = TextDirection.Horizontal;
		if ("eaVert".equals(attribute)) {
			direction = TextDirection.EastAsianVertical;
		} else if ("horz".equals(attribute)) {
			direction = TextDirection.Horizontal;
		} else if ("mongolianVert".equals(attribute)) {
			direction = TextDirection.MongolianVerticl;
		} else if ("vert".equals(attribute)) {
			direction = TextDirection.Vertical;
		} else if ("vert270".equals(attribute)) {
			direction = TextDirection.Vertical270;
		} else if ("wordArtVert".equals(attribute)) {
			direction = TextDirection.WordArtVertical;
		} else if ("wordArtVertRtl".equals(attribute)) {
			direction = TextDirection.WordArtVerticalRightToLeft;
		}
		return direction;
	}

	/**
	 * Defaults to Overflow, so null, an unknown token and "overflow" all give the same result.
	 */
	public static OverflowKind parseOverflowMode(String attribute) {
		OverflowKind mode = OverflowKind.Overflow;
		if ("clip".equals(attribute)) {
			mode = OverflowKind.Clip;
		} else if ("ellipsis".equals(attribute)) {
			mode = OverflowKind.Ellipsis;
		} else if ("overflow".equals(attribute)) {
			mode = OverflowKind.Overflow;
		}
		return mode;
	}

	/**
	 * None is both the default and the result for "none"; only "all" and "small" change it.
	 */
	public static CapsType parseCapitals(String attribute) {
		CapsType caps = CapsType.None;
		if ("none".equals(attribute)) {
			caps = CapsType.None;
		} else if ("all".equals(attribute)) {
			caps = CapsType.All;
		} else if ("small".equals(attribute)) {
			caps = CapsType.Small;
		}
		return caps;
	}

	/**
	 * Left is the default, so "l", null and any unknown token all give Left.
	 */
	public static TextAlignment parseAlignment(String attribute) {
		TextAlignment align = TextAlignment.Left;
		if ("ctr".equals(attribute)) {
			align = TextAlignment.Center;
		} else if ("dist".equals(attribute)) {
			align = TextAlignment.Distributed;
		} else if ("just".equals(attribute)) {
			align = TextAlignment.Justified;
		} else if ("justLow".equals(attribute)) {
			align = TextAlignment.JustifiedLow;
		} else if ("l".equals(attribute)) {
			align = TextAlignment.Left;
		} else if ("r".equals(attribute)) {
			align = TextAlignment.Right;
		} else if ("thaiDist".equals(attribute)) {
			align = TextAlignment.ThaiDistributed;
		}
		return align;
	}

	/**
	 * Both "noStrike" and unknown or null tokens give None; only "sngStrike" and "dblStrike" give
	 * other values.
	 */
	public static EffectType parseStrike(String attribute) {
		EffectType strike = EffectType.None;
		if ("noStrike".equals(attribute)) {
			strike = EffectType.None;
		} else if ("sngStrike".equals(attribute)) {
			strike = EffectType.Single;
		} else if ("dblStrike".equals(attribute)) {
			strike = EffectType.Double;
		}
		return strike;
	}

	/**
	 * "b" maps to Bottom here, while parseAnchor maps the same token to BOTTOM_CENTER of a
	 * different type; the two methods are not interchangeable. Null or unknown tokens give
	 * Automatic.
	 */
	public static VAlignment parseVerticalAlignment(String attribute) {
		VAlignment align = VAlignment.Automatic;
		if ("auto".equals(attribute)) {
			align = VAlignment.Automatic;
		} else if ("b".equals(attribute)) {
			align = VAlignment.Bottom;
		} else if ("base".equals(attribute)) {
			align = VAlignment.Baseline;
		} else if ("ctr".equals(attribute)) {
			align = VAlignment.Center;
		} else if ("t".equals(attribute)) {
			align = VAlignment.Top;
		}
		return align;
	}

	/**
	 * Starts at NONE, so "none", null and unknown tokens all give no decoration. The "Heavy"
	 * tokens map to the _THICK constants.
	 */
	public static LineDecoration parseLineStyle(String attribute) {
		LineDecoration lineStyle = LineDecoration.NONE;
		if ("dash".equals(attribute)) {
			lineStyle = LineDecoration.DASHED;
		} else if ("dashHeavy".equals(attribute)) {
			lineStyle = LineDecoration.DASHED_THICK;
		} else if ("dashLong".equals(attribute)) {
			lineStyle = LineDecoration.DASHED_LONG;
		} else if ("dashLongHeavy".equals(attribute)) {
			lineStyle = LineDecoration.DASHED_LONG_THICK;
		} else if ("dbl".equals(attribute)) {
			lineStyle = LineDecoration.DOUBLE;
		} else if ("dotDash".equals(attribute)) {
			lineStyle = LineDecoration.DOT_DASH;
		} else if ("dotDashHeavy".equals(attribute)) {
			lineStyle = LineDecoration.DOT_DASH_THICK;
		} else if ("dotDotDash".equals(attribute)) {
			lineStyle = LineDecoration.DOT_DOT_DASH;
		} else if ("dotDotDashHeavy".equals(attribute)) {
			lineStyle = LineDecoration.DOT_DOT_DASH_THICK;
		} else if ("dotted".equals(attribute)) {
			lineStyle = LineDecoration.DOTTED;
		} else if ("dottedHeavy".equals(attribute)) {
			lineStyle = LineDecoration.DOTTED_THICK;
		} else if ("heavy".equals(attribute)) {
			lineStyle = LineDecoration.THICK;
		} else if ("none".equals(attribute)) {
			lineStyle = LineDecoration.NONE;
		} else if ("sng".equals(attribute)) {
			lineStyle = LineDecoration.SINGLE;
		} else if ("wavy".equals(attribute)) {
			lineStyle = LineDecoration.WAVE;
		} else if ("wavyDbl".equals(attribute)) {
			lineStyle = LineDecoration.WAVE_DOUBLE;
		} else if ("wavyHeavy".equals(attribute)) {
			lineStyle = LineDecoration.WAVE_THICK;
		} else if ("words".equals(attribute)) {
			lineStyle = LineDecoration.WORDS;
		}
		return lineStyle;
	}

	/**
	 * Only four tokens are known, and Left covers "l", null and unknown tokens alike.
	 */
	public static ParagraphAlignment parseTabAlignment(String attribute) {
		ParagraphAlignment align = ParagraphAlignment.Left;
		if ("ctr".equals(attribute)) {
			align = ParagraphAlignment.Center;
		} else if ("dec".equals(attribute)) {
			align = ParagraphAlignment.Deceimal;
		} else if ("l".equals(attribute)) {
			align = ParagraphAlignment.Left;
		} else if ("r".equals(attribute)) {
			align = ParagraphAlignment.Right;
		}
		return align;
	}

	/**
	 * Returns null for an unknown token or null input.
	 */
	public static SlideLayoutType parseLayoutType(String attribute) {
		SlideLayoutType layoutType = null;
		if ("blank".equals(attribute)) {
			layoutType = SlideLayoutType.Blank;
		} else if ("chart".equals(attribute)) {
			layoutType = SlideLayoutType.Chart;
		} else if ("chartAndTx".equals(attribute)) {
			layoutType = SlideLayoutType.CharAndText;
		} else if ("clipArtAndTx".equals(attribute)) {
			layoutType = SlideLayoutType.ClipArtAndText;
		} else if ("clipArtAndVertTx".equals(attribute)) {
			layoutType = SlideLayoutType.ClipArtAndVerticalText;
		} else if ("cust".equals(attribute)) {
			layoutType = SlideLayoutType.Custom;
		} else if ("dgm".equals(attribute)) {
			layoutType = SlideLayoutType.Diagram;
		} else if ("fourObj".equals(attribute)) {
			layoutType = SlideLayoutType.FourObjects;
		} else if ("mediaAndTx".equals(attribute)) {
			layoutType = SlideLayoutType.MediaAndText;
		} else if ("obj".equals(attribute)) {
			// The three object tokens are not mapped alike: "obj" gives TitleAndObject, "objOnly"
			// gives Object and "objTx" gives TitleAndObjectAndCaption.
			layoutType = SlideLayoutType.TitleAndObject;
		} else if ("objAndTwoObj".equals(attribute)) {
			layoutType = SlideLayoutType.ObjectAndTwoObject;
		} else if ("objAndTx".equals(attribute)) {
			layoutType = SlideLayoutType.ObjectAndText;
		} else if ("objOnly".equals(attribute)) {
			layoutType = SlideLayoutType.Object;
		} else if ("objOverTx".equals(attribute)) {
			layoutType = SlideLayoutType.ObjectOverText;
		} else if ("objTx".equals(attribute)) {
			layoutType = SlideLayoutType.TitleAndObjectAndCaption;
		} else if ("picTx".equals(attribute)) {
			layoutType = SlideLayoutType.PictureAndCaption;
		} else if ("secHead".equals(attribute)) {
			layoutType = SlideLayoutType.SectionHeader;
		} else if ("tbl".equals(attribute)) {
			layoutType = SlideLayoutType.Table;
		} else if ("title".equals(attribute)) {
			layoutType = SlideLayoutType.Title;
		} else if ("titleOnly".equals(attribute)) {
			layoutType = SlideLayoutType.TitleOnly;
		} else if ("twoColTx".equals(attribute)) {
			layoutType = SlideLayoutType.TwoColumnText;
		} else if ("twoObj".equals(attribute)) {
			layoutType = SlideLayoutType.TwoObjects;
		} else if ("twoObjAndObj".equals(attribute)) {
			layoutType = SlideLayoutType.TwoObjectsAndObject;
		} else if ("twoObjAndTx".equals(attribute)) {
			layoutType = SlideLayoutType.TwoObjectsAndText;
		} else if ("twoObjOverTx".equals(attribute)) {
			layoutType = SlideLayoutType.TwoObjectsOverText;
		} else if ("twoTxTwoObj".equals(attribute)) {
			layoutType = SlideLayoutType.TwoTextAndTwoObjects;
		} else if ("tx".equals(attribute)) {
			layoutType = SlideLayoutType.Text;
		} else if ("txAndChart".equals(attribute)) {
			layoutType = SlideLayoutType.TextAndChar;
		} else if ("txAndClipArt".equals(attribute)) {
			layoutType = SlideLayoutType.TextAndClipArt;
		} else if ("txAndMedia".equals(attribute)) {
			layoutType = SlideLayoutType.TextAndMedia;
		} else if ("txAndObj".equals(attribute)) {
			layoutType = SlideLayoutType.TextAndObject;
		} else if ("txAndTwoObj".equals(attribute)) {
			layoutType = SlideLayoutType.TextAndTwoObjects;
		} else if ("txOverObj".equals(attribute)) {
			layoutType = SlideLayoutType.TextOverObject;
		} else if ("vertTitleAndTx".equals(attribute)) {
			layoutType = SlideLayoutType.VerticalTitleAndText;
		} else if ("vertTitleAndTxOverChart".equals(attribute)) {
			layoutType = SlideLayoutType.VerticalTitleAndTextOverChart;
		} else if ("vertTx".equals(attribute)) {
			layoutType = SlideLayoutType.VerticalText;
		}
		return layoutType;
	}

	/**
	 * Compares case-sensitively, so "Automatic" and "Black" match only with a capital first
	 * letter, while the other tokens are all lowercase at the start. Any unmatched or null token
	 * gives Automatic.
	 */
	public static BlackWhiteMode parseColorMode(String attribute) {
		BlackWhiteMode mode = BlackWhiteMode.Automatic;
		if ("Automatic".equals(attribute)) {
			mode = BlackWhiteMode.Automatic;
		} else if ("Black".equals(attribute)) {
			mode = BlackWhiteMode.Black;
		} else if ("blackGray".equals(attribute)) {
			mode = BlackWhiteMode.BlackAndGray;
		} else if ("blackWhite".equals(attribute)) {
			mode = BlackWhiteMode.BlackAndWhite;
		} else if ("clr".equals(attribute)) {
			mode = BlackWhiteMode.Color;
		} else if ("gray".equals(attribute)) {
			mode = BlackWhiteMode.Gray;
		} else if ("grayWhite".equals(attribute)) {
			mode = BlackWhiteMode.GrayAndWhite;
		} else if ("hidden".equals(attribute)) {
			mode = BlackWhiteMode.Hidden;
		} else if ("invGray".equals(attribute)) {
			mode = BlackWhiteMode.InverseGray;
		} else if ("ltGray".equals(attribute)) {
			mode = BlackWhiteMode.LightGray;
		} else if ("white".equals(attribute)) {
			mode = BlackWhiteMode.White;
		}
		return mode;
	}

	/**
	 * The token "35mm" maps to THIRTY_FIVE_MM and the screen tokens to the SCREEN constants; an
	 * unknown size or null gives null.
	 */
	public static SlideSizeType parsePaperSize(String attribute) {
		SlideSizeType paperSize = null;
		if ("35mm".equals(attribute)) {
			paperSize = SlideSizeType.THIRTY_FIVE_MM;
		} else if ("A3".equals(attribute)) {
			paperSize = SlideSizeType.A3;
		} else if ("A4".equals(attribute)) {
			paperSize = SlideSizeType.A4;
		} else if ("B4ISO".equals(attribute)) {
			paperSize = SlideSizeType.B4ISO;
		} else if ("B4JIS".equals(attribute)) {
			paperSize = SlideSizeType.B4JIS;
		} else if ("B5ISO".equals(attribute)) {
			paperSize = SlideSizeType.B5ISO;
		} else if ("B5JIS".equals(attribute)) {
			paperSize = SlideSizeType.B5JIS;
		} else if ("banner".equals(attribute)) {
			paperSize = SlideSizeType.BANNER;
		} else if ("custom".equals(attribute)) {
			paperSize = SlideSizeType.CUSTOM;
		} else if ("hagakiCard".equals(attribute)) {
			paperSize = SlideSizeType.HAGAKI_CARD;
		} else if ("ledger".equals(attribute)) {
			paperSize = SlideSizeType.LEDGER;
		} else if ("letter".equals(attribute)) {
			paperSize = SlideSizeType.LETTER;
		} else if ("overhead".equals(attribute)) {
			paperSize = SlideSizeType.OVERHEAD;
		} else if ("screen16x10".equals(attribute)) {
			paperSize = SlideSizeType.SCREEN16X10;
		} else if ("screen16x9".equals(attribute)) {
			paperSize = SlideSizeType.SCREEN16X9;
		} else if ("screen4x3".equals(attribute)) {
			paperSize = SlideSizeType.SCREEN4X3;
		}
		return paperSize;
	}

	/**
	 * Maps theme color slots to ColorId constants, including "phClr" to StyleColor. Null or an
	 * unknown slot gives null, so callers must decide what to use when no slot matches.
	 */
	public static ColorId parseThemeColor(String attribute) {
		ColorId color = null;
		if ("dk1".equals(attribute)) {
			color = ColorId.Dark1;
		} else if ("lt1".equals(attribute)) {
			color = ColorId.Light1;
		} else if ("dk2".equals(attribute)) {
			color = ColorId.Dark2;
		} else if ("lt2".equals(attribute)) {
			color = ColorId.Light2;
		} else if ("accent1".equals(attribute)) {
			color = ColorId.Accent1;
		} else if ("accent2".equals(attribute)) {
			color = ColorId.Accent2;
		} else if ("accent3".equals(attribute)) {
			color = ColorId.Accent3;
		} else if ("accent4".equals(attribute)) {
			color = ColorId.Accent4;
		} else if ("accent5".equals(attribute)) {
			color = ColorId.Accent5;
		} else if ("accent6".equals(attribute)) {
			color = ColorId.Accent6;
		} else if ("hlink".equals(attribute)) {
			color = ColorId.Hyperlink;
		} else if ("folHlink".equals(attribute)) {
			color = ColorId.HyperlinkFollowed;
		} else if ("tx1".equals(attribute)) {
			color = ColorId.Text1;
		} else if ("tx2".equals(attribute)) {
			color = ColorId.Text2;
		} else if ("bg1".equals(attribute)) {
			color = ColorId.Background1;
		} else if ("bg2".equals(attribute)) {
			color = ColorId.Background2;
		} else if ("phClr".equals(attribute)) {
			color = ColorId.StyleColor;
		}
		return color;
	}

	/**
	 * Unlike the other name lookups that return null or a default, an unknown pattern token or
	 * null throws a RuntimeException here.
	 */
	public static ImageSource parsePatternType(String attribute) {
		ImageSource type;
		if ("cross".equals(attribute)) {
			type = ImageSource.Cross;
		} else if ("dashDnDiag".equals(attribute)) {
			type = ImageSource.DashedDownwardDiagonal;
		} else if ("dashHorz".equals(attribute)) {
			type = ImageSource.DashedHorizontal;
		} else if ("dashUpDiag".equals(attribute)) {
			type = ImageSource.DashedUpwardDIagonal;
		} else if ("dashVert".equals(attribute)) {
			type = ImageSource.DashedVertical;
		} else if ("diagBrick".equals(attribute)) {
			type = ImageSource.DiagonalBrick;
		} else if ("diagCross".equals(attribute)) {
			type = ImageSource.DiagonalCross;
		} else if ("divot".equals(attribute)) {
			type = ImageSource.Divot;
		} else if ("dkDnDiag".equals(attribute)) {
			type = ImageSource.DarkDownwardDiagonal;
		} else if ("dkHorz".equals(attribute)) {
			type = ImageSource.DarkHorizontal;
		} else if ("dkUpDiag".equals(attribute)) {
			type = ImageSource.DarkUpwardDiagonal;
		} else if ("dkVert".equals(attribute)) {
			type = ImageSource.DarkVertical;
		} else if ("dnDiag".equals(attribute)) {
			type = ImageSource.DownwardDiagonal;
		} else if ("dotDmnd".equals(attribute)) {
			type = ImageSource.DottedDiamond;
		} else if ("dotGrid".equals(attribute)) {
			type = ImageSource.DottedGrid;
		} else if ("horz".equals(attribute)) {
			type = ImageSource.Horizontal;
		} else if ("horzBrick".equals(attribute)) {
			type = ImageSource.HorizontalBrick;
		} else if ("lgCheck".equals(attribute)) {
			type = ImageSource.LargeCheckerBoard;
		} else if ("lgConfetti".equals(attribute)) {
			type = ImageSource.LargeConfetti;
		} else if ("lgGrid".equals(attribute)) {
			type = ImageSource.LargeGrid;
		} else if ("ltDnDiag".equals(attribute)) {
			type = ImageSource.LightDownwardDiagonal;
		} else if ("ltHorz".equals(attribute)) {
			type = ImageSource.LightHorizontal;
		} else if ("ltUpDiag".equals(attribute)) {
			type = ImageSource.LightUpwardDiagonal;
		} else if ("ltVert".equals(attribute)) {
			type = ImageSource.LightVertical;
		} else if ("narHorz".equals(attribute)) {
			type = ImageSource.NarrowHorizontal;
		} else if ("narVert".equals(attribute)) {
			type = ImageSource.NarrowVertical;
		} else if ("openDmnd".equals(attribute)) {
			type = ImageSource.OpenDiamond;
		} else if ("pct10".equals(attribute)) {
			type = ImageSource.Pct10;
		} else if ("pct20".equals(attribute)) {
			type = ImageSource.Pct20;
		} else if ("pct25".equals(attribute)) {
			type = ImageSource.Pct25;
		} else if ("pct30".equals(attribute)) {
			type = ImageSource.Pct30;
		} else if ("pct40".equals(attribute)) {
			type = ImageSource.Pct40;
		} else if ("pct5".equals(attribute)) {
			type = ImageSource.Pct5;
		} else if ("pct50".equals(attribute)) {
			type = ImageSource.Pct50;
		} else if ("pct60".equals(attribute)) {
			type = ImageSource.Pct60;
		} else if ("pct70".equals(attribute)) {
			type = ImageSource.Pct70;
		} else if ("pct75".equals(attribute)) {
			type = ImageSource.Pct75;
		} else if ("pct80".equals(attribute)) {
			type = ImageSource.Pct80;
		} else if ("pct90".equals(attribute)) {
			type = ImageSource.Pct90;
		} else if ("plaid".equals(attribute)) {
			type = ImageSource.Plaid;
		} else if ("shingle".equals(attribute)) {
			type = ImageSource.Shingle;
		} else if ("smCheck".equals(attribute)) {
			type = ImageSource.SmallCheckerBoard;
		} else if ("smConfetti".equals(attribute)) {
			type = ImageSource.SmallConfetti;
		} else if ("smGrid".equals(attribute)) {
			type = ImageSource.SmallGrid;
		} else if ("solidDmnd".equals(attribute)) {
			type = ImageSource.SolidDiamond;
		} else if ("sphere".equals(attribute)) {
			type = ImageSource.Sphere;
		} else if ("trellis".equals(attribute)) {
			type = ImageSource.Trellis;
		} else if ("upDiag".equals(attribute)) {
			type = ImageSource.UpwardDiagonal;
		} else if ("vert".equals(attribute)) {
			type = ImageSource.Vertical;
		} else if ("wave".equals(attribute)) {
			type = ImageSource.Wave;
		} else if ("wdDnDiag".equals(attribute)) {
			type = ImageSource.WideDownwardDiagonal;
		} else if ("wdUpDiag".equals(attribute)) {
			type = ImageSource.WideUpwardDiagonal;
		} else if ("weave".equals(attribute)) {
			type = ImageSource.Weave;
		} else if ("zigZag".equals(attribute)) {
			type = ImageSource.ZigZag;
		} else {
			throw new RuntimeException("Illegal Pattern Type");
		}
		return type;
	}

	/**
	 * Returns null for an unknown view token or null input.
	 */
	public static ViewType parseViewType(String attribute) {
		ViewType viewType = null;
		if ("sldView".equals(attribute)) {
			viewType = ViewType.SlideView;
		} else if ("sldMasterView".equals(attribute)) {
			viewType = ViewType.SlideMasterView;
		} else if ("notesView".equals(attribute)) {
			viewType = ViewType.NotesView;
		} else if ("handoutView".equals(attribute)) {
			viewType = ViewType.HandoutView;
		} else if ("notesMasterView".equals(attribute)) {
			viewType = ViewType.NotesMasterView;
		} else if ("outlineView".equals(attribute)) {
			viewType = ViewType.OutlineView;
		} else if ("sldSorterView".equals(attribute)) {
			viewType = ViewType.SlideSorterView;
		} else if ("sldThumbnailView".equals(attribute)) {
			viewType = ViewType.SlideThumbnailView;
		}
		return viewType;
	}
}
