/*
 * Parses a container of child records and picks out its hyperlink record and the action containers
 * for click and hover; each getter returns null when no such child was found.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Container;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class InteractiveInfo extends ContainerRecord {
    public static final int TYPE = 4040;
    private ExHyperlink hyperlinkInfo;
    private Container mouseClickAction;
    private Container mouseOverAction;

    public InteractiveInfo(byte[] buffer, int start, int length) {
        readHeader(buffer, start);
        // Children start after the 8-byte header and span the rest of the given length.
        this.children = RecordParser.parseRecords(buffer, start + 8, length - 8);
        for (int i = 0; i != this.children.length; i++) {
            if (this.children[i] instanceof ExHyperlink) {
                this.hyperlinkInfo = (ExHyperlink) this.children[i];
            } else if (this.children[i] instanceof Container) {
                Container container = (Container) this.children[i];
                // The container's instance selects its trigger: 0 is click, 1 is hover, and any
                // other instance is ignored; a later child of the same kind replaces an earlier
                // one.
                switch (container.getInstance()) {
                    case 0:
                        this.mouseClickAction = container;
                        break;
                    case 1:
                        this.mouseOverAction = container;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public final ExHyperlink getHyperlinkInfo() {
        return this.hyperlinkInfo;
    }

    public final Container getMouseClickAction() {
        return this.mouseClickAction;
    }

    public final Container getMouseOverAction() {
        return this.mouseOverAction;
    }
}
