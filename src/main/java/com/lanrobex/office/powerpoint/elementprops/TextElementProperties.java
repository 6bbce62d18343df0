/*
 * Holds a text shape's characters in a rope-backed store, with two position sequences that map
 * positions to span and paragraph property objects, plus shape-wide style and indent properties.
 * findStart and findEnd find the run around a position, and getRunProperties returns its property
 * object. Only the span and paragraph kinds are accepted; any other kind throws
 * IllegalArgumentException.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.collection.PositionList;
import com.lanrobex.office.powerpoint.collection.PositionSequence;
import com.lanrobex.office.powerpoint.text.rope.TextTree;
import com.lanrobex.office.powerpoint.text.rope.TextView;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ObjectBase;
import com.lanrobex.office.powerpoint.properties.TextBoxPropertyTypes;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;
import com.lanrobex.office.powerpoint.util2.UniqueKey;


public class TextElementProperties extends StyledShape implements TextAccessor {

	protected boolean applyDefaults;
	protected PositionSequence paragraphSet;
	protected TextBoxPropertyTypes styleProps;
	protected TextView textStore;
	protected LineProperties indentProps;
	protected PositionSequence spanSet;

	public TextElementProperties(PPTContext context, UniqueKey path,
			String name) {
		super(context, path, name);
		// These defaults are replaced by TextElementPropertiesFactory.buildText, which also sets
		// applyDefaults.
		this.styleProps = new TextBoxPropertyTypes();
		this.indentProps = new LineProperties();

		this.textStore = new TextTree(path.toString(), true);

		this.paragraphSet = new PositionList();
		this.spanSet = new PositionList();
	}

	/**
	 * Keys mark the last position of each run, so a run starts one past the previous key: if
	 * previousKey(6) gives 4, the run starts at 5.
	 */
	@Override
	public final int findStart(int paraIndex, PropertyTypes propsType) {
		int start;

		switch (propsType) {
		case SpanProperties:
			start = this.spanSet.previousKey(paraIndex);
			break;

		case ParagraphProperties:
			start = this.paragraphSet.previousKey(paraIndex);
			break;

		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ propsType + "isn't supported.");
		}

		start++;
		return start;
	}

	/**
	 * Returns the run's length from runIndex, not an end index: if findPosition(6) gives 9, the
	 * result is 9 + 1 - 6 = 4; a negative result means no key follows, so the run extends to the
	 * end of the text.
	 */
	@Override
	public final int findEnd(int runIndex, PropertyTypes propsType) {
		int end;

		switch (propsType) {
		case SpanProperties: {
			int idx = this.spanSet.findPosition(runIndex);

			if (idx < 0) {
				end = this.textStore.length() - runIndex;
			} else {
				idx++;
				end = idx - runIndex;
			}
			break;
		}

		case ParagraphProperties: {
			int idx = this.paragraphSet.findPosition(runIndex);

			if (idx < 0) {
				end = this.textStore.length() - runIndex;
			} else {
				idx++;
				end = idx - runIndex;
			}
			break;
		}

		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ propsType + "isn't supported.");
		}

		return end;
	}

	public final TextBoxPropertyTypes getStyleProps() {
		return this.styleProps;
	}

	@Override
	public final CharSequence substring(int start, int end) {
		return this.textStore.subSequence(start, end);
	}

	@Override
	public final ObjectBase getRunProperties(int runIdx,
			PropertyTypes propsType) {
		ObjectBase props;

		switch (propsType) {
		case SpanProperties:
			// valueAt returns the object of the run containing runIdx; the cast assumes every
			// stored value is an ObjectBase.
			props = (ObjectBase) this.spanSet
					.valueAt(runIdx);
			break;

		case ParagraphProperties:
			props = (ObjectBase) this.paragraphSet
					.valueAt(runIdx);
			break;

		default:
			throw new IllegalArgumentException("Such ElementPropertiesType:"
					+ propsType + "isn't supported.");
		}
		return props;
	}

	public final LineProperties getIndentProps() {
		return this.indentProps;
	}

	public final PositionSequence getParagraphSet() {
		return this.paragraphSet;
	}

	public final PositionSequence getSpanSet() {
		return this.spanSet;
	}

	public final TextView getTextStore() {
		return this.textStore;
	}

	public final int getCharCount() {
		return this.textStore.length();
	}
}
