/*
 * Parses a container's body into child records with RecordParser, then walks the children once. It
 * picks out the Container children with instance 0 and 1 and an ExtraInfoRecord. Other children
 * stay only in children, and when several match, the later one wins because each assignment
 * overwrites the last.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Container;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class DocumentInfoContainer extends ContainerRecord {
	
	public static final int TYPE = 0x3714;
	
	private Container titleAtom;
	private Container bodyAtom;
	private ExtraInfoRecord extraInfo;
	
	public DocumentInfoContainer(byte[] data, int offset, int len) {
		readHeader(data, offset);
		// len counts the 8-byte header, so the parser receives only the body, len - 8 bytes long.
		this.children = RecordParser.parseRecords(data, offset + 8, len - 8);
		for(int i = 0; i != this.children.length; ++i) {
			if(this.children[i] instanceof Container) {
				final Container cont = (Container) this.children[i];
				switch (cont.getInstance()) {
				case 0x0:
					this.titleAtom = cont;
					break;
				case 0x1:
					this.bodyAtom = cont;
					break;
				}
			} else if(this.children[i] instanceof ExtraInfoRecord) {
				this.extraInfo = (ExtraInfoRecord) this.children[i];
			}
		}
	}

}
