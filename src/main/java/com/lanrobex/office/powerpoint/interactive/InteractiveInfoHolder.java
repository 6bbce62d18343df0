/*
 * Holds a hyperlink atom with a list of parsed records and finds, on request, the binary blob atom
 * for each of four instance numbers. Each lookup rescans the list and nothing is cached.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.c.a.b.shapes.BinaryBlobAtom;

public final class InteractiveInfoHolder {
    private ExHyperlinkAtom atom;
    private RecordParser[] records;

    /**
     * Both arguments are stored as given; every lookup needs records to be non-null.
     */
    public InteractiveInfoHolder(ExHyperlinkAtom atom, RecordParser[] records) {
        this.atom = atom;
        this.records = records;
    }

    public final ExHyperlinkAtom getAtom() {
        return this.atom;
    }

    public final BinaryBlobAtom getActionRecord0() {
        BinaryBlobAtom blob;
        int i = 0;
        // The linear scan returns the first blob with instance 0; later matches are ignored, and
        // null means none was found.
        while (i != this.records.length) {
            if (this.records[i] instanceof BinaryBlobAtom && this.records[i].getInstance() == 0) {
                blob = (BinaryBlobAtom) this.records[i];
                return blob;
            }
            i++;
        }
        blob = null;
        return blob;
    }

    public final BinaryBlobAtom getActionRecord1() {
        BinaryBlobAtom blob;
        int i = 0;
        // Same scan for instance 1, so records [blob#0, blob#1] return the second element.
        while (i != this.records.length) {
            if (this.records[i] instanceof BinaryBlobAtom && 1 == this.records[i].getInstance()) {
                blob = (BinaryBlobAtom) this.records[i];
                return blob;
            }
            i++;
        }
        blob = null;
        return blob;
    }

    public final BinaryBlobAtom getActionRecord2() {
        BinaryBlobAtom blob;
        int i = 0;
        // Matches instance 2 only; a non-blob record with instance 2 is skipped.
        while (i != this.records.length) {
            if (this.records[i] instanceof BinaryBlobAtom && 2 == this.records[i].getInstance()) {
                blob = (BinaryBlobAtom) this.records[i];
                return blob;
            }
            i++;
        }
        blob = null;
        return blob;
    }

    public final BinaryBlobAtom getActionRecord3() {
        BinaryBlobAtom blob;
        int i = 0;
        // Matches instance 3; an empty records array returns null at once.
        while (i != this.records.length) {
            if (this.records[i] instanceof BinaryBlobAtom && 3 == this.records[i].getInstance()) {
                blob = (BinaryBlobAtom) this.records[i];
                return blob;
            }
            i++;
        }
        blob = null;
        return blob;
    }
}
