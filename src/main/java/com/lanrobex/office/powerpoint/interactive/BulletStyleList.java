/*
 * Copies a record payload and splits it into bullet styles, each read as a BulletHeader, then a
 * Spacing, then a ParagraphText, back to back until the payload is used up.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import java.util.ArrayList;

public class BulletStyleList extends Record {
	public final static int TYPE = 4012;

	public BulletStyleList(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		this.data = new byte[this.getLength()];
		System.arraycopy(data, offset + 8, this.data, 0,
				this.data.length);
		ArrayList<BulletStyle> list = new ArrayList<>();
		// i and j advance together by each part's returned byte count, and the loop ends once they
		// reach the payload length.
		for (int i = 0, j = 0; i < this.data.length;) {
			BulletHeader header = new BulletHeader();
			int l = header.read(this.data, j);
			j += l;
			i += l;
			Spacing spacing = new Spacing();
			l = spacing.read(this.data, j);
			j += l;
			i += l;
			ParagraphText text = new ParagraphText();
			l = text.read(this.data, j);
			i += l;
			j += l;
			list.add(new BulletStyle(header, spacing, text));
		}

		this.bullets = list.toArray(new BulletStyle[list.size()]);
	}

	private byte[] data;

	private BulletStyle[] bullets;
}
