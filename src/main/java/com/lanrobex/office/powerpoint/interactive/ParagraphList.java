/*
 * Copies the record payload and splits it into paragraphs, each wrapping one ParagraphText read at
 * the current position until the payload is consumed.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import java.util.ArrayList;

public class ParagraphList extends Record {
	public final static int TYPE = 4022;

	public ParagraphList(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		this.data = new byte[this.getLength()];
		System.arraycopy(data, offset + 8, this.data, 0,
				this.data.length);
		ArrayList<Paragraph> list = new ArrayList<>();
		// i and j hold the same running position and each read length moves both; an empty payload
		// yields an empty array.
		for (int i = 0, j = 0; i < this.data.length;) {
			ParagraphText text = new ParagraphText();
			int l = text.read(this.data, j);
			i += l;
			j += l;
			list.add(new Paragraph(text));
		}

		this.paragraphs = list.toArray(new Paragraph[list.size()]);
	}

	private byte[] data;

	private Paragraph[] paragraphs;
}
