/*
 * Lists the slide layout kinds as enum constants.
 */
package com.lanrobex.office.powerpoint.fontscheme;

/**
 * ECMA-376 ST_SlideLayoutType.
 */
public enum SlideLayoutType {
	/**
	 * The order of the constants fixes each one's ordinal and the order of values(). None has
	 * ordinal 0 and PictureAndCaption has the last ordinal, so reordering or inserting constants
	 * changes any stored ordinal.
	 */
	None, Title, Text, TwoColumnText, Table, TextAndChar, CharAndText, Diagram, Chart, TextAndClipArt,
	ClipArtAndText, TitleOnly, Blank, TextAndObject, ObjectAndText, Object, TitleAndObject,
	TextAndMedia, MediaAndText, ObjectOverText, TextOverObject, TextAndTwoObjects, TwoObjectsAndText,
	TwoObjectsOverText, FourObjects, VerticalText, ClipArtAndVerticalText, VerticalTitleAndText,
	VerticalTitleAndTextOverChart, TwoObjects, ObjectAndTwoObject, TwoObjectsAndObject, Custom,
	SectionHeader, TwoTextAndTwoObjects, TitleAndObjectAndCaption, PictureAndCaption
}
