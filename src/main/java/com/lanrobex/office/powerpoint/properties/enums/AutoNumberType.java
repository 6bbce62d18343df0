/*
 * Lists the bullet numbering schemes. Each constant names a numeral system followed by its
 * punctuation.
 */
package com.lanrobex.office.powerpoint.properties.enums;

/**
 * Automatic numbering schemes of bullets (ECMA-376 ST_TextAutonumberScheme).
 */
public enum AutoNumberType {
	/**
	 * Constant order sets each ordinal, so inserting or reordering constants changes the ordinal
	 * of every constant after that point. Any stored or compared ordinal would then change
	 * meaning.
	 */
	AlphaLowerCaseParenBoth, AlphaUpperCaseParenBoth, AlphaLowerCaseParenR, AlphaUpperCaseParenR,
	AlphaLowerCasePeriod, AlphaUpperCasePeriod, ArabicParenBoth, ArabicParenRight, ArabicPeriod,
	ArabicPlain, RomanLowerCaseParenBoth, RomanUpperCaseParenBoth, RomanLowerCaseParenRight,
	RomanUpperCaseParenRight, RomanLowerCasePeriod, RomanUpperCasePeriod, CircleNumberDoubleBytePlain,
	CircleNumberWingdingsBlackPlain, CircleNumberWingdingsWhitePlain, ArabicDoubleBytePeriod,
	ArabicDoubleBytePlain, EastAsianChineseSimplifiedPeriod, EastAsianChineseSimplifiedPlain,
	EastAsianChineseTraditionalPeriod, EastAsianChineseTraditionalPlain,
	EastAsianJapaneseDoubleBytePeriod, EastAsianJapaneseKoreanPlain, EastAsianJapaneseKoreanPeriod,
	Arabic1Minus, Arabic2Minus, Hebrew2Minus, ThaiAlphaPeriod, ThaiAlphaParenBoth, ThaiNumberPeriod,
	ThaiNumberParenRight, ThaiNumberParenBoth, HindiAlphaPeriod, HindiNumberPeriod,
	HindiNumberParenRight, HindiAlpha1Period
}
