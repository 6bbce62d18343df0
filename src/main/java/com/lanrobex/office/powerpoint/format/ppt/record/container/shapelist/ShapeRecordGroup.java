/*
 * Sorts the records of one LevelInfo group into typed fields, one per record type, so that callers
 * can fetch a given style record without scanning. ShapeEntry.getRecords builds each group from
 * the records between two LevelInfo records. InteractionAction and MouseEventAction records are
 * further split by instance value into two slots each.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist;

import com.lanrobex.office.powerpoint.interaction.InteractionAction;
import com.lanrobex.office.powerpoint.format.ppt.record.atom.EffectRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.atom.GradientRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.atom.HyperlinkRecord;
import com.lanrobex.office.powerpoint.interactive.IndentRecord;
import com.lanrobex.office.powerpoint.interactive.LevelInfo;
import com.lanrobex.office.powerpoint.format.ppt.record.atom.LineRecord;
import com.lanrobex.office.powerpoint.interactive.MouseEventAction;
import com.lanrobex.office.powerpoint.interactive.ParagraphStyleList;
import com.lanrobex.office.powerpoint.format.ppt.record.atom.RotateRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.atom.ShadowRecord;
import com.lanrobex.office.powerpoint.interactive.StyleRecord;
import com.lanrobex.office.powerpoint.interactive.StyleRef;
import com.lanrobex.office.powerpoint.format.ppt.record.atom.TextRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * The style records of a shape, grouped after their LevelInfo record
 * 
 */
public final class ShapeRecordGroup {

	/**
	 * The container the group came from, shared with the ShapeEntry that built it.
	 */
	final ShapeListContainer owner;

	/**
	 * The LevelInfo record that starts this group; it is not part of children.
	 */
	private LevelInfo mainAtom;

	/**
	 * The records after mainAtom up to the next LevelInfo, in file order; this array may be empty.
	 */
	private RecordParser[] children;

	private StyleRef styleAtom;

	private StyleRecord colorAtom;

	private ParagraphStyleList fillAtom;

	private LineRecord lineAtom;

	private ShadowRecord shadowAtom;

	private TextRecord textAtom;

	private EffectRecord effectAtom;

	private GradientRecord gradientAtom;

	private RotateRecord rotateAtom;

	private IndentRecord pictureAtom;

	private HyperlinkRecord hyperlinkAtom;

	private InteractionAction pathAtom;

	private MouseEventAction fontAtom;

	private InteractionAction outlineAtom;

	private MouseEventAction paragraphAtom;

	public ShapeRecordGroup(ShapeListContainer owner, LevelInfo mainAtom,
			RecordParser[] children) {
		this.owner = owner;
		this.mainAtom = mainAtom;
		this.children = children;

		// The else-if chain assigns each child to at most one field, using the first type in this
		// order that it matches. A later record of the same type replaces an earlier one, and
		// records of other types are kept only in children.
		for (int i = 0; i != children.length; i++) {
			if (children[i] instanceof StyleRef) {
				styleAtom = (StyleRef) children[i];
			} else if (children[i] instanceof StyleRecord) {
				colorAtom = (StyleRecord) children[i];
			} else if (children[i] instanceof ParagraphStyleList) {
				fillAtom = (ParagraphStyleList) children[i];
			} else if (children[i] instanceof LineRecord) {
				lineAtom = (LineRecord) children[i];
			} else if (children[i] instanceof ShadowRecord) {
				shadowAtom = (ShadowRecord) children[i];
			} else if (children[i] instanceof TextRecord) {
				textAtom = (TextRecord) children[i];
			} else if (children[i] instanceof EffectRecord) {
				effectAtom = (EffectRecord) children[i];
			} else if (children[i] instanceof GradientRecord) {
				gradientAtom = (GradientRecord) children[i];
			} else if (children[i] instanceof RotateRecord) {
				rotateAtom = (RotateRecord) children[i];
			} else if (children[i] instanceof IndentRecord) {
				pictureAtom = (IndentRecord) children[i];
			} else if (children[i] instanceof HyperlinkRecord) {
				hyperlinkAtom = (HyperlinkRecord) children[i];
			} else if (children[i] instanceof InteractionAction) {
				// Instance 0 fills pathAtom and instance 1 fills outlineAtom; any other instance
				// is not stored.
				if (children[i].getInstance() == 0) {
					pathAtom = (InteractionAction) children[i];
				} else if (1 == children[i].getInstance()) {
					outlineAtom = (InteractionAction) children[i];
				}
			} else if (children[i] instanceof MouseEventAction) {
				// Same split for MouseEventAction: instance 0 goes to fontAtom and instance 1 to
				// paragraphAtom.
				if (children[i].getInstance() == 0) {
					fontAtom = (MouseEventAction) children[i];
				} else if (1 == children[i].getInstance()) {
					paragraphAtom = (MouseEventAction) children[i];
				}
			}
		}

	}

	/**
	 * Returns the LevelInfo record that leads the group.
	 */
	public final LevelInfo getOwner() {
		return mainAtom;
	}

	/**
	 * Returns the StyleRef child, or null if the group had none.
	 */
	public final StyleRef getMainAtom() {
		return styleAtom;
	}

	/**
	 * Returns the StyleRecord child, or null if the group had none.
	 */
	public final StyleRecord getStyleAtom() {
		return colorAtom;
	}

	/**
	 * Returns the ParagraphStyleList child, or null if the group had none.
	 */
	public final ParagraphStyleList getFillAtom() {
		return fillAtom;
	}

}
