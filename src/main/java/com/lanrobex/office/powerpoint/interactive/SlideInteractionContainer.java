/*
 * Parses a persisted object's bytes into child records and sorts them in one pass into typed
 * fields, a list of indent records and a list of action bindings. Single-valued fields keep the
 * last matching child, so a duplicate overwrites an earlier one. Each action binding gets this
 * container as its owner. Parsing never sets the index field, so it stays 0 until setIndex is
 * called.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.binary.persist.PersistObject;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.ColorSchemeAtom;
import com.lanrobex.office.powerpoint.interaction.InteractionAction;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

import java.util.ArrayList;

public final class SlideInteractionContainer extends ContainerRecord {
    private int index;
    private PersistObject stream;
    private int persistId;
    private RunIndex slideAtom;
    private LevelInfo timingAtom;
    private StyleRef focusRecord;
    private StyleRecord slideShowRecord;
    private ParagraphStyleList slideShowAtom;
    private SlideViewContainer slideView;
    private MasterInfo masterInfo;
    private SlideNameAtom slideNameAtom;
    private ColorSchemeAtom colorSchemeAtom;
    private HeadersFooters headersFooters;
    private SlideProgTags slideProgTags;
    private SlideNotesInfo slideNotesInfo;
    private StyleBlock slideViewInfo;
    private ExternalRefList externalRefs;
    private IndentRecord[] indents;
    private ActionBinding[] actionBindings;

    public SlideInteractionContainer(PersistObject stream) {
        this.stream = stream;
        // The persist id is cached from the persist object at construction, and getShapeId returns
        // this value.
        this.persistId = this.stream.getPersistId();
        byte[] data = this.stream.getData();
        // The whole data buffer is read as a sequence of records starting at offset 0, with no
        // enclosing header skipped.
        this.children = RecordParser.parseRecords(data, 0, data.length);
        ArrayList indents = new ArrayList();
        ArrayList actions = new ArrayList();
        int i = 0;
        // Branch order matters: each child is tested against the types from top to bottom and
        // stored only by the first branch it matches.
        while (i != this.children.length) {
            if (this.children[i] instanceof RunIndex) {
                this.slideAtom = (RunIndex) this.children[i];
            } else if (this.children[i] instanceof LevelInfo) {
                this.timingAtom = (LevelInfo) this.children[i];
            } else if (this.children[i] instanceof StyleRef && ((StyleRef) this.children[i]).getText().length() != 0) {
                this.focusRecord = (StyleRef) this.children[i];
            } else if (this.children[i] instanceof StyleRecord && ((StyleRecord) this.children[i]).getText().length() != 0) {
                this.slideShowRecord = (StyleRecord) this.children[i];
            } else if (this.children[i] instanceof ParagraphStyleList) {
                this.slideShowAtom = (ParagraphStyleList) this.children[i];
            } else if (this.children[i] instanceof SlideViewContainer) {
                this.slideView = (SlideViewContainer) this.children[i];
            } else if (this.children[i] instanceof MasterInfo) {
                this.masterInfo = (MasterInfo) this.children[i];
            } else if (this.children[i] instanceof SlideNameAtom) {
                this.slideNameAtom = (SlideNameAtom) this.children[i];
            } else if (this.children[i] instanceof ColorSchemeAtom) {
                this.colorSchemeAtom = (ColorSchemeAtom) this.children[i];
            } else if (this.children[i] instanceof HeadersFooters) {
                this.headersFooters = (HeadersFooters) this.children[i];
            } else if (this.children[i] instanceof SlideProgTags) {
                this.slideProgTags = (SlideProgTags) this.children[i];
            } else if (this.children[i] instanceof IndentRecord) {
                indents.add((IndentRecord) this.children[i]);
            } else if (this.children[i] instanceof SlideNotesInfo) {
                this.slideNotesInfo = (SlideNotesInfo) this.children[i];
            } else if ((this.children[i] instanceof InteractionAction) && (i + 1 < this.children.length) && (this.children[i + 1] instanceof MouseEventAction)) {
                actions.add(new ActionBinding(this, (InteractionAction) this.children[i], (MouseEventAction) this.children[i + 1]));
                i++;
            } else if (this.children[i] instanceof StyleBlock) {
                this.slideViewInfo = (StyleBlock) this.children[i];
            } else if (this.children[i] instanceof ExternalRefList) {
                this.externalRefs = (ExternalRefList) this.children[i];
            }
            i++;
        }
        // Empty lists become zero-length arrays, never null.
        this.indents = (IndentRecord[]) indents.toArray(new IndentRecord[indents.size()]);
        this.actionBindings = (ActionBinding[]) actions.toArray(new ActionBinding[actions.size()]);
    }

    /** The id of the shape whose text box holds these records. */
    public final int getShapeId() {
        // Returns the persist id read from the stream, not a value taken from the parsed records.
        return this.persistId;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int idx) {
        this.index = idx;
    }

    public final RunIndex getSlideAtom() {
        return this.slideAtom;
    }

    public final StyleRef getFocusRecord() {
        return this.focusRecord;
    }

    public final StyleRecord getSlideShowRecord() {
        return this.slideShowRecord;
    }

    public final ParagraphStyleList getSlideShowAtom() {
        return this.slideShowAtom;
    }

    public final StyleBlock getSlideViewInfo() {
        return this.slideViewInfo;
    }

    public final ExternalRefList getExternalRefs() {
        return this.externalRefs;
    }

    public final LevelInfo getTimingAtom() {
        return this.timingAtom;
    }
}
