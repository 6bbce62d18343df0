/*
 * Parses the font collection container into child records and finds three kinds of children in
 * them: groups of entries, a nested collection of the same class and an EmbeddedFontAtom. The
 * constructor fills children once, and each getter scans that array again, front to back, on every
 * call.
 */
package com.lanrobex.office.powerpoint.binary.file.record.document.font;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.format.ppt.records.document.embed.EmbeddedFontAtom;
import com.lanrobex.office.powerpoint.interactive.ExHyperlinkAtom;
import com.lanrobex.office.powerpoint.interactive.InteractiveInfoHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * FontCollectionContainer: the fonts of the document.
 */
public class EmbeddedFont extends ContainerRecord {
    public static final int TYPE = 0x07D5;

    public EmbeddedFont(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }

    /** Each FontEntityAtom with the FontEmbedDataBlobs that follow it. */
    public final InteractiveInfoHolder[] getEntries() {
        ArrayList entries = new ArrayList();
        int i = 0;
        // Each ExHyperlinkAtom opens a group and owns every child up to the next ExHyperlinkAtom.
        // For example, children [A0, B1, A2, B3, B4], where A is an ExHyperlinkAtom, give (A0,
        // [B1]) and (A2, [B3, B4]). Children before the first ExHyperlinkAtom are dropped, and no
        // children give an empty array.
        while (i != children.length) {
            int next = i + 1;
            // next stops at the next ExHyperlinkAtom or at the end of the array, so i always moves
            // forward and the loop ends.
            while (next != children.length && !(children[next] instanceof ExHyperlinkAtom)) {
                next++;
            }
            if (children[i] instanceof ExHyperlinkAtom) {
                RecordParser[] blobs = Arrays.copyOfRange(children, i + 1, next);
                entries.add(new InteractiveInfoHolder((ExHyperlinkAtom) children[i], blobs));
            }
            i = next;
        }
        return (InteractiveInfoHolder[]) entries.toArray(new InteractiveInfoHolder[entries.size()]);
    }

    /** A font list held in this collection, if any. */
    public final EmbeddedFont getFontList() {
        for (int i = 0; i != children.length; i++) {
            // Only the first nested EmbeddedFont is returned; null when there is none.
            if (children[i] instanceof EmbeddedFont) {
                return (EmbeddedFont) children[i];
            }
        }
        return null;
    }

    public final EmbeddedFontAtom getFontAtom() {
        // The first EmbeddedFontAtom among the children, or null when there is none.
        for (int i = 0; i != children.length; i++) {
            if (children[i] instanceof EmbeddedFontAtom) {
                return (EmbeddedFontAtom) children[i];
            }
        }
        return null;
    }
}
