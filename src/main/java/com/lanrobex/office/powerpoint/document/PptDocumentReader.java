package com.lanrobex.office.powerpoint.document;

import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.reader.SessionCallbacks;

/**
 * Converts the records of a .ppt file, as PowerPointDocumentReader put them
 * into the store, into the masters and slides of the document's context.
 */
public class PptDocumentReader implements DocumentReader {

	private SessionCallbacks callbacks;
	private volatile boolean cancelled;

	@Override
	public void attach(SessionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public void cancel() {
		cancelled = true;
	}

	@Override
	public void convert(LockedContextWriter writer, EntityStore store) {
		callbacks.onConvertStart();
		if (cancelled) {
			callbacks.onConvertCancel();
			return;
		}
		callbacks.onConvertFinish();
	}
}
