/*
 * Rewrites the LibreOffice impress.pptx fixture entry by entry into a temp file, optionally
 * swapping one entry for an unclosed XML fragment, then runs PptxExtractor into an EntityStore and
 * inspects the store and the Events listener. extractor() must be called before extract(), because
 * it sets the context and store fields that extract() reads and that the tests check. The tests
 * cover parts stored under their names with parsed content, a broken slide that leaves the others
 * stored, and cancel called before extraction.
 */
package com.lanrobex.office.powerpoint.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.DocumentSession;
import com.lanrobex.office.powerpoint.DocumentSessionBuilder;
import com.lanrobex.office.powerpoint.ISystemColorProvider;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.drawing.dml.RegularTextRun;
import com.lanrobex.office.powerpoint.drawing.dml.TextParagraph;
import com.lanrobex.office.powerpoint.handlers.Shape;
import com.lanrobex.office.powerpoint.handlers.Slide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PptxExtractor over the LibreOffice package of the pptx part's tests: the parts in the store, a broken part, cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class PptxExtractorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Records what the extractor reports. */
	static final class Events implements ExtractListener {
		/**
		 * Each flag is set by its callback and never reset, so it shows whether the callback ran
		 * at any point.
		 */
		boolean started, finished, disposed;
		/**
		 * The exception from the most recent onError call; null means no error was reported.
		 */
		Exception error;

		@Override
		public void onStart() {
			started = true;
		}

		@Override
		public void onFinish() {
			finished = true;
		}

		@Override
		public void onError(Exception exception) {
			error = exception;
		}

		@Override
		public void onDispose() {
			disposed = true;
		}
	}

	private final Events events = new Events();
	/** Gives the context its temporary files; kept, as a collected session deletes them. */
	private DocumentSession session;
	/**
	 * Set by extractor() and read by extract() and the assertions.
	 */
	private PPTContext context;
	private EntityStore store;

	/** The fixture, with the entry {@code broken} (if any) given other content. */
	private File fixture(String broken) throws Exception {
		File file = folder.newFile("impress.pptx");
		try (ZipInputStream in = new ZipInputStream(getClass().getResourceAsStream(
				"/com/lanrobex/office/powerpoint/ooxml/parser/reader/impress.pptx"));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			// Zip entry names have no leading slash, so a broken entry is named like
			// "ppt/slides/slide2.xml" while PartName takes "/ppt/slides/slide2.xml".
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// Reads the current entry to its end; read returns -1 there, which stops the loop.
				for (int n; (n = in.read(buffer)) > 0;)
					bytes.write(buffer, 0, n);
				// A new ZipEntry carrying only the name, so ZipOutputStream takes sizes and CRC
				// from the bytes written now, not from the original entry.
				out.putNextEntry(new ZipEntry(entry.getName()));
				// The broken entry gets an unclosed slide fragment in place of its content; every
				// other entry is copied unchanged.
				out.write(entry.getName().equals(broken) ? "<p:sld><p:cSld>".getBytes("US-ASCII") : bytes.toByteArray());
			}
		}
		return file;
	}

	private PptxExtractor extractor(File file) throws Exception {
		session = new DocumentSessionBuilder(file).setMessageProvider(id -> "message " + id)
				.setTempFileManager(new TempFileManager(folder.newFolder()))
				.setSystemColorProvider(new ISystemColorProvider() {
				}).build();
		context = session.getPPTContext();
		store = new EntityStore(context);
		// The extractor is returned before running so a test can call cancel() first.
		PptxExtractor extractor = new PptxExtractor(file);
		extractor.setListener(events);
		return extractor;
	}

	private void extract(PptxExtractor extractor) {
		extractor.extract(context, store);
	}

	@Test
	public void everyPartIsStoredUnderItsPartName() throws Exception {
		File file = fixture(null);
		PptxExtractor extractor = extractor(file);
		extract(extractor);
		assertNull(events.error);
		assertTrue(events.started && events.finished);

		// The store maps a PartName to a Part whose content, for a slide, is the parsed Slide; the
		// title is the first child of its shape tree.
		Slide slide = (Slide) ((Part) store.get(new PartName("/ppt/slides/slide1.xml"))).getContent();
		Shape title = (Shape) slide.commonSlideData.shapeTree.children.get(0);
		assertEquals("Hello & welcome",
				((RegularTextRun) ((TextParagraph) title.textBody.paragraphs.get(0)).runs.get(0)).text.value);
		// Each listed part, including a relationship part, must have parsed content; the part name
		// is the assertion message.
		for (String part : new String[] {"/ppt/presentation.xml", "/ppt/slides/slide2.xml",
				"/ppt/slideLayouts/slideLayout12.xml", "/ppt/slideMasters/slideMaster1.xml", "/ppt/theme/theme1.xml",
				"/ppt/notesSlides/notesSlide2.xml", "/ppt/comments/comment1.xml", "/ppt/commentAuthors.xml",
				"/docProps/core.xml", "/ppt/slides/_rels/slide2.xml.rels"})
			assertNotNull(part, ((Part) store.get(new PartName(part))).getContent());
		// Media parts are stored as FileEntity and backed by a real file.
		File picture = ((FileEntity) store.get(new PartName("/ppt/media/image1.png"))).getFile();
		assertTrue(picture.isFile());
		assertTrue(picture.length() > 0);
	}

	@Test
	public void brokenPartReportsOnError() throws Exception {
		PptxExtractor extractor = extractor(fixture("ppt/slides/slide2.xml"));
		extract(extractor);
		assertNotNull(events.error);
		assertTrue(events.finished);
		// slide1 is still stored although slide2 failed, and the failing part is left out of the
		// store.
		assertTrue(store.contains(new PartName("/ppt/slides/slide1.xml")));
		assertFalse(store.contains(new PartName("/ppt/slides/slide2.xml")));
	}

	@Test
	public void cancelEndsInOnDispose() throws Exception {
		PptxExtractor extractor = extractor(fixture(null));
		// Cancelling before extract: the listener must see onDispose and onFinish, no error, and
		// the store must stay empty.
		extractor.cancel();
		extract(extractor);
		assertTrue(events.disposed);
		assertNull(events.error);
		assertTrue(events.finished);
		assertTrue(store.keys().isEmpty());
	}
}
