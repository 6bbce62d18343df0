/*
 * Parses a slide list table container whose children are one SlideListHeader and any number of
 * SlideListEntry records, which are collected in their original order. The header's declared entry
 * count must equal the number of entries found, otherwise construction fails.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.diff;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

import java.util.ArrayList;

/**
 * Slide list table container: one header followed by its slide entries.
 * 
 */
public class SlideListTableContainer extends ContainerRecord {

	private SlideListHeader header;

	private SlideListEntry[] slideEntries;

	public SlideListTableContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		this.children = RecordParser.parseRecords(source, start + 8, len - 8);
		ArrayList<SlideListEntry> entriesList = new ArrayList<SlideListEntry>();
		for (int i = 0; i != children.length; i++) {
			// If several headers appear, the last one wins; children of other types remain in
			// children but are not collected here.
			if (children[i] instanceof SlideListHeader) {
				header = (SlideListHeader) children[i];
			} else if (children[i] instanceof SlideListEntry) {
				entriesList.add((SlideListEntry) children[i]);
			}
		}
		// Validate the count
		if (header == null || header.getEntryCount() != entriesList.size()) {
			throw new IllegalStateException(
					"The child in SlideListTable10Container is wrong!");
		}
		slideEntries = entriesList.toArray(new SlideListEntry[entriesList
				.size()]);
	}

	public static final int TYPE = 12017;
}
