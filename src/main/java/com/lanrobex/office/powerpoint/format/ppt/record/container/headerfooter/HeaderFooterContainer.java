/*
 * Parses a header/footer container and sorts its children. A HeaderEntry child is kept as the
 * header entry, and Container children go into three slots chosen by their instance value 0, 1 or
 * 2. Children of other types or with other instances remain only in children.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.headerfooter;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Container;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class HeaderFooterContainer extends ContainerRecord {
    private HeaderEntry headerEntry;
    private Container firstAtom;
    private Container secondAtom;
    private Container thirdAtom;

    public HeaderFooterContainer(byte[] source, int start, int len) {
        this.readHeader(source, start);
        this.children = RecordParser.parseRecords(source, start + 8, len - 8);

        for(int i = 0; i != this.children.length; ++i) {
            // HeaderEntry is tested first, so a child matching both types is stored as the header
            // entry; a later child of the same kind replaces an earlier one.
            if(this.children[i] instanceof HeaderEntry) {
                this.headerEntry = (HeaderEntry)this.children[i];
            } else if(this.children[i] instanceof Container) {
                Container atom = (Container)this.children[i];
                // An instance of 3 or higher falls through the switch and is not stored in any
                // slot.
                switch(atom.getInstance()) {
                case 0:
                    this.firstAtom = atom;
                    break;
                case 1:
                    this.secondAtom = atom;
                    break;
                case 2:
                    this.thirdAtom = atom;
                }
            }
        }

    }

    public static final int TYPE = 4057;
}
