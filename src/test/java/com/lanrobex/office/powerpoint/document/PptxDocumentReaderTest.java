/*
 * Runs PptxDocumentReader on an empty EntityStore and records the order of its session callbacks
 * in one string. In one run the reader is cancelled before convert; in the other the empty store
 * makes conversion fail. Each test builds its own reader and context.
 */
package com.lanrobex.office.powerpoint.document;

import static org.junit.Assert.assertEquals;

import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.reader.SessionCallbacks;

import java.io.File;

import org.junit.Test;

/**
 * What the session hears from PptxDocumentReader when it is cancelled and when the store cannot be converted.
 */
public class PptxDocumentReaderTest {

	/**
	 * Start, cancel and exception append a trailing space and finish does not, so the whole
	 * sequence is compared as one exact string.
	 */
	private final StringBuilder heard = new StringBuilder();

	private void convert(boolean cancelFirst) {
		PptxDocumentReader reader = new PptxDocumentReader();
		reader.attach(new SessionCallbacks() {
			@Override
			public void onConvertStart() {
				heard.append("start ");
			}

			@Override
			public void onConvertException(Exception error) {
				heard.append("exception ");
			}

			@Override
			public void onConvertCancel() {
				heard.append("cancel ");
			}

			@Override
			public void onConvertFinish() {
				heard.append("finish");
			}
		});
		// The cancel comes before convert, yet start is still expected first in the recorded
		// sequence.
		if (cancelFirst)
			reader.cancel();
		PPTContext context = new PPTContext(new File("deck.pptx"));
		// The store is new and holds nothing, so there is no presentation to convert.
		reader.convert(LockedContextWriter.wrap(context), new EntityStore(context));
	}

	@Test
	public void cancelledConversionEndsInCancelThenFinish() {
		convert(true);
		assertEquals("start cancel finish", heard.toString());
	}

	@Test
	public void storeWithoutPresentationEndsInExceptionThenFinish() {
		convert(false);
		assertEquals("start exception finish", heard.toString());
	}
}
