/*
 * Keeps a record's payload and, when parse is called with a count n, splits it into TextRunStyle
 * entries followed by ParagraphRun entries. The constructor only copies bytes, so both getters
 * return null until parse runs.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import java.util.ArrayList;

public class ParagraphStyleList extends Record {
	public final static int TYPE = 0x0FA1;

	public ParagraphStyleList(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		this.data = new byte[this.getLength()];
		System.arraycopy(data, offset + 8, this.data, 0,
				this.data.length);
	}

	// Reads runs until their counts cover n; a run ending exactly at n
	// allows one more run while data remains.
	public final void parse(int n) {
		int read = 0, count = 0, amount = n;
		ArrayList<TextRunStyle> list = new ArrayList<>();
		while (read < this.data.length && count < amount) {
			TextRunStyle style = new TextRunStyle();
			int l = style.read(this.data, read);
			read += l;
			count += style.getCount();
			list.add(style);

			// Example with n = 10 and runs counting 4 and 6: after the second run count is 10, so
			// amount becomes 11 and a third run is read if bytes remain.
			if (read < this.data.length && count == n) {
				++amount;
			}
		}
		this.paragraphs = list.toArray(new TextRunStyle[list.size()]);
		count = 0;
		amount = n;
		final ArrayList<ParagraphRun> list2 = new ArrayList<ParagraphRun>();
		// The second loop resumes at read, where the first loop stopped. It adds each run's flags
		// value to count and follows the same one-extra rule.
		while (read < data.length && count < amount) {
			final ParagraphRun paragraphFlags = new ParagraphRun();
			final int l = paragraphFlags.read(data, read);
			read += l;
			count += paragraphFlags.getFlags();
			list2.add(paragraphFlags);
			if (read < data.length && count == n) {
				++amount;
			}
		}
		this.runs = list2.toArray(new ParagraphRun[list2.size()]);
	}

	public final TextRunStyle[] getParagraphs() {
		return this.paragraphs;
	}

	public final ParagraphRun[] getRuns() {
		return this.runs;
	}

	private byte[] data;

	private TextRunStyle[] paragraphs;

	private ParagraphRun[] runs;
}
