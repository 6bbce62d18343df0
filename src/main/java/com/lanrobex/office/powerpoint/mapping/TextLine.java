/*
 * Describes one piece of text: the string, start and length as the caller gives them, the
 * paragraph style and character run covering it, and flags telling whether that style or run goes
 * on into the next piece. All fields are final and set only by the package-private constructor, so
 * a piece cannot change once made, and the package-private getters keep its use within the mapping
 * package.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.powerpoint.interactive.ParagraphRun;
import com.lanrobex.office.powerpoint.interactive.TextRunStyle;

/**
 * A piece of a shape's text within one paragraph style and one character run;
 * either may go on into the next piece.
 */
final class TextLine {
	private final String text;
	private final int start;
	private final int length;
	private final TextRunStyle textRunStyle;
	private final ParagraphRun paragraphRun;
	private final boolean paragraphContinued;
	private final boolean runContinued;

	TextLine(TextStyleConverter owner, String text, int start, int length, TextRunStyle textRunStyle,
			ParagraphRun paragraphRun, boolean paragraphContinued, boolean runContinued) {
		this.text = text;
		this.start = start;
		this.length = length;
		this.textRunStyle = textRunStyle;
		this.paragraphRun = paragraphRun;
		this.paragraphContinued = paragraphContinued;
		this.runContinued = runContinued;
	}

	String getText() {
		return text;
	}

	int getStart() {
		return start;
	}

	int getLength() {
		return length;
	}

	TextRunStyle getTextRunStyle() {
		return textRunStyle;
	}

	ParagraphRun getParagraphRun() {
		return paragraphRun;
	}

	boolean isParagraphContinued() {
		return paragraphContinued;
	}

	boolean isRunContinued() {
		return runContinued;
	}
}
