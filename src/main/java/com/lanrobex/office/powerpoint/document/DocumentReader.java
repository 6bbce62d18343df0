package com.lanrobex.office.powerpoint.document;

import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.reader.SessionCallbacks;

/**
 * Converts the parts that an extractor put into the store into the slides of
 * the document's context.
 */
public interface DocumentReader {

	/** Sets the session that hears the conversion's start, end, errors and cancel. */
	void attach(SessionCallbacks callbacks);

	/** Stops the conversion at its next step. */
	void cancel();

	void convert(LockedContextWriter writer, EntityStore store);
}
