/*
 * Copies the payload and splits it into CharacterRun entries read back to back. Each run's
 * returned length moves both i and j until the payload length is reached.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import java.util.ArrayList;

public class StyleTextList extends Record {
	public final static int TYPE = 4017;

	public StyleTextList(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		this.data = new byte[this.getLength()];
		System.arraycopy(data, offset + 8, this.data, 0,
				this.data.length);
		ArrayList<CharacterRun> list = new ArrayList<>();
		for (int i = 0, j = 0; i < this.data.length;) {
			CharacterRun run = new CharacterRun();
			int l = run.read(this.data, j);
			j += l;
			i += l;
			list.add(run);
		}

		// An empty payload yields an empty array.
		this.runs = list.toArray(new CharacterRun[list.size()]);
	}

	private byte[] data;

	private CharacterRun[] runs;
}
