/*
 * Runs PptExtractor over the two-slide .ppt fixture, copied whole or truncated into a temporary
 * folder, then checks what lands in the EntityStore and what the listener records. Each extract
 * call builds a fresh DocumentSession with its own temp folder, wraps its PPTContext in a new
 * store, and runs the extractor with the shared Events listener. count tallies store keys by name
 * prefix. The error test reuses one Events object across two runs and clears its error field
 * between them.
 */
package com.lanrobex.office.powerpoint.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.DocumentSession;
import com.lanrobex.office.powerpoint.DocumentSessionBuilder;
import com.lanrobex.office.powerpoint.ISystemColorProvider;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.binary.file.record.document.Document;
import com.lanrobex.office.powerpoint.storage.RecordEntity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PptExtractor over the .ppt fixture: the records and the picture in the store, files it cannot read. */
@RunWith(RobolectricTestRunner.class)
public class PptExtractorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The listener from PptxExtractorTest; its fields keep their values across extract calls
	 * within one test.
	 */
	private final PptxExtractorTest.Events events = new PptxExtractorTest.Events();
	/** Gives the context its temporary files; kept, as a collected session deletes them. */
	private DocumentSession session;
	private EntityStore store;

	/** The first {@code length} bytes of the fixture, or all of it for -1. */
	private File fixture(int length) throws Exception {
		byte[] bytes;
		try (InputStream in = getClass().getResourceAsStream("/com/lanrobex/office/powerpoint/two-slides.ppt")) {
			bytes = in.readAllBytes();
		}
		File file = folder.newFile("deck.ppt");
		// A negative length keeps every byte; otherwise Arrays.copyOf keeps the first length
		// bytes. newFile fails if deck.ppt already exists, so this helper can run only once per
		// test.
		Files.write(file.toPath(), length < 0 ? bytes : Arrays.copyOf(bytes, length));
		return file;
	}

	private void extract(File file) throws Exception {
		// Each call replaces session and store, so checks after an extract look only at that run's
		// store; the colour provider overrides nothing and keeps the interface's own behaviour.
		session = new DocumentSessionBuilder(file).setMessageProvider(id -> "message " + id)
				.setTempFileManager(new TempFileManager(folder.newFolder()))
				.setSystemColorProvider(new ISystemColorProvider() {
				}).build();
		PPTContext context = session.getPPTContext();
		store = new EntityStore(context);
		PptExtractor extractor = new PptExtractor(file);
		extractor.setListener(events);
		extractor.extract(context, store);
	}

	private int count(String name) {
		int count = 0;
		for (Object key : store.keys()) {
			// Casts every key to PartName and matches by prefix, so "SlideContainer" counts each
			// key whose name begins with it.
			if (((PartName) key).getName().startsWith(name)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void theRecordsAndThePictureAreStored() throws Exception {
		extract(fixture(-1));
		assertNull(events.error);
		assertTrue(events.started && events.finished);

		RecordEntity document = (RecordEntity) store.get(new PartName("/", "DocumentContainer"));
		assertTrue(document.getRecord() instanceof Document);
		assertEquals(2, count("SlideContainer"));
		assertEquals(1, count("MainMasterContainer"));
		// Every stored picture must be backed by a non-empty file before the count of exactly one
		// is checked.
		for (Object key : store.keys()) {
			if (((PartName) key).getName().startsWith("OliveArtPicture")) {
				assertTrue(((NamedFileEntity) store.get((PartName) key)).getFile().length() > 0);
			}
		}
		assertEquals(1, count("OliveArtPicture"));
	}

	@Test
	public void filesItCannotReadReportOnError() throws Exception {
		File text = folder.newFile("text.ppt");
		// Plain ASCII text, not a compound file, so extraction must report through onError and
		// still reach onFinish.
		Files.write(text.toPath(), "not a compound file".getBytes("US-ASCII"));
		extract(text);
		assertNotNull(events.error);
		assertTrue(events.finished);

		// Cleared so the next assertion sees only the error from the truncated run; the fixture is
		// cut to its first 6000 bytes.
		events.error = null;
		extract(fixture(6000));
		assertNotNull(events.error);
		assertTrue(events.finished);
	}
}
