/*
 * Parses a container's body into child records and keeps the Container children with instance 0
 * and 1 as titleText and bodyText. Other children stay only in children, and a later match
 * replaces an earlier one.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Container;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class TextSlideList extends ContainerRecord {
	
	public static final int TYPE = 0x1389;
	
	private Container titleText;
	private Container bodyText;
	
	public TextSlideList(byte[] data, int offset, int len) {
		readHeader(data, offset);
		// len counts the 8-byte header, so only the body, len - 8 bytes from offset + 8, is passed
		// to the parser.
		this.children = RecordParser.parseRecords(data, offset + 8, len - 8);
		for(int i = 0; i != this.children.length; ++i) {
			if(this.children[i] instanceof Container) {
				final Container container = (Container) this.children[i];
				switch (container.getInstance()) {
					case 0x0:
						this.titleText = container;
						break;
					case 0x1:
						this.bodyText = container;
						break;
				}
			}
		}
	}

}
